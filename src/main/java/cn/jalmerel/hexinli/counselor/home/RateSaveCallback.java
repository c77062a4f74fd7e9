/*
 * Saves the rate setting with a loading indicator shown. On success it refreshes user info, shows
 * a saved toast and closes the screen 700 ms later. A failure only shows a toast and leaves the
 * screen open.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.callback.StringCallback;

class RateSaveCallback extends StringCallback {
  final RateSetingActivity activity;

  RateSaveCallback(RateSetingActivity activity){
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
    activity.updateUserInfo();
    activity.showToast("保存成功");
    // Finishing 700 ms later lets the success toast appear while the rate screen is still showing.
    new Handler().postDelayed(new RateFinishTask(this), 700);
  }

  @Override
  public void onFailure(String error) {
    activity.showToast(error);
  }
}
