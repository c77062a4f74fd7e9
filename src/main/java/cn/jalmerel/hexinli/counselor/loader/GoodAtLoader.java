package cn.jalmerel.hexinli.counselor.loader;

import android.app.Activity;

import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;

/**
 * 咨询擅长
 */

public class GoodAtLoader implements com.shizhefei.a.a_2<GoodAtRoot> {

    /**
     * Replaced on each load; it is kept only as the most recent request.
     */
    private ApiRequest request;
    private Activity activity;

    public GoodAtLoader(Activity activity) {
        this.activity = activity;
    }

    @Override
    public com.shizhefei.a.w a(com.shizhefei.a.x<GoodAtRoot> resultHandler) {
        return loadGoodAt(resultHandler);
    }

    /**
     * A one-shot list, so there is no next page and no handle is returned.
     */
    @Override
    public com.shizhefei.a.w b(com.shizhefei.a.x<GoodAtRoot> resultHandler) {
        return null;
    }

    private com.shizhefei.a.w loadGoodAt(com.shizhefei.a.x<GoodAtRoot> resultHandler) {
        // Sends no parameters; the classification list is fetched in a single request.
        request = new ApiRequest(true, "ZhuanJiaCenter.aspx?action=getConsultClassfy", new String[][]{});
        com.a.a.a.a_2.e().a(request.url).b(request.body).a(activity).a().b(new GoodAtCallback(this, resultHandler));
        return new ActivityCancelable(com.a.a.a.a_2.a(), activity);
    }

    /**
     * Always false, so load-more is never offered.
     */
    @Override
    public boolean a() {
        return false;
    }
}
