/*
 * Refreshes the signed-in user's full info. It stores the response content in preferences under
 * "user_info", has the application reload user info, then posts the integer 1 on the default
 * EventBus for subscribers. onAfter stops the home pull-to-refresh spinner if it is running.
 */
package cn.jalmerel.hexinli.counselor.home;

import cn.jalmerel.hexinli.counselor.GyApplication;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoContent;
import cn.jalmerel.hexinli.counselor.bean.user.UserAllInfoRoot;
import cn.jalmerel.hexinli.counselor.callback.GsonCallback;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.PreferenceUtils;

class UserInfoCallback extends GsonCallback<UserAllInfoRoot> {
  final HomeFragment fragment;

  UserInfoCallback(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onResponse(UserAllInfoRoot response, int id) {
    UserAllInfoContent content = response.getOtherContent();
    // The content is stored first, so the application reload and the event both happen after the
    // new content has been saved.
    PreferenceUtils.setPrefObject(fragment.getActivity(), "user_info", content);
    GyApplication.instance.loadUserInfo();
    org.greenrobot.eventbus.EventBus.getDefault().post(1);
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    // setRefreshing(false) is called only while the spinner is showing, so a request that was not
    // started by a swipe leaves the layout alone.
    if(fragment.swipeRefresh.isRefreshing()){
      fragment.swipeRefresh.setRefreshing(false);
    }
  }

  @Override
  public void onFailure(String error) {
    // A failure is only logged; the user sees no message and the stored info stays as it was.
    Logger.error("登陆用户所有信息获取失败，" + error);
  }
}
