package cn.jalmerel.hexinli.counselor.views.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * Makes the view of each tag of a TagFlowLayout from a list, which it keeps (not a copy), so
 * notifyDataChanged shows the list as it is now.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    /**
     * Arrays.asList is backed by the array, so new values stored in it show up after
     * notifyDataChanged.
     */
    public TagAdapter(T[] datas) {
        this(Arrays.asList(datas));
    }

    public int getCount() {
        // A null list counts as no tags, so getItem is never called for it.
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Rebuilds the tags of the layout this adapter is set on.
     */
    public void notifyDataChanged() {
        // Before setAdapter this does nothing.
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }
}
