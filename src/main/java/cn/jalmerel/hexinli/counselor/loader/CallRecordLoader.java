package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;

import java.util.List;

/**
 * 接单记录
 */

public class CallRecordLoader implements com.shizhefei.a.a_2<List<CallRecordPageContent>> {

    private ApiRequest request;
    /**
     * Unlike the other list loaders this starts false, so load-more is not offered until the first
     * response sets it.
     */
    boolean hasMore = false;
    int pageNumber = 1;
    private Activity activity;

    public CallRecordLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.a.w a(com.shizhefei.a.x<List<CallRecordPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * Incrementing happens before the request; the callback steps it back if the page fails.
     */
    @Override
    public com.shizhefei.a.w b(com.shizhefei.a.x<List<CallRecordPageContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.a.w loadPage(com.shizhefei.a.x<List<CallRecordPageContent>> resultHandler, int pageNumber) {
        // No user id is sent, so the server decides whose records come back; the page size of 10
        // matches CallRecordCallback.
        request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=getCallRecord", new String[][]{{"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.a.a.a.a_2.e().a(request.url).b(request.body).a(activity).a().b(new CallRecordCallback(this, resultHandler));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    @Override
    public boolean a() {
        return hasMore;
    }

}
