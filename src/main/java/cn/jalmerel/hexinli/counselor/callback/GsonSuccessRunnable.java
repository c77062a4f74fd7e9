/*
 * Carries the parsed result and request id to onResponse when posted; through the raw GsonCallback
 * type, data must be that callback's own T.
 */
package cn.jalmerel.hexinli.counselor.callback;

import cn.jalmerel.hexinli.counselor.utils.Logger;

class GsonSuccessRunnable implements Runnable {
    final Object data;
    final int id;
    final GsonCallback callback;

    GsonSuccessRunnable(GsonCallback callback, Object data, int id) {
        this.data = data;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.error("4>>>>>");
        callback.onResponse(data, id);
    }
}
