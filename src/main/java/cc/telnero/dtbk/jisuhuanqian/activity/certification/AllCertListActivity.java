/*
 * Shows nothing; logged-in users reach it from home and the profile menu.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.certification;

import android.app.Activity;

public class AllCertListActivity extends Activity {
}
