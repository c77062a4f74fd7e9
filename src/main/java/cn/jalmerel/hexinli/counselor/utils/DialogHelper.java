package cn.jalmerel.hexinli.counselor.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The app's plain message dialogs.
 */
public class DialogHelper {

    /**
     * The class holds no state, so one shared instance serves every screen.
     */
    private static final DialogHelper INSTANCE = new DialogHelper();

    public static DialogHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Called with the confirm button once it is pressed.
     */
    public interface OnConfirmListener {
        void onConfirm(android.view.View v);
    }

    /**
     * message with 取消 and 确定; only 确定 calls the listener.
     */
    public void showConfirmCancelDialog(String message, Activity activity, OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new ConfirmClick(listener))
                .show();
    }

    /**
     * message with 确定, which calls the listener.
     */
    public void showConfirmDialog(String message, Activity activity, OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new ConfirmClick(listener))
                .show();
    }

    /**
     * message with one button that only closes it.
     */
    public void showCustomDialog(String message, String buttonText, Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }

    /**
     * Passes the pressed button to OnConfirmListener, which takes a View rather than the dialog.
     */
    private static class ConfirmClick implements DialogInterface.OnClickListener {
        private final OnConfirmListener listener;

        ConfirmClick(OnConfirmListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the positive button here, so the listener gets the 确定 button view.
            listener.onConfirm(((AlertDialog) dialog).getButton(which));
        }
    }
}
