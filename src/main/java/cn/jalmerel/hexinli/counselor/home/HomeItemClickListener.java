/*
 * Forwards a tapped row's position to the fragment's openMenuItem, which decides what that row
 * opens. The view and id arguments are not used.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击事件
 */
class HomeItemClickListener implements AdapterView.OnItemClickListener {
  final HomeFragment fragment;

  HomeItemClickListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.openMenuItem(position);
  }
}
