/*
 * A title-less dialog built in code: a white horizontal row holding a spinner and a text set by
 * setLoadingText. Touching outside doesn't close it, so it ends through back, close or dismiss,
 * and each of these runs the relay set by setOnDimissListener.
 */
package cn.jalmerel.hexinli.counselor.views.androidloadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with a line of text over the screen. Back closes it; however it closes, the
 * OnDimissListener hears of it.
 */
public class LoadingDialog extends Dialog {

    public interface OnDimissListener {
        void onDimiss();
    }

    private final TextView textView;

    public LoadingDialog(Context context) {
        super(context);
        // Must come before setContentView, or requesting the window feature fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // This is 20dp in pixels, used around the row and between the spinner and the text; at
        // density 2 it is 40px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        textView.setTextColor(Color.BLACK);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }

    public void setOnDimissListener(OnDimissListener listener) {
        // Replaces any dismiss listener set before; the relay calls the listener without a null
        // check, so it must not be null.
        setOnDismissListener(new DismissRelay(listener));
    }

    public void close() {
        dismiss();
    }

    private static class DismissRelay implements DialogInterface.OnDismissListener {
        private final OnDimissListener listener;

        DismissRelay(OnDimissListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            listener.onDimiss();
        }
    }
}
