/*
 * Fetches a GoodAtRoot once per refresh, with no request parameters and no paging. loadMore
 * returns null and hasMore() is false, so refresh is the only call that starts a request.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;

/**
 * 咨询擅长
 */

public class GoodAtLoader implements com.shizhefei.mvc.IAsyncDataSource<GoodAtRoot> {

    /**
     * Replaced on each refresh and read only within loadGoodAt.
     */
    private ApiRequest request;
    private Activity activity;

    public GoodAtLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<GoodAtRoot> resultHandler) {
        return loadGoodAt(resultHandler);
    }

    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<GoodAtRoot> resultHandler) {
        return null;
    }

    private com.shizhefei.mvc.RequestHandle loadGoodAt(com.shizhefei.mvc.ResponseSender<GoodAtRoot> resultHandler) {
        // The parameter array is empty, so the request carries no body parameters.
        request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=getConsultClassfy", new String[][]{});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new GoodAtCallback(this, resultHandler));
        // The handle is built from the OkHttpUtils instance and the same activity used as the
        // request tag.
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
