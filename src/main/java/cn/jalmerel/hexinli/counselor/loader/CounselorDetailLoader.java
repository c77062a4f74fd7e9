/*
 * Loads one counselor's detail record in a single request with no paging. refresh posts it through
 * loadDetail, while loadMore returns null and hasMore() is always false, so refresh is the only
 * call that fetches data.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoRoot;

/**
 * 咨询师详情
 */
public class CounselorDetailLoader implements com.shizhefei.mvc.IAsyncDataSource<CounselorDetailInfoRoot> {

    private Activity activity;
    /**
     * The -1 default is replaced by the id passed to the constructor.
     */
    private int counselorId = -1;

    public CounselorDetailLoader(Activity activity, int id) {
        this.activity = activity;
        this.counselorId = id;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<CounselorDetailInfoRoot> resultHandler) {
        return loadDetail(resultHandler);
    }

    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<CounselorDetailInfoRoot> resultHandler) {
        // No handle is returned, since there is never another page to fetch.
        return null;
    }

    private com.shizhefei.mvc.RequestHandle loadDetail(com.shizhefei.mvc.ResponseSender<CounselorDetailInfoRoot> resultHandler) {
        // Uses the ApiRequest constructor without the leading boolean that the list loaders pass.
        // ViewUserId carries counselorId, for example "7" for id 7.
        ApiRequest request = new ApiRequest("ZhuanJiaInfo.aspx?action=zhuanjiainfo", new String[][]{{"ViewUserId", counselorId + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new CounselorDetailCallback(this, resultHandler));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return false;
    }
}
