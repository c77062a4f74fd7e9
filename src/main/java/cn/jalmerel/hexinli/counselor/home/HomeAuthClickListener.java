/*
 * Starts UserAuthActivity on click. The fragment's hosting activity supplies the context, so the
 * fragment must be attached when the click happens.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.user.UserAuthActivity;

/**
 * 跳转认证页面
 */
class HomeAuthClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeAuthClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), UserAuthActivity.class));
  }
}
