/*
 * Handles the two items of the audio upload dialog: item 0 starts recording and item 1 opens a
 * file picker. Each action runs only once write access to external storage is granted. Without
 * that permission, the fragment requests it with a different request code for each item (314 and
 * 33).
 */
package cn.jalmerel.hexinli.counselor.user;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.UploadAudioDialog;

class UserFragmentAudioSelectListener implements UploadAudioDialog.OnSelectItemListener {
    final UserFragment fragment;

    UserFragmentAudioSelectListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(int position) {
        // The permission is checked up front, so positions other than 0 and 1 still run the check
        // but then do nothing.
        int permission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (position == 0) {
            if (permission == PackageManager.PERMISSION_DENIED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        314);
            } else {
                fragment.startRecording();
            }
        } else if (position == 1) {
            if (permission == PackageManager.PERMISSION_DENIED) {
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        33);
            } else {
                Logger.log("无需申请权限...");
                fragment.openFilePicker();
            }
        }
    }
}
