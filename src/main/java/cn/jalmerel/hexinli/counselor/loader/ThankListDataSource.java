/*
 * Pages through the thanks received by one user, ten per page. refresh resets pageIndex to 1, and
 * loadMore increments it first. Both post ReceiveThankList with the user id, tagged with the
 * activity. ThankListCallback writes hasMore and rolls pageIndex back on failure through the
 * package-private fields, so this class and the callback share that state.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.ReceiveThankPageContent;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public class ThankListDataSource implements IAsyncDataSource<List<ReceiveThankPageContent>> {
    /**
     * Read and lowered by ThankListCallback; it is at least 1 and names the page requested last.
     */
    int pageIndex = 1;
    /**
     * True until a response shows a short or empty page. The first page is treated as possibly
     * having more.
     */
    boolean hasMore = true;
    private Activity activity;
    private int userId;
    /**
     * Holds the request built by the latest loadPage call; each call replaces it.
     */
    private ApiRequest request;

    public ThankListDataSource(Activity activity,int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<ReceiveThankPageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<ReceiveThankPageContent>> callback) {
        // pageIndex moves forward before the request and the callback rolls it back if the request
        // fails, so a retry asks for the same page.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private RequestHandle loadPage(ResponseSender<List<ReceiveThankPageContent>> callback,int pageIndex){
        // The parameter pageIndex has the same value as the field at this point. Example: the
        // first loadMore after a refresh sends CurPage 2, PageSize 10 and ViewUserId set to
        // userId.
        request = new ApiRequest(true,
                "ZhuanJiaCenter.aspx?action=ReceiveThankList",
                new String[][]{
                        {"ViewUserId", ""+userId},
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url)
                .params(request.body)
                .tag(activity)
                .build()
                .execute(new ThankListCallback(this,callback));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }
    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
