/*
 * Adds nothing to TextView. With only the XML constructor, it can be inflated but not built from a
 * Context alone.
 */
package cc.telnero.dtbk.jisuhuanqian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The home tab's scrolling notice line; for now a plain TextView. */
public class LooperTextView extends TextView {

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
