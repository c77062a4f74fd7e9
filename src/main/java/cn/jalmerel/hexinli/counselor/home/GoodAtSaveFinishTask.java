/*
 * Runnable posted after a successful save; it closes the settings activity without setting a
 * result code.
 */
package cn.jalmerel.hexinli.counselor.home;

class GoodAtSaveFinishTask implements Runnable {
    final GoodAtSaveCallback parent;

    GoodAtSaveFinishTask(GoodAtSaveCallback goodAtSaveCallback) {
        this.parent = goodAtSaveCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.finish();
    }
}
