/*
 * Click handler that opens UserAuthActivity from the fragment's activity. getActivity() must be
 * non-null here, so it works only while the fragment is attached.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class UserFragmentOpenAuthClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserFragmentOpenAuthClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserAuthActivity.class));
    }
}
