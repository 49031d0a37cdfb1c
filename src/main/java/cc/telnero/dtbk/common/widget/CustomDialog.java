/*
 * Wraps AlertDialog.Builder so callers set a title, a message and one listener. build() then wires
 * both buttons to that listener and creates the dialog without showing it.
 */
package cc.telnero.dtbk.common.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** A dialog with a title, a message and the buttons 确定 and 取消. */
public class CustomDialog {

    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder {
        private AlertDialog.Builder mBuilder;
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mBuilder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(String title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setContent(String content) {
            mBuilder.setMessage(content);
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public Dialog build() {
            // mListener is read when a button is tapped, not when build runs, so it must be set by
            // then; AlertDialog dismisses itself after either button.
            return mBuilder.setPositiveButton("确定", (dialog, which) -> mListener.onConfirm((Dialog) dialog))
                    .setNegativeButton("取消", (dialog, which) -> mListener.onCancel((Dialog) dialog))
                    .create();
        }
    }
}
