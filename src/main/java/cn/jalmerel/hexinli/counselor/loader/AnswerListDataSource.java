/*
 * Loads all answers to one problem as a single list. refresh and loadMore both set pageIndex to 1
 * and post the same GetProblemInfo request for problemId, tagged with the activity.
 * AnswerDetailCallback delivers the result. The returned ActivityCancelable cancels by that tag.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.question.ListAnswer;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public class AnswerListDataSource implements IAsyncDataSource<List<ListAnswer>> {
    private int pageIndex = 1;
    private boolean hasMore = true;
    private Activity activity;
    private String problemId;

    public AnswerListDataSource(Activity activity,String problemId) {
        this.activity = activity;
        this.problemId = problemId;
    }

    @Override
    public RequestHandle refresh(ResponseSender<List<ListAnswer>> callback) {
        pageIndex = 1;
        return requestPage(callback);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<ListAnswer>> callback) {
        pageIndex = 1;
        return requestPage(callback);
    }

    private RequestHandle requestPage(ResponseSender<List<ListAnswer>> callback) {
        // Only AskProblemId is sent. No page size or page number goes with the request, so
        // pageIndex never reaches the server.
        ApiRequest request = new ApiRequest(true,
                "Ask.aspx?action=GetProblemInfo",
                new String[][]{{"AskProblemId", problemId}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url)
                .params(request.body)
                .tag(activity)
                .build()
                .execute(new AnswerDetailCallback(this, callback));
        // Cancelling this handle stops every request tagged with this activity, including ones
        // started by other data sources that use the same activity.
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    // all answers arrive in one response, so there is never a further page
    @Override
    public boolean hasMore() {
        return false;
    }
}
