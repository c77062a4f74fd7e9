/*
 * Shows the saving dialog once the delay set by WithdrawInfoCallback has passed, but only if
 * onAfter has not yet marked the fetch as done.
 */
package cn.jalmerel.hexinli.counselor.user;

class WithdrawInfoTimeoutRunnable implements Runnable {
    final WithdrawInfoCallback callback;

    WithdrawInfoTimeoutRunnable(WithdrawInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.fetchDone) {
            callback.activity.showSavingDialog();
        }
    }
}
