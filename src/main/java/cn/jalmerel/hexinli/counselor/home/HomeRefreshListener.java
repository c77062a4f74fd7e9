/*
 * Responds to a swipe-to-refresh gesture on the home screen by having the fragment request the
 * user's info again.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.support.v4.widget.SwipeRefreshLayout;

class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final HomeFragment fragment;

  HomeRefreshListener(HomeFragment fragment){
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.requestUserInfo();
  }
}
