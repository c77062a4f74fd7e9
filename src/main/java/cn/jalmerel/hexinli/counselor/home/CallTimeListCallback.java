/*
 * Handles the response listing the counselor's consultation hours. It resets the activity's time
 * map and seven per-day hour lists, passes non-empty content to distributeHours, and then renders
 * the seven interval labels from index 0 to 6. When the content is empty, every label reads as
 * unavailable all day. onBefore schedules a 300 ms check that shows loading only while loaded is
 * still false, and onAfter sets that flag and dismisses the loading.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.bean.home.CallTimeListPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.CallTimeListRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CallTimeListCallback extends GsonCallback<CallTimeListRoot> {
  /**
   * Shared with CallTimeLoadTimeoutTask. It becomes true in onAfter, so the delayed check skips
   * showing loading for a request that has already finished.
   */
  boolean loaded;
  final CallTimeIntervalActivity activity;

  CallTimeListCallback(CallTimeIntervalActivity activity){
    this.activity = activity;
  }

  @Override
  public void onBefore(okhttp3.Request request, int id) {
    super.onBefore(request, id);
    // new Handler() binds to the calling thread's looper, so onBefore must run on a looper thread
    // for the 300 ms check to fire.
    new Handler().postDelayed(new CallTimeLoadTimeoutTask(this), 300);
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    loaded = true;
    activity.dismissLoading();
  }

  @Override
  public void onResponse(final CallTimeListRoot root, int id) {
    List<CallTimeListPageContent> content = root.getPageContent();
    // The collections are recreated on every response, so a reload does not keep hours left over
    // from an earlier response.
    activity.timeMap = new HashMap<>();
    activity.sundayHours = new ArrayList<>();
    activity.mondayHours = new ArrayList<>();
    activity.tuesdayHours = new ArrayList<>();
    activity.wednesdayHours = new ArrayList<>();
    activity.thursdayHours = new ArrayList<>();
    activity.fridayHours = new ArrayList<>();
    activity.saturdayHours = new ArrayList<>();

    // A null list and an empty list take the same branch: all seven labels get the unavailable
    // text.
    if (content != null && content.size() > 0) {
      activity.distributeHours(content);
      activity.showIntervals(0, activity.tvInterval1);
      activity.showIntervals(1, activity.tvInterval2);
      activity.showIntervals(2, activity.tvInterval3);
      activity.showIntervals(3, activity.tvInterval4);
      activity.showIntervals(4, activity.tvInterval5);
      activity.showIntervals(5, activity.tvInterval6);
      activity.showIntervals(6, activity.tvInterval7);
    } else {
      activity.tvInterval1.setText("全天不可咨询");
      activity.tvInterval2.setText("全天不可咨询");
      activity.tvInterval3.setText("全天不可咨询");
      activity.tvInterval4.setText("全天不可咨询");
      activity.tvInterval5.setText("全天不可咨询");
      activity.tvInterval6.setText("全天不可咨询");
      activity.tvInterval7.setText("全天不可咨询");
    }
  }

  @Override
  public void onFailure(String error) {
    // Only a toast is shown; the interval labels keep whatever text they had before.
    activity.showToast(error);
  }
}
