/*
 * Lets a list be cancelled by tag. The data sources tag each request with their activity, so
 * cancle stops every call that carries that activity's tag, not only one, and then drops the
 * activity reference.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.shizhefei.mvc.RequestHandle;

public class ActivityCancelable implements RequestHandle {
    private OkHttpUtils httpClient;
    private Activity activity;

    public ActivityCancelable(OkHttpUtils httpClient,Activity activity) {
        this.httpClient = httpClient;
        this.activity = activity;
    }

    @Override
    public void cancle() {
        httpClient.cancelTag(activity);
        activity = null;
    }
}
