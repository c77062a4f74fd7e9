/*
 * Pages through income-detail entries for the MVC list framework. refresh restarts at page 1 and
 * loadMore advances. loadPage posts the request with an IncomeDetailCallback, which updates
 * pageNumber and hasMore, the two package-visible fields shared with it.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailContent;

import java.util.List;

/**
 * 收入明细
 */

public class IncomeDetailLoader implements com.shizhefei.mvc.IAsyncDataSource<List<IncomeDetailContent>> {

    private ApiRequest request;
    int pageNumber = 1;
    /**
     * Starts true; IncomeDetailCallback sets it after every response.
     */
    boolean hasMore = true;
    private Activity activity;
    /**
     * Sent as ViewUserId on every page request.
     */
    private int userId;

    public IncomeDetailLoader(Activity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<IncomeDetailContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * The page number advances before the request; the callback steps it back if that request
     * fails.
     */
    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<IncomeDetailContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<IncomeDetailContent>> resultHandler, int pageNumber) {
        // PageSize here is 20. For example, user 9 on page 2 sends ViewUserId "9", PageSize "20"
        // and CurPage "2".
        request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=getProfitDetail", new String[][]{{"ViewUserId", userId + ""}, {"PageSize", 20 + ""}, {"CurPage", pageNumber + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new IncomeDetailCallback(this, resultHandler));
        // The returned handle pairs the OkHttpUtils instance with the activity that tags the
        // request.
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
