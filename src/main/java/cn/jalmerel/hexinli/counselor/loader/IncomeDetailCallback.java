package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailContent;
import cn.jalmerel.hexinli.counselor.bean.home.IncomeDetailRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.aj;

/**
 * Delivers income pages and sets IncomeDetailLoader.hasMore from the size of each page.
 */
class IncomeDetailCallback extends GsonCallback<IncomeDetailRoot> {

    final IncomeDetailLoader loader;
    final com.shizhefei.a.x resultHandler;

    IncomeDetailCallback(IncomeDetailLoader loader, com.shizhefei.a.x resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBeforeRequest(aj request, int id) {
        super.onBeforeRequest(request, id);
        // When offline it reports an error but the request still goes out.
        if (!com.shizhefei.c.b.a(GyApplication.instance)) {
            resultHandler.a(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(okhttp3.g call, Exception e, int id) {
        // A failed load-more leaves the page number where it was, so a retry asks for that page.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.a(e);
    }

    @Override
    public void onResponse(IncomeDetailRoot response, int id) {
        final List<IncomeDetailContent> pageContent = response.getPageContent();
        // A null or empty page stops paging and delivers an empty list.
        if (pageContent != null && pageContent.size() > 0) {
            // The cutoff of 10 is compared with a requested page size of 20, e.g. 12 items still
            // keeps hasMore true.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.a(response.getPageContent());
        } else {
            loader.hasMore = false;
            resultHandler.a(new ArrayList<IncomeDetailContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.a(new Exception(message));
    }
}
