package cn.jalmerel.hexinli.counselor.user;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.user.GradeRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;
import okhttp3.Request;

/**
 * 获取初始化资质等级回调
 */
class UserAuthGradeCallback extends GsonCallback<GradeRoot> {

    final UserAuthActivity activity;
    /**
     * Set once onAfter runs, so the delayed task knows not to show loading.
     */
    boolean loaded = false;

    UserAuthGradeCallback(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // The loading indicator appears only if the request has not finished within 300 ms, which
        // avoids a flicker on fast answers.
        new Handler().postDelayed(new UserAuthGradeLoadingTask(this), 300);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        loaded = true;
        activity.hideLoading();
    }

    /**
     * 请求成功，data为Json类型字符串
     *
     * @param data Json类型字符串
     */
    @Override
    public void onResponse(GradeRoot data, int id) {
        activity.qualificationList = data.getPageContent();
        // An empty or null list leaves gradeNames unset, so the grade picker has nothing to index.
        if (activity.qualificationList != null && activity.qualificationList.size() > 0) {
            // The auth list is loaded before gradeNames is built.
            activity.loadAuthList();
            //第一个选择项
            activity.gradeNames = new String[activity.qualificationList.size()];
            // Builds one name per entry in the same order as the list, so a picked position maps
            // back to the same entry.
            for (int i = 0; i < activity.qualificationList.size(); i++) {
                activity.gradeNames[i] = activity.qualificationList.get(i).getTitleName();
            }
        }
    }

    /**
     * 请求失败，msg为失败原因
     *
     * @param msg 失败原因
     */
    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity.getApplicationContext(), "\u8d44\u8d28\u7b49\u7ea7\u83b7\u53d6\u5931\u8d25\uff1a" + msg);
    }
}
