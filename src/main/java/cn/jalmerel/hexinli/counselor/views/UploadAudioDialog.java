/*
 * A bottom list of two fixed choices that reports the picked position, 0 or 1, to its own
 * listener.
 */
package cn.jalmerel.hexinli.counselor.views;

/**
 * How to give the voice introduction: 0 record it now, 1 pick an audio file.
 */
public class UploadAudioDialog extends BottomListDialog {

    public interface OnSelectItemListener {
        void onSelect(int position);
    }

    private OnSelectItemListener mOnSelectItemListener;

    public void setmOnSelectItemListener(OnSelectItemListener listener) {
        this.mOnSelectItemListener = listener;
    }

    @Override
    protected String[] getItems() {
        return new String[]{"录音", "选择音频文件"};
    }

    @Override
    protected void onItemClick(int position) {
        // 取消 never gets here, since ItemClick skips negative positions; with no listener set, the
        // pick is dropped.
        if (mOnSelectItemListener != null) {
            mOnSelectItemListener.onSelect(position);
        }
    }
}
