/*
 * A bottom list of ShareHelper's platform names whose pick goes to its own listener, so positions
 * line up with the platform argument of ShareHelper.share.
 */
package cn.jalmerel.hexinli.counselor.views;

import cn.jalmerel.hexinli.counselor.utils.ShareHelper;

/**
 * Where to share: the platforms of ShareHelper, by position.
 */
public class ShareBottomDialog extends BottomListDialog {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener shareClickListener;

    /**
     * Overloads the base setter with another interface; the base listener is never reached,
     * because onItemClick is overridden.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.shareClickListener = listener;
    }

    @Override
    protected String[] getItems() {
        return ShareHelper.PLATFORM_NAMES;
    }

    @Override
    protected void onItemClick(int position) {
        if (shareClickListener != null) {
            shareClickListener.onClick(position);
        }
    }
}
