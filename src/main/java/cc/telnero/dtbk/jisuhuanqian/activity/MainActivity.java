/*
 * Each tab tap builds a new fragment and replaces whatever fills fl_content, so switching tabs
 * keeps no fragment state.
 */
package cc.telnero.dtbk.jisuhuanqian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cc.telnero.dtbk.R;
import cc.telnero.dtbk.jisuhuanqian.activity.home.HomeFragment;
import cc.telnero.dtbk.jisuhuanqian.activity.home.MineFragment;

/** Launcher with two tabs, home and profile. The home tab shows first. */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.tab_home).setOnClickListener(v -> showTab(new HomeFragment()));
        findViewById(R.id.tab_mine).setOnClickListener(v -> showTab(new MineFragment()));
        // After recreation the fragment manager restores the shown tab itself; adding HomeFragment
        // again would replace it.
        if (savedInstanceState == null) {
            showTab(new HomeFragment());
        }
    }

    private void showTab(Fragment fragment) {
        // commit() runs later on the main looper, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }
}
