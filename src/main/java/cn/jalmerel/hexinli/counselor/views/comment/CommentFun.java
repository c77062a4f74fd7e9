package cn.jalmerel.hexinli.counselor.views.comment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.utils.input.ButtonInputBinder;

import java.util.ArrayList;

/**
 * Comment lines under an answer, and the reply box.
 */
public class CommentFun {

    /**
     * The reply being typed. It outlives the reply box, so a reply that failed to send comes back
     * the next time the box opens; the send callbacks clear it once a reply has gone.
     */
    public static String inputContent;

    /**
     * Told the text when 发送 is pressed.
     */
    public static abstract class InputCommentListener {
        public void onCommitComment(String content) {
        }
    }

    /**
     * Fills commentList with one line per comment, "commentator 回复 receiver：content", each part
     * tappable through tagHandler, and hides the list when there are none. btnComment, the row's
     * comment button, is left as the row set it.
     */
    public static void parseCommentList(Activity activity, ArrayList<Comment> comments, LinearLayout commentList,
                                        View btnComment, CustomTagHandler tagHandler) {
        // The list is cleared first, so filling it again does not repeat older lines.
        commentList.removeAllViews();
        // Names and text are HTML-escaped, so a < or & a user typed shows as text and opens no
        // tag.
        for (Comment comment : comments) {
            // Wrapped in a span: a line that starts with an unknown tag has that tag closed late.
            String html = "<span><" + CustomTagHandler.COMMENTATOR + ">" + TextUtils.htmlEncode(comment.mCommentator.mName)
                    + "</" + CustomTagHandler.COMMENTATOR + "> 回复 <" + CustomTagHandler.RECEIVER + ">"
                    + TextUtils.htmlEncode(comment.mReceiver.mName) + "</" + CustomTagHandler.RECEIVER + ">：<"
                    + CustomTagHandler.CONTENT + ">" + TextUtils.htmlEncode(comment.mContent) + "</" + CustomTagHandler.CONTENT + "></span>";
            // One handler serves every line; it gets this comment just before fromHtml, which
            // calls it while parsing this line.
            tagHandler.setComment(comment);
            TextView line = new TextView(activity);
            line.setText(Html.fromHtml(html, null, tagHandler));
            // Without LinkMovementMethod, clickable spans in the line do not respond to taps.
            line.setMovementMethod(LinkMovementMethod.getInstance());
            commentList.addView(line);
        }
        commentList.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the reply box at the bottom of the screen, with the keyboard, holding the unsent draft
     * if there is one. 发送 is enabled only while the box holds text; it hands the text to the
     * listener and closes the box.
     */
    public static void inputComment(Activity activity, View anchor, User replier, User receiver,
                                    InputCommentListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.HORIZONTAL);
        box.setGravity(Gravity.CENTER_VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        EditText input = new EditText(activity);
        input.setHint("回复" + receiver.mName + "：");
        // The watcher is added before the draft is restored, so the setText below writes the same
        // text back to inputContent.
        input.addTextChangedListener(new DraftKeeper());
        if (inputContent != null) {
            input.setText(inputContent);
            input.setSelection(inputContent.length());
        }
        // Zero width with weight 1 lets the box take all the width the button leaves.
        box.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(activity);
        send.setText("发送");
        send.setOnClickListener(new SendClick(dialog, input, listener));
        box.addView(send);
        // The binder is attached after the draft is restored, so 发送 starts enabled when a draft is
        // there.
        new ButtonInputBinder(send).bindInputs(input);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The keyboard opens with the dialog, and the window resizes so the box stays above it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
    }

    private static class DraftKeeper implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the box leaves an empty string here, not null, so the next open restores it
            // as empty.
            inputContent = s.toString();
        }
    }

    private static class SendClick implements View.OnClickListener {
        private final Dialog dialog;
        private final EditText input;
        private final InputCommentListener listener;

        SendClick(Dialog dialog, EditText input, InputCommentListener listener) {
            this.dialog = dialog;
            this.input = input;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // inputContent still holds the text after the box closes, until the send callbacks
            // clear it.
            dialog.dismiss();
            listener.onCommitComment(input.getText().toString());
        }
    }
}
