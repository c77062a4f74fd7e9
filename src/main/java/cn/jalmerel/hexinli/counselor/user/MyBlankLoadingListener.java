package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

import cn.jalmerel.hexinli.counselor.adapter.BlankAdapter;

class MyBlankLoadingListener implements BlankAdapter.BlankStateListener {

    final MyBlankActivity activity;

    MyBlankLoadingListener(MyBlankActivity activity) {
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
