/*
 * Handles each income-detail page for IncomeDetailLoader. The entries go to the MVC handler and
 * the loader's hasMore is set from how many arrived. Every failure steps pageNumber back by one,
 * with a floor of 1, before the error is reported.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailContent;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class IncomeDetailCallback extends GsonCallback<IncomeDetailRoot> {

    final IncomeDetailLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    IncomeDetailCallback(IncomeDetailLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        if (!com.shizhefei.utils.NetworkUtils.hasNetwork(GyApplication.instance)) {
            // With no network, the handler receives a no-network error before the request is sent.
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
    public void onResponse(IncomeDetailRoot response, int id) {
        final List<IncomeDetailContent> pageContent = response.getPageContent();
        if (pageContent != null && pageContent.size() > 0) {
            // The cut-off is 10 items: a page of 9 ends paging, while 10 or more keep hasMore
            // true.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.sendData(response.getPageContent());
        } else {
            // Null or empty content ends paging and sends an empty list in place of null.
            loader.hasMore = false;
            resultHandler.sendData(new ArrayList<IncomeDetailContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        // A failure on page 5 puts pageNumber back to 4, so the next loadMore asks for page 5
        // again.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(new Exception(message));
    }
}
