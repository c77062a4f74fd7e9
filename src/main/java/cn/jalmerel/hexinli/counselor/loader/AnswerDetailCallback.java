package cn.jalmerel.hexinli.counselor.loader;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.question.ListAnswer;
import cn.jalmerel.hexinli.counselor.bean.question.ProblemDetailRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

import com.shizhefei.a.x;
import com.shizhefei.c.b;

import java.util.ArrayList;
import java.util.List;

import okhttp3.aj;
import okhttp3.g;

/**
 * 问题详情callback
 */
class AnswerDetailCallback extends GsonCallback<ProblemDetailRoot> {
    final AnswerListDataSource owner;
    final x callback;

    AnswerDetailCallback(AnswerListDataSource owner,x callback) {
        this.owner = owner;
        this.callback = callback;
    }


    @Override
    public void a(aj request, int id) {
        super.a(request, id);
        if(!b.a(GyApplication.instance)){
            callback.a(new Exception("无可用网络，请检查网络设置后重试"));
        }
    }

    @Override
    public void a(g call, Exception e, int id) {
        callback.a(e);
    }

    @Override
    public void a(ProblemDetailRoot response, int id) {
        // A reply without content is delivered as an empty list.
        if (response.getOtherContent()!=null){
            List<ListAnswer> answers = response.getOtherContent().getListAnswer();
            // Null or empty answer lists are both delivered as an empty list.
            if(answers != null && answers.size()>0){
                callback.a(answers);
            }else{
                callback.a(new ArrayList<ListAnswer>());
            }
        } else {
            callback.a(new ArrayList<ListAnswer>());
        }

    }

    @Override
    public void onFailure(String msg) {
        // This is the only callback here that also shows the failure message as a toast before
        // reporting the error.
        ToastUtils.show(GyApplication.instance, msg);
        callback.a(new Exception(msg));
    }
}
