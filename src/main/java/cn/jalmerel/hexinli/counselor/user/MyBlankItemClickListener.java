/*
 * Row click handler for the blacklist. It records the tapped entry and asks for confirmation
 * before BlacklistRemoveConfirmListener removes it.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.View;
import android.widget.AdapterView;

import cn.jalmerel.hexinli.counselor.utils.DialogHelper;

class MyBlankItemClickListener implements AdapterView.OnItemClickListener {

    final MyBlankActivity activity;

    MyBlankItemClickListener(MyBlankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry is kept on the activity because the confirm listener reads its user id later.
        activity.blankPage = activity.adapter.getBlanks().get(position);

        // A null entry shows no dialog.
        if (activity.blankPage != null) {
            DialogHelper.getInstance().showConfirmCancelDialog("确定要将该用户从我的黑名单中移除吗?",
                    activity, new BlacklistRemoveConfirmListener(this));
        }
    }
}
