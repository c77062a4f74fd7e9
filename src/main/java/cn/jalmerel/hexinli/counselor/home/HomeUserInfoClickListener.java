/*
 * Opens UserInfoActivity on click, using the home fragment's hosting activity as the context, so
 * the fragment must be attached.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.user.UserInfoActivity;

class HomeUserInfoClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeUserInfoClickListener(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), UserInfoActivity.class));
  }
}
