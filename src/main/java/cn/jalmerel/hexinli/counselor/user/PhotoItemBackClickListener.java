/*
 * Back button handler in PhotoItemFragment; a click finishes the host activity, which closes the
 * whole screen and not just the fragment.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;

class PhotoItemBackClickListener implements View.OnClickListener {

    final PhotoItemFragment fragment;

    PhotoItemBackClickListener(PhotoItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
