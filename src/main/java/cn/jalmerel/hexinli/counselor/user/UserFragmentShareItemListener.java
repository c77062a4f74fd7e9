/*
 * Shares a fixed title and content, read from string resources, when an item in the share dialog
 * is picked. The picked position goes to ShareHelper.share unchanged, together with the host
 * activity cast to BaseActivity and the constants 3 and 0.
 */
package cn.jalmerel.hexinli.counselor.user;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.ShareHelper;
import cn.jalmerel.hexinli.counselor.views.ShareBottomDialog;

class UserFragmentShareItemListener implements ShareBottomDialog.OnItemClickListener {
    final UserFragment fragment;

    UserFragmentShareItemListener(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int position) {
        String title = fragment.getResources().getString(R.string.share_title);
        String content = fragment.getResources().getString(R.string.share_content);
        ShareHelper.share((BaseActivity) fragment.getActivity(), position, title, content, 3, 0);
    }
}
