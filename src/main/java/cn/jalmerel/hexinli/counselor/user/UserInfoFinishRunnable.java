/*
 * Delayed task that finishes the activity, reached through the submit callback it was given.
 */
package cn.jalmerel.hexinli.counselor.user;

class UserInfoFinishRunnable implements Runnable {
    final UserInfoSubmitCallback callback;

    UserInfoFinishRunnable(UserInfoSubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.finish();
    }
}
