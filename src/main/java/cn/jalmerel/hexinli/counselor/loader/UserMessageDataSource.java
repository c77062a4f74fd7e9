/*
 * Pages through the user message list ten at a time. refresh sets pageIndex to 1, and loadMore
 * increments it before posting GetUserMessageList tagged with the activity. UserMessageCallback
 * sets hasMore and decrements pageIndex on failure through these package-private fields, so the
 * two classes must stay in step.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.message.UserMessagePageContent;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public class UserMessageDataSource implements IAsyncDataSource<List<UserMessagePageContent>> {

    /**
     * Shared with the callback, which lowers it after a failed request. It never goes below 1.
     */
    int pageIndex = 1;
    /**
     * Initially true. Each response sets it from whether the page held 10 items.
     */
    boolean hasMore = true;
    private Activity activity;

    public UserMessageDataSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<UserMessagePageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<UserMessagePageContent>> callback) {
        // The page number is increased before the request and the callback undoes that if the
        // request fails, so a retry asks for the same page.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private RequestHandle loadPage(ResponseSender<List<UserMessagePageContent>> callback,int pageIndex){
        // PageSize 10 here must match the callback's < 10 last-page check. CurPage carries
        // pageIndex as text, for example "2" on the first loadMore.
        ApiRequest request = new ApiRequest(true,
                "OtherUserInfo.aspx?action=GetUserMessageList",
                new String[][]{
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url)
                .params(request.body)
                .tag(activity)
                .build()
                .execute(new UserMessageCallback(this,callback));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
