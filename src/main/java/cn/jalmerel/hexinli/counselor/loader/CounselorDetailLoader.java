package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoRoot;

/**
 * 咨询师详情
 */
public class CounselorDetailLoader implements com.shizhefei.a.a_2<CounselorDetailInfoRoot> {

    private Activity activity;
    /**
     * The -1 default is always overwritten by the constructor argument.
     */
    private int counselorId = -1;

    public CounselorDetailLoader(Activity activity, int id) {
        this.activity = activity;
        this.counselorId = id;
    }

    @Override
    public com.shizhefei.a.w a(com.shizhefei.a.x<CounselorDetailInfoRoot> resultHandler) {
        return loadDetail(resultHandler);
    }

    /**
     * A single record, so load-more returns no handle and does nothing.
     */
    @Override
    public com.shizhefei.a.w b(com.shizhefei.a.x<CounselorDetailInfoRoot> resultHandler) {
        return null;
    }

    private com.shizhefei.a.w loadDetail(com.shizhefei.a.x<CounselorDetailInfoRoot> resultHandler) {
        // Uses the ApiRequest constructor without the leading boolean, unlike the list loaders.
        ApiRequest request = new ApiRequest("ZhuanJiaInfo.aspx?action=zhuanjiainfo", new String[][]{{"ViewUserId", counselorId + ""}});
        com.a.a.a.a_2.e().a(request.url).b(request.body).a(activity).a().b(new CounselorDetailCallback(this, resultHandler));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    /**
     * Always false, so the detail is never paged.
     */
    @Override
    public boolean a() {
        return false;
    }
}
