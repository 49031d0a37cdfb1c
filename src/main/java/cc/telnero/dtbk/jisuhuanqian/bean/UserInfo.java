/*
 * Holds a nickname and avatar address from the user/info reply. There are no setters, and missing
 * values arrive as empty strings.
 */
package cc.telnero.dtbk.jisuhuanqian.bean;

/** The profile that the server returns for a token. */
public class UserInfo {
    private String nickName;
    private String headImg;

    public UserInfo(String nickName, String headImg) {
        this.nickName = nickName;
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }
}
