package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.ReceiveThankPageContent;

import com.shizhefei.a.a_2;
import com.shizhefei.a.w;
import com.shizhefei.a.x;

import java.util.List;

/**
 * Paged list of thanks received by one user, fetched 10 at a time. hasMore is package-visible so
 * that ThankListCallback can update it.
 */
public class ThankListDataSource implements a_2<List<ReceiveThankPageContent>> {
    int pageIndex = 1;
    boolean hasMore = true;
    private Activity activity;
    private int userId;
    private ApiRequest request;

    public ThankListDataSource(Activity activity,int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public w a(x<List<ReceiveThankPageContent>> callback) {
        pageIndex = 1;
        return loadPage(callback,pageIndex);
    }

    @Override
    public w b(x<List<ReceiveThankPageContent>> callback) {
        // pageIndex moves forward before the request and the callback rolls it back if the request
        // fails, so a retry asks for the same page.
        pageIndex++;
        return loadPage(callback,pageIndex);
    }

    private w loadPage(x<List<ReceiveThankPageContent>> callback,int pageIndex){
        request = new ApiRequest(true,
                "ZhuanJiaCenter.aspx?action=ReceiveThankList",
                new String[][]{
                        {"ViewUserId", ""+userId},
                        {"PageSize", "10"},
                        {"CurPage", pageIndex + ""}});
        com.a.a.a.a_2.e().a(request.url)
                .b(request.body)
                .a(activity)
                .a()
                .b(new ThankListCallback(this,callback));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }
    @Override
    public boolean a() {
        // This value is current only after the last response has been handled; before that it
        // reflects the previous page.
        return hasMore;
    }
}
