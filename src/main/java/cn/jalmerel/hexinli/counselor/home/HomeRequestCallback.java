/*
 * Wraps a home-screen request with the host activity's loading indicator. On success it discards
 * the response body and only asks the activity to update user info; on failure it shows the error
 * as a toast.
 */
package cn.jalmerel.hexinli.counselor.home;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

class HomeRequestCallback extends StringCallback {
  final HomeFragment fragment;

  HomeRequestCallback(HomeFragment fragment){
    this.fragment = fragment;
  }

  /**
   * Every callback here casts getActivity() to BaseActivity, so the fragment must be hosted by a
   * BaseActivity subclass.
   */
  @Override
  public void onBefore(okhttp3.Request request, int id) {
    super.onBefore(request, id);
    ((BaseActivity) fragment.getActivity()).showDefaultLoading();
  }

  @Override
  public void onAfter(int id) {
    super.onAfter(id);
    ((BaseActivity) fragment.getActivity()).dismissLoading();
  }

  @Override
  public void onResponse(String response, int id) {
    ((BaseActivity) fragment.getActivity()).updateUserInfo();
  }

  @Override
  public void onFailure(String error) {
    ToastUtils.show(fragment.getActivity(), error);
  }
}
