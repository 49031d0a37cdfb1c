/*
 * attach must come before getUserInfo, since mView is used without a check. Each request shows
 * loading, posts the token to user/info and hides loading, then reports one outcome on the main
 * thread.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home.presenter;

import org.json.JSONObject;

import cc.telnero.dtbk.common.utils.HttpUtils;
import cc.telnero.dtbk.jisuhuanqian.activity.home.view.MineView;
import cc.telnero.dtbk.jisuhuanqian.bean.UserInfo;

/** Fetches the profile for the profile tab. */
public class MinePresenter {
    private MineView mView;

    public void attach(MineView view) {
        mView = view;
    }

    public void getUserInfo(String token) {
        mView.showLoading();
        HttpUtils.post("user/info", json -> {
            mView.hideLoading();
            if (json == null) {
                mView.onNetworkConnectFailed();
            } else if (json.optInt("code") == 0) {
                JSONObject data = json.optJSONObject("data");
                // optString gives empty strings when nickName or headImg is absent.
                mView.onGetUserInfoSucceed(new UserInfo(data.optString("nickName"), data.optString("headImg")));
            } else {
                mView.onGetUserInfoFailed(json.optString("msg"));
            }
        }, "token", token);
    }
}
