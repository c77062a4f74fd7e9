package cn.jalmerel.hexinli.counselor.home;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.callback.StringCallback;
import cn.jalmerel.hexinli.counselor.utils.ToastUtils;

/**
 * The host activity must be a BaseActivity, because every callback casts getActivity() to it.
 */
class HomeRequestCallback extends StringCallback {
  final HomeFragment fragment;

  HomeRequestCallback(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onStart(okhttp3.aj request, int id) {
    super.onStart(request, id);
    ((BaseActivity) fragment.getActivity()).showDefaultLoading();
  }

  @Override
  public void onFinish(int id) {
    super.onFinish(id);
    ((BaseActivity) fragment.getActivity()).dismissLoading();
  }

  /**
   * A business error reply leads to a user info refresh instead of an error message.
   */
  @Override
  public void onBusinessError(String response, int id) {
    ((BaseActivity) fragment.getActivity()).updateUserInfo();
  }

  @Override
  public void onError(String error) {
    ToastUtils.show(fragment.getActivity(), error);
  }
}
