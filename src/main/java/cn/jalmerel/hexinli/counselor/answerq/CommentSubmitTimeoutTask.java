/*
 * A delayed task that shows the default loading dialog on the callback's activity, but only while
 * the callback's afterCalled flag is still unset.
 */
package cn.jalmerel.hexinli.counselor.answerq;

class CommentSubmitTimeoutTask
        implements Runnable {
    final CommentSubmitCallback callback;

    CommentSubmitTimeoutTask(CommentSubmitCallback commentsubmitcallback) {
        callback = commentsubmitcallback;
    }

    @Override
    public void run() {
        if (!callback.afterCalled)
            callback.activity.showDefaultLoading();
    }
}
