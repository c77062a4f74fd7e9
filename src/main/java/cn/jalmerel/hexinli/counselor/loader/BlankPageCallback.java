package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.BlankRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.utils.NetworkUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Call;

/**
 * Response handler for one page of a BlankNameLoader listing; it sets the loader's hasMore flag
 * from the page length and passes the items on.
 */
class BlankPageCallback extends GsonCallback<BlankRoot> {
    final BlankNameLoader owner;
    final ResponseSender callback;

    BlankPageCallback(BlankNameLoader owner,ResponseSender callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // super.onBefore runs first; if there is no network, the error is reported, but the request is
        // still allowed to go ahead.
        if(!NetworkUtils.hasNetwork(GyApplication.instance)){
            callback.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed load-more leaves the page number where it was, so a retry asks for that page.
        owner.pageNumber = Math.max(1, owner.pageNumber - 1);
        callback.sendError(e);
    }

    @Override
    public void onResponse(BlankRoot response, int id) {
        // A null or empty page ends paging and still delivers an empty list, so the listener
        // always gets a result.
        if(response.getPageContent()!=null&&response.getPageContent().size()>0){
            // a page shorter than the page size is the last one
            if(response.getPageContent().size()<10){
                owner.hasMore = false;
            }else{
                owner.hasMore = true;
            }
            callback.sendData(response.getPageContent());
        }else{
            owner.hasMore = false;
            callback.sendData(new ArrayList<>());
        }
    }

    @Override
    public void onFailure(String msg) {
        owner.pageNumber = Math.max(1, owner.pageNumber - 1);
        callback.sendError(new Exception(msg));
    }
}
