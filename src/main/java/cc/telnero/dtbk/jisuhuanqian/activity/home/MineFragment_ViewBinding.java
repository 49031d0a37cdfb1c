/*
 * Binds a MineFragment's layout. Five required views are stored into the fragment's fields, and
 * three of them also get click handlers: the settings icon calls gotoSetting, and both the avatar
 * and the user name call doLogin. Each clickable view is looked up once, cast for its field, and
 * kept here so unbind can remove its listener. unbind may run once, and it nulls every field it
 * set.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.common.base.NestedListView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MineFragment target;

  private View ivSettingView;

  private View ivMineAvatarView;

  private View tvUsernameView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mLvOperate = Utils.findRequiredViewAsType(source, R.id.lv_operate, "field 'mLvOperate'", NestedListView.class);
    View view;
    // One lookup serves both the field and the click method; castView fails with a message naming
    // the field if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'gotoSetting'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar' and method 'doLogin'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'", ImageView.class);
    ivMineAvatarView = view;
    // The avatar and the name share doLogin, so a tap on either opens login when signed out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'mTvUserName' and method 'doLogin'");
    target.mTvUserName = Utils.castView(view, R.id.tv_username, "field 'mTvUserName'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvAppVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvOperate = null;
    target.mIvSetting = null;
    target.mIvAvatar = null;
    target.mTvUserName = null;
    target.mTvAppVersion = null;

    // Detaching the listeners drops the anonymous listeners' reference to the fragment.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivMineAvatarView.setOnClickListener(null);
    ivMineAvatarView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
  }
}
