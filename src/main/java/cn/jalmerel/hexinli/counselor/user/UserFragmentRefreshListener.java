/*
 * Pull-to-refresh handler. Each swipe asks the activity to update user info and passes a new
 * UserFragmentRefreshCallback, whose onComplete clears the spinner on the fragment's swipe layout.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;

class UserFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final UserFragment fragment;
    final BaseActivity activity;

    UserFragmentRefreshListener(UserFragment fragment, BaseActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.updateUserInfo(new UserFragmentRefreshCallback(fragment));
    }
}
