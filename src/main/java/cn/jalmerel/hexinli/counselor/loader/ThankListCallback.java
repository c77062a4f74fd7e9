/*
 * Handles one page of received thanks for ThankListDataSource. It sets the owner's hasMore from
 * the page size, lowers the owner's pageIndex by one on any failure, and forwards data or errors
 * to the ResponseSender. Empty or missing content becomes an empty list and closes paging.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.ReceiveThankPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.ReceiveThanksRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.utils.NetworkUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Call;

class ThankListCallback extends GsonCallback<ReceiveThanksRoot> {
    final ThankListDataSource owner;
    final ResponseSender callback;

    ThankListCallback(ThankListDataSource owner,ResponseSender callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Without network the error is reported here, and the request is not cancelled by this
        // code.
        if(!NetworkUtils.hasNetwork(GyApplication.instance)){
            callback.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed load-more leaves the page number where it was, so a retry asks for that page.
        owner.pageIndex = Math.max(1, owner.pageIndex - 1);
        callback.sendError(e);
    }

    @Override
    public void onResponse(ReceiveThanksRoot response, int id) {
        // 10 entries keep hasMore true. 9 or fewer, including 0 or null content, set it false.
        // Example: pages of 10, 10 and 3 allow exactly two loadMore calls.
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
            callback.sendData(new ArrayList<ReceiveThankPageContent>());
        }
    }

    @Override
    public void onFailure(String msg) {
        // Example: loadMore moved pageIndex from 3 to 4 and the call failed, so it goes back to 3.
        // Math.max keeps a failed refresh at page 1.
        owner.pageIndex = Math.max(1, owner.pageIndex - 1);
        callback.sendError(new Exception(msg));
    }
}
