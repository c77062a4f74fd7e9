/*
 * Keeps MyBlankActivity's emptyView in step with the list: onEmpty shows the view and onNotEmpty
 * hides it with GONE, so it takes no space.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.adapter.BlankAdapter;

class MyBlankStateListener implements BlankAdapter.BlankStateListener {

    final MyBlankActivity activity;

    MyBlankStateListener(MyBlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotEmpty() {
        activity.emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onEmpty() {
        activity.emptyView.setVisibility(View.VISIBLE);
    }
}
