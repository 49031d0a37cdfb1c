/*
 * Drives MainActivity under Robolectric against the local HTTP server that startServer brings up
 * once per class. tap idles the main looper so fragment transactions finish, and assertOpens
 * checks started activities one at a time by simple class name. Network steps poll with waitFor,
 * because HttpUtils replies come from a real worker thread and reach the main looper only when it
 * is idled.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.home;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

import butterknife.*;
import cc.telnero.dtbk.R;
import cc.telnero.dtbk.jisuhuanqian.activity.MainActivity;
import cc.telnero.dtbk.jisuhuanqian.activity.user.LoginActivity;
import cc.telnero.dtbk.jisuhuanqian.config.UserManager;
import stubs.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh activity with the home tab
     * already showing.
     */
    private ActivityController<MainActivity> mController = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity mActivity = mController.get();

    @BeforeClass
    public static void startServer() throws Exception {
        // Must run before any login or profile request, all of which go to HttpUtils.BASE_URL.
        ApiServer.main(null);
    }

    private Fragment tap(int id) {
        mActivity.findViewById(id).performClick();
        // commit() is deferred, so without idling, findFragmentById would still see the previous
        // tab.
        shadowOf(Looper.getMainLooper()).idle();
        return mActivity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    private void assertOpens(String screen) {
        // getNextStartedActivity removes the oldest unchecked start, so each call consumes one and
        // assertOpens(null) proves nothing further was started.
        android.content.Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(screen, intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", ""));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 50 ms and fails after 200 tries, about ten seconds; each pass idles the main
        // looper so posted callbacks run.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 200);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static LoginActivity login(String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Cleared so the wait ends on this attempt's toast, not one left from an earlier call.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void tabsShowTheirFragments() {
        assertTrue(tap(R.id.tab_mine) instanceof MineFragment);
        assertTrue(tap(R.id.tab_home) instanceof HomeFragment);
    }

    @Test
    public void homeTapsAndUnbind() {
        tap(R.id.iv_service);
        assertOpens("HelpCenterActivity");
        tap(R.id.ll_more);
        assertOpens("LoginActivity");
        // Saved only now, so ll_more above went to LoginActivity while tv_evaluate here goes to
        // AllCertListActivity.
        UserManager.getInstance().saveLogin("10001", "token");
        HomeFragment home = (HomeFragment) tap(R.id.tv_evaluate);
        assertOpens("AllCertListActivity");
        // Binding again yields an Unbinder the test can use, since HomeFragment does not keep the
        // one from its own bind.
        Unbinder unbinder = ButterKnife.bind(home, home.getView());
        unbinder.unbind();
        assertNull(home.mRvProduct);
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }

    @Test
    public void profileLoggedOut() {
        MineFragment mine = (MineFragment) tap(R.id.tab_mine);
        assertEquals("点击登录", mine.mTvUserName.getText().toString());
        assertEquals("- 软件版本:1.0 -", mine.mTvAppVersion.getText().toString());
        String[] titles = {"我的资料", "回收记录", "信用认证", "", "帮助中心", "意见反馈"};
        assertEquals(titles.length, mine.mLvOperate.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = mine.mLvOperate.getAdapter().getView(i, null, mine.mLvOperate);
            assertEquals(i == 3, row.findViewById(R.id.v_block).getVisibility() == View.VISIBLE);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void loginGuard() {
        ListView menu = ((MineFragment) tap(R.id.tab_mine)).mLvOperate;
        // Cancel first, then confirm, on the sixth row while logged out; only confirm should start
        // LoginActivity, which the two assertOpens after the loop check.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            menu.performItemClick(null, 5, 5);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("需要登录", shadowOf(dialog).getTitle().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        assertOpens("LoginActivity");
        assertOpens(null);
        menu.performItemClick(null, 4, 4);
        assertOpens("HelpCenterActivity");
    }

    @Test
    public void profileLoggedIn() throws Exception {
        ListView menu = ((MineFragment) tap(R.id.tab_mine)).mLvOperate;
        tap(R.id.iv_setting);
        assertOpens("SettingActivity");
        tap(R.id.iv_mine_avatar);
        assertOpens("LoginActivity");
        // Logs in through the server with the password it accepts, so the later menu taps run
        // while logged in.
        login("123456");
        tap(R.id.tv_username);
        assertOpens(null);
        // null at index 3 means that row starts nothing; every other row now opens its screen
        // without the login dialog.
        String[] screens = {"UserInfoActivity", "RecycleRecordActivity", "AllCertListActivity",
                null, "HelpCenterActivity", "FeedbackActivity"};
        for (int i = 0; i < screens.length; i++) {
            menu.performItemClick(null, i, i);
            assertOpens(screens[i]);
        }
    }

    @Test
    public void loginThenProfileFromServer() throws Exception {
        MineFragment mine = (MineFragment) tap(R.id.tab_mine);
        // A wrong password keeps LoginActivity open, shows the server's msg and saves no token.
        assertFalse(login("wrong").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.getInstance().isLogin());
        assertTrue(login("123456").isFinishing());
        assertEquals("10001", mine.mTvUserName.getText().toString());
        // The test expects resuming to make the profile tab fetch user/info; after that, the
        // nickname replaces the uid and is saved in UserManager.
        mController.pause().resume();
        waitFor(() -> mine.mTvUserName.getText().toString().equals("小明"));
        assertEquals("小明", UserManager.getInstance().getNickName());
        // stubs/avatar.png's colour
        waitFor(() -> ((BitmapDrawable) mine.mIvAvatar.getDrawable()).getBitmap().getPixel(0, 0) == 0xFF03A9F4);
    }

    @Test
    public void refusedTokenLogsOut() throws Exception {
        // The server never issued this token, so it refuses it on user/info. The profile tab is
        // then expected to log out, open LoginActivity and toast the message.
        UserManager.getInstance().saveLogin("10001", "refused");
        tap(R.id.tab_mine);
        waitFor(() -> !UserManager.getInstance().isLogin());
        assertOpens("LoginActivity");
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
