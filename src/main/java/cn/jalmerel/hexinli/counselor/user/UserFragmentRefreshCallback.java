/*
 * Completion hook for a user info update that stops the fragment's pull-to-refresh spinner. The
 * isRefreshing check leaves the layout untouched when no refresh is showing.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.base.BaseActivity;

class UserFragmentRefreshCallback implements BaseActivity.ActivityCallback {
    final UserFragment fragment;

    UserFragmentRefreshCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        if (fragment.swipeLayout.isRefreshing()) {
            fragment.swipeLayout.setRefreshing(false);
        }
    }
}
