package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.BlankRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import com.shizhefei.a.x;
import com.shizhefei.c.b;

import java.util.ArrayList;

import okhttp3.aj;
import okhttp3.g;

/**
 * Response handler for one page of a BlankNameLoader listing; it sets the loader's hasMore flag
 * from the page length and passes the items on.
 */
class BlankPageCallback extends GsonCallback<BlankRoot> {
    final BlankNameLoader owner;
    final x callback;

    BlankPageCallback(BlankNameLoader owner,x callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void a(aj request, int id) {
        super.a(request, id);
        // super.a runs first; if there is no network, the error is reported, but the request is
        // still allowed to go ahead.
        if(!b.a(GyApplication.instance)){
            callback.a(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void a(g call, Exception e, int id) {
        // A failed load-more leaves the page number where it was, so a retry asks for that page.
        owner.pageNumber = Math.max(1, owner.pageNumber - 1);
        callback.a(e);
    }

    @Override
    public void a(BlankRoot response, int id) {
        // A null or empty page ends paging and still delivers an empty list, so the listener
        // always gets a result.
        if(response.getPageContent()!=null&&response.getPageContent().size()>0){
            // a page shorter than the page size is the last one
            if(response.getPageContent().size()<10){
                owner.hasMore = false;
            }else{
                owner.hasMore = true;
            }
            callback.a(response.getPageContent());
        }else{
            owner.hasMore = false;
            callback.a(new ArrayList<>());
        }
    }

    @Override
    public void onFailure(String msg) {
        owner.pageNumber = Math.max(1, owner.pageNumber - 1);
        callback.a(new Exception(msg));
    }
}
