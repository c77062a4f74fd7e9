package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.question.ListAnswer;

import com.shizhefei.a.a_2;
import com.shizhefei.a.w;
import com.shizhefei.a.x;

import java.util.List;

/**
 * Loads every answer of one problem in a single request, without paging.
 */
public class AnswerListDataSource implements a_2<List<ListAnswer>> {
    private int pageIndex = 1;
    private boolean hasMore = true;
    private Activity activity;
    private String problemId;

    public AnswerListDataSource(Activity activity,String problemId) {
        this.activity = activity;
        this.problemId = problemId;
    }

    @Override
    public w a(x<List<ListAnswer>> callback) {
        // Both the refresh and the load-more entry points start from page 1, and pageIndex is
        // never sent, so a repeated call fetches the same data again.
        pageIndex = 1;
        return requestPage(callback);
    }

    @Override
    public w b(x<List<ListAnswer>> callback) {
        pageIndex = 1;
        return requestPage(callback);
    }

    private w requestPage(x<List<ListAnswer>> callback) {
        // Only AskProblemId is sent; there is no PageSize or CurPage.
        ApiRequest request = new ApiRequest(true,
                "Ask.aspx?action=GetProblemInfo",
                new String[][]{{"AskProblemId", problemId}});
        com.a.a.a.a_2.e().a(request.url)
                .b(request.body)
                .a(activity)
                .a()
                .b(new AnswerDetailCallback(this, callback));
        // The returned handle cancels by activity tag, so cancelling it also stops any other
        // request tagged with the same activity.
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    // all answers arrive in one response, so there is never a further page
    @Override
    public boolean a() {
        return false;
    }
}
