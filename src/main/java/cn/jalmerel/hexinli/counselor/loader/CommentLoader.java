/*
 * Pages through the comments for the counselor whose id is sent as ViewUserId, ten per request.
 * refresh returns to page 1 and loadMore moves on one page. loadPage posts the request with a
 * CommentCallback, which corrects pageNumber on failure and sets hasMore from each response.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CommentForCounselorPageContent;

import java.util.List;

/**
 * 评论列表
 */

public class CommentLoader implements com.shizhefei.mvc.IAsyncDataSource<List<CommentForCounselorPageContent>> {

    /**
     * Package-visible so that CommentCallback can step it back; refresh sets it to 1.
     */
    int pageNumber = 1;
    boolean hasMore = true;
    private Activity activity;
    /**
     * Sent as the ViewUserId parameter of each page request.
     */
    private int counselorId;

    public CommentLoader(Activity activity, int counselorId) {
        this.activity = activity;
        this.counselorId = counselorId;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<CommentForCounselorPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<CommentForCounselorPageContent>> resultHandler) {
        // Raised before the request; CommentCallback steps it back if the load fails.
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<CommentForCounselorPageContent>> resultHandler, int pageNumber) {
        // For example, counselorId 12 on page 2 sends ViewUserId "12", PageSize "10" and CurPage
        // "2". The 10 is the size that CommentCallback compares against.
        ApiRequest request = new ApiRequest(true, "ZhuanJiaInfo.aspx?action=UserCallRecordEvaluate", new String[][]{{"ViewUserId", counselorId + ""}, {"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new CommentCallback(this, resultHandler));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

}
