/*
 * Forwards the GoodAtRoot response for GoodAtLoader to the MVC handler. Paging plays no part, so
 * the loader is only held as a reference. Any failure is sent to the handler as an error.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import okhttp3.Call;
import okhttp3.Request;

class GoodAtCallback extends GsonCallback<GoodAtRoot> {

    final GoodAtLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    GoodAtCallback(GoodAtLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // With no network, the handler is sent a no-network error before the request goes out.
        if (!com.shizhefei.utils.NetworkUtils.hasNetwork(GyApplication.instance)) {
            resultHandler.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        resultHandler.sendError(e);
    }

    @Override
    public void onResponse(GoodAtRoot response, int id) {
        // A response with content is passed on whole. A null or empty list is replaced by a newly
        // constructed GoodAtRoot, so the handler never receives the original empty response.
        if (response.getPageContent() != null && response.getPageContent().size() > 0) {
            resultHandler.sendData(response);
        } else {
            resultHandler.sendData(new GoodAtRoot());
        }
    }

    @Override
    public void onFailure(String message) {
        resultHandler.sendError(new Exception(message));
    }
}
