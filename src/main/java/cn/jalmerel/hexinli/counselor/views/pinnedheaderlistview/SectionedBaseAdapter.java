/*
 * Flattens sections into list positions: each section takes one header row followed by its item
 * rows. locate maps a flat position to a section and an index within it. Every BaseAdapter call
 * goes through locate, so subclasses work only in section coordinates. The two view types keep
 * header and item views from being recycled into each other.
 */
package cn.jalmerel.hexinli.counselor.views.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter made of sections: each section shows its header row and then its item rows.
 * Subclasses give the sections; the flat list positions are worked out here.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The 1 is the section's header row.
            count += 1 + getCountForSection(section);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] at = locate(position);
        // Header rows have no item, so they give null here and id 0 below.
        return at[1] < 0 ? null : getItem(at[0], at[1]);
    }

    @Override
    public long getItemId(int position) {
        int[] at = locate(position);
        return at[1] < 0 ? 0 : getItemId(at[0], at[1]);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] at = locate(position);
        return at[1] < 0 ? getSectionHeaderView(at[0], convertView, parent)
                : getItemView(at[0], at[1], convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two TYPE_ values; getItemViewType only returns 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * {section, position in the section}, the position being -1 for the section's header.
     */
    private int[] locate(int position) {
        // Walks the sections adding up each one's size, so every call costs time in proportion to
        // the section count. Example: with sections of 2 and 3 items, positions 0–2 belong to
        // section 0 and 3–6 to section 1; position 3 gives {1, -1} and position 4 gives {1, 0}.
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int size = 1 + getCountForSection(section);
            if (position < start + size) {
                return new int[]{section, position - start - 1};
            }
            start += size;
        }
        // Reached for any position at or beyond getCount, with start then equal to that count.
        throw new IndexOutOfBoundsException("position " + position + " of " + start);
    }
}
