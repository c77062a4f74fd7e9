/*
 * A delayed task that shows the default loading dialog on the callback's activity unless the
 * callback's loaded flag is already set.
 */
package cn.jalmerel.hexinli.counselor.user;

class UserAuthGradeLoadingTask implements Runnable {

    final UserAuthGradeCallback callback;

    UserAuthGradeLoadingTask(UserAuthGradeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (!callback.loaded) {
            callback.activity.showDefaultLoading();
        }
    }
}
