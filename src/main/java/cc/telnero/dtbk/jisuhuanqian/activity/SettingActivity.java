/*
 * Shows nothing; the profile tab's settings button opens it without any login.
 */
package cc.telnero.dtbk.jisuhuanqian.activity;

import android.app.Activity;

public class SettingActivity extends Activity {
}
