/*
 * Delayed task posted by FeedbackRequestCallback after a successful submit; it finishes that
 * callback's FeedbackActivity.
 */
package cn.jalmerel.hexinli.counselor.user;

class FeedbackFinishRunnable implements Runnable {

    final FeedbackRequestCallback owner;

    FeedbackFinishRunnable(FeedbackRequestCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
