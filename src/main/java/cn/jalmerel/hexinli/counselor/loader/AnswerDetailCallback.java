/*
 * Turns a problem-detail reply into the answer list that a data source hands to its
 * ResponseSender. Failures from onError or onFailure go to sendError. Every reply that reaches
 * onResponse goes to sendData, either with the answers or with an empty list. The owner is stored
 * but never read here; only the sender is used.
 */
package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.question.ListAnswer;
import cn.jalmerel.hexinli.counselor.bean.question.ProblemDetailRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import com.shizhefei.mvc.ResponseSender;
import com.shizhefei.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Call;

/**
 * 问题详情callback
 */
class AnswerDetailCallback extends GsonCallback<ProblemDetailRoot> {
    final AnswerListDataSource owner;
    final ResponseSender callback;

    AnswerDetailCallback(AnswerListDataSource owner,ResponseSender callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Runs after the base class's onBefore. Without network it sends an error, but nothing
        // here cancels the request.
        if(!NetworkUtils.hasNetwork(GyApplication.instance)){
            callback.sendError(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.sendError(e);
    }

    @Override
    public void onResponse(ProblemDetailRoot response, int id) {
        // A reply without content is delivered as an empty list.
        if (response.getOtherContent()!=null){
            List<ListAnswer> answers = response.getOtherContent().getListAnswer();
            // A null answer list and an empty one both become a new ArrayList, so this path never
            // passes null to sendData.
            if(answers != null && answers.size()>0){
                callback.sendData(answers);
            }else{
                callback.sendData(new ArrayList<ListAnswer>());
            }
        } else {
            callback.sendData(new ArrayList<ListAnswer>());
        }

    }

    @Override
    public void onFailure(String msg) {
        // The message is shown to the user as a toast and also wrapped in an Exception for the
        // sender.
        ToastUtils.show(GyApplication.instance, msg);
        callback.sendError(new Exception(msg));
    }
}
