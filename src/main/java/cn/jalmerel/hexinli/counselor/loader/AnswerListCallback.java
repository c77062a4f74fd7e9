package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.aj;

/**
 * Turns an answer-list response into a page for the handler and updates the loader's hasMore flag.
 */
class AnswerListCallback extends GsonCallback<AnswerOfCounselorRoot> {

    final AnswerListLoader loader;
    final com.shizhefei.a.x resultHandler;

    AnswerListCallback(AnswerListLoader loader, com.shizhefei.a.x resultHandler) {
        this.loader = loader;
        this.resultHandler = resultHandler;
    }

    @Override
    public void onBeforeRequest(aj request, int id) {
        super.onBeforeRequest(request, id);
        // When there is no network, the handler gets an error here, but the request is not stopped
        // by this method.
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
    public void onResponse(AnswerOfCounselorRoot response, int id) {
        final List<AnswerOfCounselorPageContent> pageContents = response.getPageContent();
        // A null or empty page ends paging and is delivered as an empty list, never as null.
        if (pageContents != null && pageContents.size() > 0) {
            // A page shorter than 10 items is taken as the last one, e.g. 7 items gives hasMore
            // false, while exactly 10 keeps it true.
            if (response.getPageContent().size() < 10) {
                loader.hasMore = false;
            } else {
                loader.hasMore = true;
            }
            resultHandler.a(response.getPageContent());
        } else {
            loader.hasMore = false;
            resultHandler.a(new ArrayList<AnswerOfCounselorPageContent>());
        }
    }

    @Override
    public void onFailure(String message) {
        loader.pageNumber = Math.max(1, loader.pageNumber - 1);
        resultHandler.a(new Exception(message));
    }
}
