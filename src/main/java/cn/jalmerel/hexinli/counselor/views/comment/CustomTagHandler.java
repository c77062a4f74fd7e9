/*
 * Attaches a click span to each commentator, receiver or content element that Html.fromHtml meets
 * while parsing a comment line, so taps on those ranges reach the listener with that comment's
 * users. setComment must be called before each line is parsed, because each span captures the
 * comment that is current when its closing tag is seen. Opening and closing tags share the start
 * field, so the marked elements must not nest.
 */
package cn.jalmerel.hexinli.counselor.views.comment;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import org.xml.sax.XMLReader;

/**
 * Makes the parts of a comment line that CommentFun marks (commentator, receiver, content)
 * tappable: a tap tells the OnCommentClickListener which user, or which pair, it was. Names are
 * shown in blue.
 */
public class CustomTagHandler implements Html.TagHandler {

    public interface OnCommentClickListener {
        void onCommentatorClick(View view, User commentator);

        void onReceiverClick(View view, User receiver);

        void onContentClick(View view, User commentator, User receiver);
    }

    /**
     * Tag names used by the line's markup; any other tag reaching handleTag is ignored here.
     */
    static final String COMMENTATOR = "commentator";
    static final String RECEIVER = "receiver";
    static final String CONTENT = "content";

    private final OnCommentClickListener listener;
    /** The comment whose line is being parsed. */
    private Comment comment;
    /**
     * Output length when the last handled tag opened; the closing tag's span runs from here to the
     * current end.
     */
    private int start;

    public CustomTagHandler(Context context, OnCommentClickListener listener) {
        this.listener = listener;
    }

    void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!COMMENTATOR.equals(tag) && !RECEIVER.equals(tag) && !CONTENT.equals(tag)) {
            return;
        }
        if (opening) {
            start = output.length();
        } else {
            // EXCLUSIVE_EXCLUSIVE keeps text appended right after the element outside the span, so
            // it is not clickable along with it.
            output.setSpan(new PartClick(tag, comment), start, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class PartClick extends ClickableSpan {
        private final String part;
        private final Comment comment;

        PartClick(String part, Comment comment) {
            this.part = part;
            this.comment = comment;
        }

        @Override
        public void onClick(View widget) {
            // Any part other than commentator or receiver (the content) reports both users of the
            // comment.
            if (COMMENTATOR.equals(part)) {
                listener.onCommentatorClick(widget, comment.mCommentator);
            } else if (RECEIVER.equals(part)) {
                listener.onReceiverClick(widget, comment.mReceiver);
            } else {
                listener.onContentClick(widget, comment.mCommentator, comment.mReceiver);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(CONTENT.equals(part) ? Color.DKGRAY : Color.rgb(0x57, 0x6B, 0x95));
            // ClickableSpan underlines by default, so underlining is switched off; only the color
            // differs between names and content.
            ds.setUnderlineText(false);
        }
    }
}
