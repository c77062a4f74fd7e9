package cn.jalmerel.hexinli.counselor.views;

import android.view.Gravity;

/**
 * What to do with a chosen photo, in the middle of the screen: 0 view it, 1 choose another.
 */
public class CenterDialog extends BottomListDialog {

    public interface OnSelectItemListener {
        void onSelect(int index);
    }

    private OnSelectItemListener mOnSelectItemListener;

    public void setmOnSelectItemListener(OnSelectItemListener listener) {
        this.mOnSelectItemListener = listener;
    }

    @Override
    protected String[] getItems() {
        // The items are fixed, so setDataList has no effect; their order gives the index onSelect
        // receives.
        return new String[]{"查看图片", "重新选择"};
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onItemClick(int position) {
        // Only mOnSelectItemListener hears of picks; a listener set with setItemClickListener is
        // never called.
        if (mOnSelectItemListener != null) {
            mOnSelectItemListener.onSelect(position);
        }
    }
}
