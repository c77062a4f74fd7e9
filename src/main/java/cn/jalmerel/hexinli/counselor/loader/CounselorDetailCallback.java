package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.CounselorDetailInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import okhttp3.aj;

/**
 * Passes the detail response to the handler as it is, with no check for empty content.
 */
class CounselorDetailCallback extends GsonCallback<CounselorDetailInfoRoot> {

    final CounselorDetailLoader loader;
    final com.shizhefei.a.x resultHandler;

    CounselorDetailCallback(CounselorDetailLoader loader, com.shizhefei.a.x resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBeforeRequest(aj request, int id) {
        super.onBeforeRequest(request, id);
        // When offline it reports an error but lets the request go on.
        if (!com.shizhefei.c.b.a(GyApplication.instance)) {
            resultHandler.a(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(okhttp3.g call, Exception e, int id) {
        resultHandler.a(e);
    }

    @Override
    public void onResponse(CounselorDetailInfoRoot response, int id) {
       // The response goes through unchecked, so handlers must cope with empty fields.
       resultHandler.a(response);
    }

    @Override
    public void onFailure(String message) {
        resultHandler.a(new Exception(message));
    }
}
