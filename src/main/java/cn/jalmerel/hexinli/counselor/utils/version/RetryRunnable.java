/*
 * Runs the version check again on the service held by the callback.
 */
package cn.jalmerel.hexinli.counselor.utils.version;

class RetryRunnable implements Runnable {
    final VersionCheckCallback callback;

    RetryRunnable(VersionCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.service.requestVersionCheck();
    }
}
