// Stand-in for jaydenxiao's ExpandableTextView: text folded to a few lines (ending in an ellipsis) that unfolds
// and folds again on a tap; it takes taps only when there is more text than the folded lines show. With a list
// position, the unfolded state of each row is kept across view recycling.
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    private static final int FOLDED_LINES = 3;
    /** Text of each unfolded list row, by position. */
    private static final SparseArray<String> unfoldedRows = new SparseArray<String>();

    private int position = -1;
    private boolean unfolded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                unfolded = !unfolded;
                if (position >= 0) {
                    if (unfolded) {
                        unfoldedRows.put(position, getText().toString());
                    } else {
                        unfoldedRows.remove(position);
                    }
                }
                fold();
            }
        });
        fold();
    }

    public void setText(String text) {
        position = -1;
        unfolded = false;
        super.setText(text);
        fold();
    }

    public void setText(String text, int position) {
        this.position = position;
        unfolded = text != null && text.equals(unfoldedRows.get(position));
        super.setText(text);
        fold();
    }

    private void fold() {
        setMaxLines(unfolded ? Integer.MAX_VALUE : FOLDED_LINES);
        setEllipsize(unfolded ? null : TextUtils.TruncateAt.END);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout != null && layout.getLineCount() > 0) {
            setClickable(unfolded ? layout.getLineCount() > FOLDED_LINES
                    : layout.getEllipsisCount(layout.getLineCount() - 1) > 0);
        }
    }
}
