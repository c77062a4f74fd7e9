/*
 * Carries a message so the callback's handler can call onFailure with it on the handler's thread.
 */
package cn.jalmerel.hexinli.counselor.callback;

class GsonMessageRunnable implements Runnable {
    final GsonCallback callback;
    final String message;

    GsonMessageRunnable(GsonCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.onFailure(message);
    }
}
