/*
 * A delayed task that shows the default loading dialog on the callback's activity only if the
 * callback has not yet set responded.
 */
package cn.jalmerel.hexinli.counselor.home;

class CallTimeSaveTimeoutTask implements Runnable {
    final CallTimeRequestCallback parent;

    CallTimeSaveTimeoutTask(CallTimeRequestCallback callTimeRequestCallback) {
        this.parent = callTimeRequestCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.parent.responded) {
            this.parent.activity.showDefaultLoading();
        }
    }
}
