/*
 * Pages through the system message list ten items at a time. refresh restarts at page 1, loadMore
 * advances pageIndex, and both post GetSysMessageList tagged with the activity. SysMessageCallback
 * later sets hasMore and lowers pageIndex on failure, so these two fields are state shared with
 * that class.
 */
package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.message.MessagePageContent;

import com.shizhefei.mvc.IAsyncDataSource;
import com.shizhefei.mvc.RequestHandle;
import com.shizhefei.mvc.ResponseSender;

import java.util.List;

public class SysMessageDataSource implements IAsyncDataSource<List<MessagePageContent>> {

    /**
     * Package-private so the callback can roll it back. It holds the last page requested and never
     * drops below 1.
     */
    int pageIndex = 1;
    /**
     * Starts true so the first loadMore is allowed. After that, only the callback changes it,
     * after each response.
     */
    boolean hasMore = true;
    private Activity activity;
    public SysMessageDataSource(Activity activity) {
        this.activity = activity;
    }


    @Override
    public RequestHandle refresh(ResponseSender<List<MessagePageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public RequestHandle loadMore(ResponseSender<List<MessagePageContent>> callback) {
        // The page number is increased before the request; the callback undoes that if it fails.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private RequestHandle loadPage(ResponseSender<List<MessagePageContent>> callback,int pageIndex){
        // PageSize 10 matches the callback's size < 10 check for the last page, so changing one
        // needs the other.
        ApiRequest request = new ApiRequest(true,
                "OtherUserInfo.aspx?action=GetSysMessageList",
                new String[][]{
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url)
                .params(request.body)
                .tag(activity)
                .build()
                .execute(new SysMessageCallback(this,callback));
        return new ActivityCancelable(com.zhy.http.okhttp.OkHttpUtils.getInstance(), activity);
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }
}
