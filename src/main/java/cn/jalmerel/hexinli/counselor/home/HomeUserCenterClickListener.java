/*
 * Opens UserCenterActivity on click, using the home fragment's hosting activity as the context, so
 * the fragment must be attached.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.view.View;

import cn.jalmerel.hexinli.counselor.user.UserCenterActivity;

class HomeUserCenterClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeUserCenterClickListener(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(new Intent(fragment.getActivity(), UserCenterActivity.class));
  }
}
