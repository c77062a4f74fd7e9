/*
 * Receives each question-list page for AskListLoader, passes the questions to the MVC handler, and
 * keeps the loader's paging fields in step. Responses decide hasMore from how many items came
 * back. Failures step pageNumber back by one, with a floor of 1, before the error is reported.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.question.AskRootBean;
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class AskListCallback extends GsonCallback<AskRootBean> {

    final AskListLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    AskListCallback(AskListLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // When the device reports no network, the handler is sent an error with a no-network
        // message before the request runs.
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
    public void onResponse(AskRootBean response, int id) {
        final List<PageContent> pageContents = response.getPageContent();
        if (pageContents != null && pageContents.size() > 0) {
            // A short page is taken as the last one: 9 items set hasMore to false, while 10 leave
            // room for another loadMore.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;

            } else {
                loader.hasMore = true;
            }
            resultHandler.sendData(response.getPageContent());
        } else {
            // Null or empty content ends paging and sends an empty list.
            loader.hasMore = false;
            resultHandler.sendData(new ArrayList<PageContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        // On a failed first page, pageNumber is 1 and Math.max keeps it at 1.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(new Exception(message));
    }
}
