package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.BlankPageContent;

import java.util.List;

/**
 * Pages 10 at a time through the user's blank-name list; the paging state is written by
 * BlankPageCallback.
 */
public class BlankNameLoader implements com.shizhefei.a.a_2<List<BlankPageContent>> {

    boolean hasMore = true;
    int pageNumber = 1;
    private Activity activity;

    public BlankNameLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.a.w a(com.shizhefei.a.x<List<BlankPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * The page number is advanced first; the callback steps it back if the load-more fails.
     */
    @Override
    public com.shizhefei.a.w b(com.shizhefei.a.x<List<BlankPageContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.a.w loadPage(com.shizhefei.a.x<List<BlankPageContent>> resultHandler, int pageNumber) {
        // The page size of 10 must agree with whatever cutoff BlankPageCallback uses to end
        // paging.
        final ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=MyBlankNameList", new String[][]{{"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.a.a.a.a_2.e().a(request.url).b(request.body).a(activity).a().b(new BlankPageCallback(this, resultHandler));
        // The returned handle ties cancellation of this request to the activity.
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    @Override
    public boolean a() {
        return hasMore;
    }
}
