package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.message.MessagePageContent;

import com.shizhefei.a.a_2;
import com.shizhefei.a.w;
import com.shizhefei.a.x;

import java.util.List;

/**
 * Paged system messages fetched 10 at a time; SysMessageCallback sets hasMore.
 */
public class SysMessageDataSource implements a_2<List<MessagePageContent>> {

    int pageIndex = 1;
    boolean hasMore = true;
    private Activity activity;
    public SysMessageDataSource(Activity activity) {
        this.activity = activity;
    }


    @Override
    public w a(x<List<MessagePageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public w b(x<List<MessagePageContent>> callback) {
        // The page number is increased before the request; the callback undoes that if it fails.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private w loadPage(x<List<MessagePageContent>> callback,int pageIndex){
        ApiRequest request = new ApiRequest(true,
                "OtherUserInfo.aspx?action=GetSysMessageList",
                new String[][]{
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.a.a.a.a_2.e().a(request.url)
                .b(request.body)
                .a(activity)
                .a()
                .b(new SysMessageCallback(this,callback));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    @Override
    public boolean a() {
        // Reflects the outcome of the most recent response.
        return hasMore;
    }
}
