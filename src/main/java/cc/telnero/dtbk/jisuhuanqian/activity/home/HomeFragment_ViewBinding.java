/*
 * Wires a HomeFragment to its inflated layout. The constructor looks up seven required views and
 * stores them straight into the fragment's fields. It then attaches click handlers to three more
 * views, which forward to the fragment's phonePrice, openService and choosePhone methods. The
 * binding keeps its own references to those three views so that unbind can detach their listeners.
 * unbind may run once after construction, and it nulls every field it set.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.jisuhuanqian.widget.LooperTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener, since the fragment has no field for this
   * view.
   */
  private View tvEvaluateView;

  private View ivServiceView;

  private View llMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mIvMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mVMsgPoint = Utils.findRequiredView(source, R.id.iv_msg_point, "field 'mVMsgPoint'");
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'mRvProduct'", RecyclerView.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.loopv_show, "field 'mLooperTextView'", LooperTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "method 'phonePrice'");
    tvEvaluateView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls phonePrice once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phonePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_service, "method 'openService'");
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openService();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'choosePhone'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMsg = null;
    target.mIvBanner = null;
    target.mVMsgPoint = null;
    target.mLlLoading = null;
    target.mRefreshLayout = null;
    target.mRvProduct = null;
    target.mLooperTextView = null;

    // Removing the listeners drops the anonymous listeners' reference back to the fragment.
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
  }
}
