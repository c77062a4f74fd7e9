/*
 * Delivers the decoded JSON text and request id to the StringCallback's onResponse on the
 * handler's thread.
 */
package cn.jalmerel.hexinli.counselor.callback;

class StringSuccessRunnable implements Runnable {
    final String json;
    final int id;
    final StringCallback callback;

    StringSuccessRunnable(StringCallback callback, String json, int id) {
        this.json = json;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResponse(json, id);
    }
}
