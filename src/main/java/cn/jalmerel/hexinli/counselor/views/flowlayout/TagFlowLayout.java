package cn.jalmerel.hexinli.counselor.views.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of checkable tags made by a TagAdapter. A tap on a tag (or performChildClick)
 * toggles it in and out of the selected set and then tells the OnTagClickListener; while the
 * layout is disabled, taps do nothing.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        /**
         * view is the adapter's view of the tag, whose TagView is parent.getChildAt(position) and
         * is already toggled.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * A TreeSet so getSelectedList lists positions in ascending order.
     */
    private final Set<Integer> selected = new TreeSet<>();
    private float touchX;
    private float touchY;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Tags get no listeners of their own; the layout takes the tap and finds the tag by
        // coordinates in performClick.
        setClickable(true);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // adapter must not be null. An adapter set on two layouts notifies only the last one.
        adapter.setLayout(this);
        changeAdapter();
    }

    /**
     * Makes one TagView per item, with the margins and size the item's view asks for; the
     * selection starts empty.
     */
    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        // Old positions may point at different items now, so the selection is dropped.
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            MarginLayoutParams outer;
            if (lp instanceof MarginLayoutParams) {
                // Copying moves the item's margins and size onto the TagView, which is the direct
                // child this layout measures.
                outer = new MarginLayoutParams((MarginLayoutParams) lp);
            } else if (lp != null) {
                outer = new MarginLayoutParams(lp);
            } else {
                outer = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            TagView tagView = new TagView(getContext());
            // Lets the inner view take the TagView's checked state for its state lists.
            view.setDuplicateParentStateEnabled(true);
            tagView.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(tagView, outer);
        }
    }

    public Set<Integer> getSelectedList() {
        // A copy: changing it does not change the selection.
        return new TreeSet<>(selected);
    }

    /**
     * Toggles the tag at position as a tap does, then calls the listener.
     */
    public void performChildClick(TagView child, int position) {
        if (child.isChecked()) {
            child.setChecked(false);
            selected.remove(position);
        } else {
            child.setChecked(true);
            selected.add(position);
        }
        if (onTagClickListener != null) {
            // The listener runs after the toggle, and its return value is not used.
            onTagClickListener.onTagClick(child.getTagView(), position, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift point is kept; performClick runs after ACTION_UP and hit-tests with it.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Bounds exclude margins, so a tap in a margin selects nothing; invisible and gone
            // tags are skipped.
            if (child.getVisibility() == VISIBLE && touchX >= child.getLeft() && touchX < child.getRight()
                    && touchY >= child.getTop() && touchY < child.getBottom()) {
                // The cast holds because changeAdapter adds only TagViews.
                performChildClick((TagView) child, i);
                // Returns true even when super.performClick had no listener to run.
                return true;
            }
        }
        return handled;
    }
}
