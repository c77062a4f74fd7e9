package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import com.a.a.a.a_2;
import com.shizhefei.a.w;

/**
 * Cancel handle returned by the data sources, so a load can be aborted.
 */
public class ActivityCancelable implements w {
    private a_2 httpClient;
    private Activity activity;

    public ActivityCancelable(a_2 httpClient,Activity activity) {
        this.httpClient = httpClient;
        this.activity = activity;
    }

    @Override
    public void a() {
        // Cancels the client's requests tagged with this activity, then drops the reference.
        httpClient.a(activity);
        activity = null;
    }
}
