/*
 * A home-fragment click listener whose onClick body is empty, so clicks on its view change
 * nothing.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

class HomeEmptyClickListener implements View.OnClickListener {
  final HomeFragment fragment;

  HomeEmptyClickListener(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
  }
}
