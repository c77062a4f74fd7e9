/*
 * Handles the withdrawal submit request, showing loading while it runs. On success it shows a
 * confirm dialog with the server's "msgbox" text; on failure it shows the error. Confirming either
 * dialog clears the amount input.
 */
package cn.jalmerel.hexinli.counselor.home;

import com.google.gson.Gson;

import java.util.Map;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class IncomeRequestCallback extends StringCallback {
  final IncomeActivity activity;

  IncomeRequestCallback(IncomeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onBefore(okhttp3.Request request, int id) {
    super.onBefore(request, id);
    activity.showDefaultLoading();
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    activity.dismissLoading();
  }

  @Override
  public void onResponse(String response, int id) {
    Gson gson = new Gson();
    // The body is parsed into a raw Map and only the "msgbox" entry is read; that value is null
    // when the key is absent.
    Map<String, String> reply = gson.fromJson(response, Map.class);
    String msgbox = reply.get("msgbox");
    DialogHelper.getInstance().showConfirmDialog(msgbox, activity, new DialogConfirmListener(this));
  }

  @Override
  public void onFailure(String error) {
    DialogHelper.getInstance().showConfirmDialog(error, activity, new DialogCancelListener(this));
  }
}
