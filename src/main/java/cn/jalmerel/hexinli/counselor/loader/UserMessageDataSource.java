package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.message.UserMessagePageContent;

import com.shizhefei.a.a_2;
import com.shizhefei.a.w;
import com.shizhefei.a.x;

import java.util.List;

/**
 * Paged user messages fetched 10 at a time; UserMessageCallback sets hasMore.
 */
public class UserMessageDataSource implements a_2<List<UserMessagePageContent>> {

    int pageIndex = 1;
    boolean hasMore = true;
    private Activity activity;

    public UserMessageDataSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public w a(x<List<UserMessagePageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public w b(x<List<UserMessagePageContent>> callback) {
        // The page number is increased before the request and the callback undoes that if the
        // request fails, so a retry asks for the same page.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private w loadPage(x<List<UserMessagePageContent>> callback,int pageIndex){
        ApiRequest request = new ApiRequest(true,
                "OtherUserInfo.aspx?action=GetUserMessageList",
                new String[][]{
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.a.a.a.a_2.e().a(request.url)
                .b(request.body)
                .a(activity)
                .a()
                .b(new UserMessageCallback(this,callback));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    @Override
    public boolean a() {
        // Reflects the outcome of the most recent response.
        return hasMore;
    }
}
