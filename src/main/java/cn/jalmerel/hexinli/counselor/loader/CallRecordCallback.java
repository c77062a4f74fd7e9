/*
 * Handles each call-record page for CallRecordLoader. It forwards the records to the MVC handler
 * and sets the loader's hasMore from how full the page is. On any failure it steps pageNumber back
 * by one, not below 1, before sending the error.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class CallRecordCallback extends GsonCallback<CallRecordRoot> {

    final CallRecordLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    CallRecordCallback(CallRecordLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Without a network, the handler receives a no-network error as the request is about to be
        // sent.
        if (!com.shizhefei.utils.NetworkUtils.hasNetwork(GyApplication.instance)) {
            resultHandler.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed load-more leaves the page number where it was, so a retry asks for that page.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(e);
    }

    @Override
    public void onResponse(CallRecordRoot response, int id) {
        if (response.getPageContent() != null && response.getPageContent().size() > 0) {
            // Ten items per page were requested, so a page of 10 keeps hasMore true, and anything
            // from 1 to 9 ends paging.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.sendData(response.getPageContent());
        } else {
            // With null or empty content, paging ends and the handler gets an empty list.
            loader.hasMore = false;
            resultHandler.sendData(new ArrayList<CallRecordPageContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        // This is the same step-back as in onError: a failure on page 4 returns pageNumber to 3.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(new Exception(message));
    }
}
