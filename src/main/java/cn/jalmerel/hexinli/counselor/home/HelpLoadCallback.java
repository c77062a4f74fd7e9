/*
 * Loads the help page list, keeps the entries on the activity for HelpItemClickListener, and binds
 * them to the list view through a new HelpAdapter. A 300 ms delayed task shows loading only for
 * slower requests.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Handler;

import cn.jalmerel.hexinli.counselor.adapter.HelpAdapter;
import cn.jalmerel.hexinli.counselor.bean.home.HelpRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;

class HelpLoadCallback extends GsonCallback<HelpRoot> {
  /**
   * Read by HelpLoadTimeoutTask. It is set to true in onAfter, so the delayed loading indicator is
   * skipped once the request completes.
   */
  boolean loaded;
  final HelpeActivity activity;

  HelpLoadCallback(HelpeActivity activity){
    this.activity = activity;
  }

  @Override
  public void onBefore(okhttp3.Request request, int id) {
    super.onBefore(request, id);
    new Handler().postDelayed(new HelpLoadTimeoutTask(this), 300);
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    loaded = true;
    activity.dismissLoading();
  }

  @Override
  public void onResponse(final HelpRoot response, int id) {
    // A null response or null content leaves helpPages and the list view unchanged.
    if(response != null && response.getPageContent() != null){
      activity.helpPages = response.getPageContent();
      HelpAdapter adapter = new HelpAdapter(response.getPageContent(), activity.getApplicationContext());
      activity.helpListView.setAdapter(adapter);
    }
  }

  @Override
  public void onFailure(String error) {
    activity.showToast(error);
  }
}
