/*
 * Click handler that opens UserCenterActivity. It needs the fragment to be attached, because the
 * Intent is built from getActivity().
 */
package cn.jalmerel.hexinli.counselor.user;

import android.content.Intent;
import android.view.View;

class UserFragmentOpenCenterClickListener implements View.OnClickListener {
    final UserFragment fragment;

    UserFragmentOpenCenterClickListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), UserCenterActivity.class));
    }
}
