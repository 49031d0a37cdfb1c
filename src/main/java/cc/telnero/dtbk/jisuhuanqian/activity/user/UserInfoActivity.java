/*
 * Shows nothing; the first profile menu row opens it when logged in.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.user;

import android.app.Activity;

public class UserInfoActivity extends Activity {
}
