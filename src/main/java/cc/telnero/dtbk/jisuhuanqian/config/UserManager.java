/*
 * Every call reopens the user prefs file through MyApplication's context, so nothing is cached
 * here and all callers see changes at once. clearLogin wipes uid, token and nickname together.
 */
package cc.telnero.dtbk.jisuhuanqian.config;

import android.content.Context;
import android.content.SharedPreferences;

import cc.telnero.dtbk.jisuhuanqian.MyApplication;

/** The logged-in user, kept in SharedPreferences. A saved token means logged in. */
public class UserManager {
    private static final UserManager sInstance = new UserManager();

    public static UserManager getInstance() {
        return sInstance;
    }

    private SharedPreferences getPrefs() {
        // Needs MyApplication.onCreate to have run; before that, getContext returns null and this
        // call throws.
        return MyApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // Only the token counts; a uid without a token reads as logged out.
        return getToken() != null;
    }

    public String getUid() {
        return getPrefs().getString("uid", null);
    }

    public String getToken() {
        return getPrefs().getString("token", null);
    }

    public String getNickName() {
        return getPrefs().getString("nick_name", null);
    }

    public void saveLogin(String uid, String token) {
        getPrefs().edit().putString("uid", uid).putString("token", token).apply();
    }

    public void saveNickName(String nickName) {
        getPrefs().edit().putString("nick_name", nickName).apply();
    }

    public void clearLogin() {
        getPrefs().edit().clear().apply();
    }
}
