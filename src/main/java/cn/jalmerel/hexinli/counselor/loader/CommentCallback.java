/*
 * Delivers each page of comments to the MVC handler on behalf of CommentLoader. It updates the
 * loader's hasMore from the page size and steps pageNumber back by one, with a floor of 1, when a
 * request fails. Unlike onError, onFailure also shows the message as a toast before reporting it.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.CommentForCounselorPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.CommentForCounselorRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Request;

class CommentCallback extends GsonCallback<CommentForCounselorRoot> {

    final CommentLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    CommentCallback(CommentLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // With no network, the handler gets a no-network error before the request goes out.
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
    public void onResponse(CommentForCounselorRoot response, int id) {
        if (response.getPageContent() != null && response.getPageContent().size() > 0) {
            // A page of 10 items keeps hasMore true; 1 to 9 items mark the last page.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.sendData(response.getPageContent());
        } else {
            // Null or empty content ends paging with an empty list rather than null.
            loader.hasMore = false;
            resultHandler.sendData(new ArrayList<CommentForCounselorPageContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        // The toast uses the application instance rather than the activity the request is tagged
        // with.
        ToastUtils.show(GyApplication.instance, message);
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(new Exception(message));
    }

}
