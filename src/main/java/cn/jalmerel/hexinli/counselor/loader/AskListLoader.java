/*
 * Pages through questions ten at a time, either for one user or, when userId is -1, without a
 * ViewUserId parameter. refresh resets to page 1 and loadMore advances; both go through loadPage.
 * loadPage posts the request and lets AskListCallback update pageNumber and hasMore afterward.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;

import java.util.List;

public class AskListLoader implements com.shizhefei.mvc.IAsyncDataSource<List<PageContent>> {

    private ApiRequest request;
    /**
     * Package-visible so that AskListCallback can step it back on failure.
     */
    int pageNumber = 1;
    /**
     * Starts true; AskListCallback resets it after each response, based on the size of the page.
     */
    boolean hasMore = true;
    private Activity activity;
    private int userId;

    public AskListLoader(Activity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<PageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<PageContent>> resultHandler) {
        // The page number advances here; the callback steps it back if the request fails.
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<PageContent>> resultHandler, int pageNumber) {
        // When userId is -1, ViewUserId is left out of the parameters entirely. For example, user
        // 5 sends ViewUserId "5", PageSize "10" and CurPage, while -1 sends only the last two.
        if (userId != -1) {
            request = new ApiRequest(true, "Ask.aspx?action=GetAskList", new String[][]{{"ViewUserId", userId + ""}, {"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        } else {
            request = new ApiRequest(true, "Ask.aspx?action=GetAskList", new String[][]{{"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        }
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new AskListCallback(this, resultHandler));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

}
