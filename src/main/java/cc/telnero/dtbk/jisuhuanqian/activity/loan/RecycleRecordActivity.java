/*
 * Shows nothing; the second profile menu row opens it when logged in.
 */
package cc.telnero.dtbk.jisuhuanqian.activity.loan;

import android.app.Activity;

public class RecycleRecordActivity extends Activity {
}
