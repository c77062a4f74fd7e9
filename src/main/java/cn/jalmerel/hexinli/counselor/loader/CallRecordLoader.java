/*
 * Pages through call records ten per request. refresh restarts at page 1 and loadMore advances the
 * page. loadPage posts the request with a CallRecordCallback, which writes pageNumber and hasMore
 * back through their package access.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;

import java.util.List;

/**
 * 接单记录
 */

public class CallRecordLoader implements com.shizhefei.mvc.IAsyncDataSource<List<CallRecordPageContent>> {

    private ApiRequest request;
    /**
     * Starts false, so hasMore() reports no further pages until CallRecordCallback has handled a
     * response.
     */
    boolean hasMore = false;
    int pageNumber = 1;
    private Activity activity;

    public CallRecordLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<CallRecordPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * Incrementing happens before the request; the callback steps it back if the page fails.
     */
    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<CallRecordPageContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<CallRecordPageContent>> resultHandler, int pageNumber) {
        // Only PageSize "10" and CurPage are sent, with no user id; page 3 sends CurPage "3".
        request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=getCallRecord", new String[][]{{"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new CallRecordCallback(this, resultHandler));
        // The returned handle is built from the OkHttpUtils instance and the activity used as the
        // request tag.
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

}
