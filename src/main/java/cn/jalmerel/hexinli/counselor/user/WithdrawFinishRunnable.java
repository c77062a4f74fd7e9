/*
 * Delayed task that finishes the activity, reached through the withdraw submit callback it holds.
 */
package cn.jalmerel.hexinli.counselor.user;

class WithdrawFinishRunnable implements Runnable {
    final WithdrawSubmitCallback callback;

    WithdrawFinishRunnable(WithdrawSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
