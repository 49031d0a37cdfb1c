/*
 * Inflates fragment_home and binds its views with ButterKnife once the host activity exists. The
 * handlers only start activities and read login state from UserManager on each tap, so a login
 * made elsewhere changes where they go without refreshing this fragment.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.jisuhuanqian.activity.certification.AllCertListActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.HelpCenterActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.LoginActivity;
import cc.telnero.dtbk.jisuhuanqian.config.UserManager;
import cc.telnero.dtbk.jisuhuanqian.widget.LooperTextView;

/**
 * Home tab. HomeFragment_ViewBinding sets its fields and calls its three tap handlers. Pricing a
 * phone needs a login; the service button opens help center.
 */
public class HomeFragment extends Fragment {
    /**
     * Not private because ButterKnife's generated binding assigns these fields directly; unbinding
     * sets them back to null.
     */
    ImageView mIvMsg;
    ImageView mIvBanner;
    View mVMsgPoint;
    LinearLayout mLlLoading;
    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRvProduct;
    LooperTextView mLooperTextView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView has already returned a view.
        ButterKnife.bind(this, getView());
    }

    public void phonePrice() {
        Class<?> screen = UserManager.getInstance().isLogin() ? AllCertListActivity.class : LoginActivity.class;
        startActivity(new Intent(getActivity(), screen));
    }

    /**
     * Goes through phonePrice, so it keeps the same login check.
     */
    public void choosePhone() {
        phonePrice();
    }

    public void openService() {
        startActivity(new Intent(getActivity(), HelpCenterActivity.class));
    }
}
