package cn.jalmerel.hexinli.counselor.home;

/**
 * Sets the result to -1 (RESULT_OK) before finishing, so the caller sees success.
 */
class CallTimeFinishTask implements Runnable {
    final CallTimeRequestCallback parent;

    CallTimeFinishTask(CallTimeRequestCallback callTimeRequestCallback) {
        this.parent = callTimeRequestCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.parent.activity.setResult(-1);
        this.parent.activity.finish();
    }
}
