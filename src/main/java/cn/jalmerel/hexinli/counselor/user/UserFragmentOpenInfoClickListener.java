/*
 * Click handler that starts UserInfoActivity from the host activity. getActivity() must not be
 * null when the click arrives.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class UserFragmentOpenInfoClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserFragmentOpenInfoClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserInfoActivity.class));
    }
}
