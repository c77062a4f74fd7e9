/*
 * Delivers a message to the StringCallback's onFailure when its handler runs the post.
 */
package cn.jalmerel.hexinli.counselor.callback;

class StringMessageRunnable implements Runnable {
    final String message;
    final StringCallback callback;

    StringMessageRunnable(StringCallback callback, String message) {
        this.message = message;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(message);
    }
}
