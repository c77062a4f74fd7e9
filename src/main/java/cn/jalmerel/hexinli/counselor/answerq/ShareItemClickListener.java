/*
 * Turns a tap on a share dialog item into a ShareHelper.share call. It passes the tapped item's
 * index along with the question's title, content and AskProblemId, read from the detail activity
 * through the click listener.
 */
package cn.jalmerel.hexinli.counselor.answerq;

import cn.jalmerel.hexinli.counselor.utils.ShareHelper;

class ShareItemClickListener
        implements cn.jalmerel.hexinli.counselor.views.ShareBottomDialog.OnItemClickListener {
    final ShareClickListener clickListener;

    ShareItemClickListener(ShareClickListener shareclicklistener) {
        clickListener = shareclicklistener;
    }

    @Override
    public void onClick(int position) {
        ShareHelper.share(clickListener.activity, position, clickListener.activity.pageContent.getProblemTitle(), clickListener.activity.pageContent.getProblemContent(), 2, clickListener.activity.pageContent.getAskProblemId());
    }
}
