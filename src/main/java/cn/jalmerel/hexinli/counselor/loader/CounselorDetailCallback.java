/*
 * Passes a counselor detail response for CounselorDetailLoader straight to the MVC handler, or
 * sends an error when the request fails. It keeps no paging state, so nothing on the loader is
 * touched.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import okhttp3.Call;
import okhttp3.Request;

class CounselorDetailCallback extends GsonCallback<CounselorDetailInfoRoot> {

    final CounselorDetailLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    CounselorDetailCallback(CounselorDetailLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (!com.shizhefei.utils.NetworkUtils.hasNetwork(GyApplication.instance)) {
            // With no network, a no-network error is sent before the request goes out.
            resultHandler.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        resultHandler.sendError(e);
    }

    @Override
    public void onResponse(CounselorDetailInfoRoot response, int id) {
       // The whole response object is sent rather than a list, matching the loader's
       // CounselorDetailInfoRoot data type.
       resultHandler.sendData(response);
    }

    @Override
    public void onFailure(String message) {
        resultHandler.sendError(new Exception(message));
    }
}
