/*
 * Turns each answer-list page response into the list that AnswerListLoader's caller receives, and
 * updates the loader's paging fields as it goes. A response sets hasMore from the page size. Any
 * failure steps pageNumber back by one, never below 1, before the error is passed on.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

class AnswerListCallback extends GsonCallback<AnswerOfCounselorRoot> {

    final AnswerListLoader loader;
    final com.shizhefei.mvc.ResponseSender resultHandler;

    AnswerListCallback(AnswerListLoader loader, com.shizhefei.mvc.ResponseSender resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // With no network, the handler gets an error carrying a no-network message before the
        // request is sent.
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
    public void onResponse(AnswerOfCounselorRoot response, int id) {
        final List<AnswerOfCounselorPageContent> pageContents = response.getPageContent();
        if (pageContents != null && pageContents.size() > 0) {
            // Fewer than 10 items marks the last page: 7 items set hasMore to false, while exactly
            // 10 keep it true.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.sendData(response.getPageContent());
        } else {
            // A null or empty page also ends paging, and an empty list is sent instead of null.
            loader.hasMore = false;
            resultHandler.sendData(new ArrayList<AnswerOfCounselorPageContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        // For example, if loadMore raised pageNumber from 2 to 3, this failure puts it back at 2.
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.sendError(new Exception(message));
    }
}
