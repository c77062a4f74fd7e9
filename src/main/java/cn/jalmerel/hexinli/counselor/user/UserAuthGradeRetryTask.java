package cn.jalmerel.hexinli.counselor.user;

class UserAuthGradeRetryTask implements Runnable {

    final UserAuthGradeCallback callback;

    UserAuthGradeRetryTask(UserAuthGradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Skipped once data has arrived.
        if (!callback.loaded) {
            callback.activity.showDefaultLoading();
        }
    }
}
