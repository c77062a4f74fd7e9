/*
 * Click listener whose onClick does nothing; setting it on a view consumes clicks without acting
 * on them.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class UserFragmentNoOpClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserFragmentNoOpClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // no-op
    }
}
