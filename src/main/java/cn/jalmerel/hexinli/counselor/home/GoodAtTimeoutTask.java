/*
 * Delayed check posted by GoodAtRequestCallback; it shows the loading indicator only if the
 * request has not finished, so quick requests never show it.
 */
package cn.jalmerel.hexinli.counselor.home;

class GoodAtTimeoutTask implements Runnable {
    final GoodAtRequestCallback parent;

    GoodAtTimeoutTask(GoodAtRequestCallback goodAtRequestCallback) {
        this.parent = goodAtRequestCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (!this.parent.responded) {
            this.parent.activity.showDefaultLoading();
        }
    }
}
