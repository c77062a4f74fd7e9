/*
 * Pages through the MyBlankNameList results ten entries per request, for the MVC list framework.
 * refresh resets to page 1 and loadMore advances. loadPage posts the request with a
 * BlankPageCallback, which receives this loader along with the handler and has package access to
 * pageNumber and hasMore.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.user.BlankPageContent;

import java.util.List;

public class BlankNameLoader implements com.shizhefei.mvc.IAsyncDataSource<List<BlankPageContent>> {

    /**
     * Starts true and is returned unchanged by hasMore(); no code in this class changes it.
     */
    boolean hasMore = true;
    int pageNumber = 1;
    private Activity activity;

    public BlankNameLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.mvc.RequestHandle refresh(com.shizhefei.mvc.ResponseSender<List<BlankPageContent>> resultHandler) {
        pageNumber = 1;
        return loadPage(resultHandler, pageNumber);
    }

    /**
     * The page number is advanced first; the callback steps it back if the load-more fails.
     */
    @Override
    public com.shizhefei.mvc.RequestHandle loadMore(com.shizhefei.mvc.ResponseSender<List<BlankPageContent>> resultHandler) {
        pageNumber++;
        return loadPage(resultHandler, pageNumber);
    }

    private com.shizhefei.mvc.RequestHandle loadPage(com.shizhefei.mvc.ResponseSender<List<BlankPageContent>> resultHandler, int pageNumber) {
        // No user parameter is sent, only PageSize "10" and CurPage; page 2 sends CurPage "2".
        final ApiRequest request = new ApiRequest(true, "SelfUserInfo.aspx?action=MyBlankNameList", new String[][]{{"PageSize", 10 + ""}, {"CurPage", pageNumber + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).tag(activity).build().execute(new BlankPageCallback(this, resultHandler));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
