package cn.jalmerel.hexinli.counselor.answerq;

class CommentRefreshTask
        implements Runnable {
    final CommentSubmitCallback callback;

    CommentRefreshTask(CommentSubmitCallback commentsubmitcallback) {
        callback = commentsubmitcallback;
    }

    @Override
    public void run() {
        // Skips the dialog when the request has already finished.
        if (!callback.afterCalled)
            callback.activity.showDefaultLoading();
    }
}
