/*
 * Routes the fragment's bottom menu: position 0 plays the audio at voicePath, position 1 opens the
 * upload dialog, and any other position does nothing.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.views.BottomListDialog;

class UserFragmentBottomMenuListener implements BottomListDialog.OnItemClickListener {
    final UserFragment fragment;

    UserFragmentBottomMenuListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        if (position == 0) {
            fragment.playAudio(fragment.voicePath);
        } else if (position == 1) {
            fragment.showUploadDialog();
        }
    }
}
