/*
 * Pages through the answers written by the user whose id is sent as ViewUserId, ten per request,
 * for the MVC list framework. refresh restarts at page 1 and loadMore moves to the next page; both
 * post through loadPage with an AnswerListCallback. pageNumber and hasMore are package-visible so
 * that callback can update them when a response or failure arrives.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;

import java.util.List;

/**
 * 回答过的列表
 */

public class AnswerListLoader implements com.shizhefei.mvc.IAsyncDataSource<List<AnswerOfCounselorPageContent>> {

    private ApiRequest request;
    /**
     * Changed by refresh, by loadMore, and by AnswerListCallback's failure handlers.
     */
    int pageNumber = 1;
    boolean hasMore = true;
    private Activity activity;
    private int userId;

    public AnswerListLoader(Activity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<AnswerOfCounselorPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * The page number is incremented before the request is sent; the callback steps it back if
     * the load-more fails.
     */
    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<AnswerOfCounselorPageContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<AnswerOfCounselorPageContent>> resultHandler, int pageNumber) {
        // For example, userId 42 on page 3 posts ViewUserId "42", PageSize "10" and CurPage "3".
        // The page size has to stay equal to the 10 that AnswerListCallback compares against when
        // it sets hasMore.
        request = new ApiRequest(true, "Ask.aspx?action=GetAskAnswerList", new String[][]{{"ViewUserId", userId + ""}, {"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new AnswerListCallback(this, resultHandler));
        // The activity set as the request's tag is also passed to the returned handle.
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

}
