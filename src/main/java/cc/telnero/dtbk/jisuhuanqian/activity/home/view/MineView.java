/*
 * showLoading and hideLoading bracket each request, and after hideLoading exactly one of the three
 * result methods follows.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home.view;

import cc.telnero.dtbk.jisuhuanqian.bean.UserInfo;

/** What MinePresenter reports to the profile tab, always on the main thread. */
public interface MineView {
    void showLoading();

    void hideLoading();

    void onGetUserInfoSucceed(UserInfo userInfo);

    void onGetUserInfoFailed(String msg);

    void onNetworkConnectFailed();
}
