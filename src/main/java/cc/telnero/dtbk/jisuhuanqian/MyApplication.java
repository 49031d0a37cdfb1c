/*
 * Stores the application context in a static field during process start-up; getContext returns
 * null if called before onCreate has run.
 */
package cc.telnero.dtbk.jisuhuanqian;

import android.app.Application;
import android.content.Context;

/** Keeps the application context for code that has no other, such as UserManager. */
public class MyApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
