/*
 * Shows the profile page. It inflates the layout and, once the activity exists, binds the views
 * and fills a six-row menu and the version label. On every resume while logged in, it refreshes
 * the nickname and avatar from the server. A MinePresenter, created on the first logged-in resume,
 * fetches the profile, and this fragment is attached to it as its MineView. A local login
 * broadcast, registered in onCreate and unregistered in onDestroy, updates the name label. Every
 * menu row except help center asks the user to log in first.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.common.base.NestedListView;
import cc.telnero.dtbk.common.utils.AppUtils;
import cc.telnero.dtbk.common.widget.CustomDialog;
import cc.telnero.dtbk.jisuhuanqian.MyApplication;
import cc.telnero.dtbk.jisuhuanqian.activity.SettingActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.certification.AllCertListActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.home.presenter.MinePresenter;
import cc.telnero.dtbk.jisuhuanqian.activity.home.view.MineView;
import cc.telnero.dtbk.jisuhuanqian.activity.loan.RecycleRecordActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.FeedbackActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.HelpCenterActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.LoginActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.UserInfoActivity;
import cc.telnero.dtbk.jisuhuanqian.bean.UserInfo;
import cc.telnero.dtbk.jisuhuanqian.config.UserManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class MineFragment extends Fragment implements AdapterView.OnItemClickListener, MineView {
    /**
     * Intent action that the receiver registered in onCreate listens for on the local broadcast
     * manager.
     */
    public static final String ACTION_LOGIN_SUCCEED = "login_succeed";
    @BindView(R.id.lv_operate)
    NestedListView mLvOperate;
    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.iv_mine_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUserName;
    @BindView(R.id.tv_version)
    TextView mTvAppVersion;
    /**
     * Parallel arrays: title i pairs with icon i, so both must stay the same length because the
     * adapter reads them with one index.
     */
    private String[] mMenuTitles = {"我的资料", "回收记录", "信用认证", "帮助中心", "意见反馈"};
    private int[] mMenuIcons = {R.mipmap.m1, R.mipmap.m2, R.mipmap.m3, R.mipmap.m4, R.mipmap.m5};
    /**
     * Created on the first logged-in resume and reused by later resumes.
     */
    MinePresenter mMinePresenter;
    /**
     * Assigned in initData; onResume and doLogin read it, so they rely on onActivityCreated having
     * run first.
     */
    private UserManager mUserManager;
    private LoginSucceedReceiver mReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerSucceedReceiver();
    }

    private void registerSucceedReceiver() {
        mReceiver = new LoginSucceedReceiver();
        IntentFilter filter = new IntentFilter(ACTION_LOGIN_SUCCEED);
        // Registered with the local broadcast manager, so only broadcasts sent inside this app
        // process reach it; onDestroy holds the matching unregister.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the layout only after onCreateView, so binding happens here and not in
        // onCreate.
        ButterKnife.bind(this, getView());
        initData();
    }

    private void initData() {
        mLvOperate.setAdapter(new OperateMenuAdapter());
        mLvOperate.setOnItemClickListener(this);
        mUserManager = UserManager.getInstance();
        // Shows the cached nickname at once; the server fetch in onResume may replace it.
        if (mUserManager.isLogin()) {
            mTvUserName.setText(mUserManager.getNickName());
        } else {
            mTvUserName.setText("点击登录");
        }
        mTvAppVersion.setText("- 软件版本:" + AppUtils.getVersionName(getActivity()) + " -");
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfoFromServer();
    }

    private void updateUserInfoFromServer() {
        if (mUserManager.isLogin()) {
            if (mMinePresenter == null) {
                mMinePresenter = new MinePresenter();
                mMinePresenter.attach(this);
            }
            // MinePresenter is attached to this fragment as its MineView, and the success and
            // failure callbacks below update the page.
            mMinePresenter.getUserInfo(UserManager.getInstance().getToken());
        } else {
            mTvUserName.setText("点击登录");
        }
    }

    @OnClick({R.id.iv_mine_avatar, R.id.tv_username})
    public void doLogin() {
        // A tap on the avatar or the name leads to login only when signed out; for a signed-in
        // user it does nothing.
        if (!mUserManager.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onGetUserInfoSucceed(UserInfo userInfo) {
        mTvUserName.setText(userInfo.getNickName());
        // Saving the nickname lets initData show it on the next creation before the server
        // answers.
        mUserManager.saveNickName(userInfo.getNickName());
        // The bundled avatar shows while the image loads and also if loading the URL fails.
        Glide.with(this)
                .load(userInfo.getHeadImg())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar))
                .into(mIvAvatar);
    }

    @Override
    public void onGetUserInfoFailed(String msg) {
        // A failed profile fetch clears the saved login and opens the login screen; the toast uses
        // the application context rather than this fragment's activity.
        UserManager.getInstance().clearLogin();
        startActivity(new Intent(getActivity(), LoginActivity.class));
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_setting)
    public void gotoSetting(View view) {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 4 is the help center row, the only row that opens while signed out; every other
        // row, the spacer at 3 included, shows the login prompt first.
        if (position != 4 && !UserManager.getInstance().isLogin()) {
            new CustomDialog.Builder(getActivity())
                    .setTitle("需要登录")
                    .setContent("您尚未登录，现在是否立即登录？")
                    .setListener(new CustomDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                            dialog.dismiss();
                        }
                    }).build().show();
        } else {
            // Positions are raw list rows that include the spacer, so rows 4 and 5 stand for menu
            // indexes 3 and 4; position 3 matches no case and does nothing.
            switch (position) {
                case 0:
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), RecycleRecordActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), AllCertListActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNetworkConnectFailed() {

    }

    private class OperateMenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra row for the spacer at position 3, so five titles give six rows.
            return mMenuTitles.length + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // A recycled row may have been the spacer, so all four child visibilities are set
            // again on every call below.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_my_operate, null);
                holder = new Holder();
                holder.mTitle = convertView.findViewById(R.id.tv_title);
                holder.mIcon = convertView.findViewById(R.id.iv_icon);
                holder.mBlock = convertView.findViewById(R.id.v_block);
                holder.mLine = convertView.findViewById(R.id.v_line);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Row 3 is a spacer; rows after it map back one menu entry
            if (position == 3) {
                holder.mIcon.setVisibility(View.GONE);
                holder.mTitle.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.GONE);
                holder.mBlock.setVisibility(View.VISIBLE);
            } else {
                if (position > 3) {
                    // Example: row 5 becomes index 4, the last title and icon; without the shift,
                    // row 5 would read past the five-entry arrays.
                    position--;
                }
                holder.mBlock.setVisibility(View.GONE);
                holder.mIcon.setVisibility(View.VISIBLE);
                holder.mTitle.setVisibility(View.VISIBLE);
                holder.mLine.setVisibility(View.VISIBLE);
                holder.mTitle.setText(mMenuTitles[position]);
                holder.mIcon.setImageResource(mMenuIcons[position]);
            }
            return convertView;
        }

        /**
         * Caches the row's child views on its tag, so findViewById runs only when a row is first
         * inflated.
         */
        private class Holder {
            TextView mTitle;
            ImageView mIcon;
            View mLine;
            View mBlock;
        }
    }

    private class LoginSucceedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Puts the uid from UserManager into the name label; the nickname from the next
            // resume's profile fetch replaces it.
            mTvUserName.setText(UserManager.getInstance().getUid());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver no longer reaches this
        // fragment's views after it is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
    }
}
