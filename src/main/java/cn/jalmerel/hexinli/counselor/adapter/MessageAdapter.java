/*
 * Shows the user's messages in a ListView and lets each row be deleted after a confirmation. A
 * row's delete control gets a MessageDeleteClickListener, which calls deleteMessage. That opens a
 * confirm dialog whose MessageDeleteConfirmListener calls requestDelete. The server reply reaches
 * MessageDeleteCallback, which edits this adapter's list or asks the MVCHelper to reload. The
 * package-private fields messages, loader and activity are shared with those three classes.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.message.MessagePageContent;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.TimeFormatter;

import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter extends BaseAdapter implements IDataAdapter {

    List<MessagePageContent> messages = new ArrayList<>();
    private Context context;
    MVCHelper loader;
    /**
     * Taken from the top of ActivityStack when the adapter is built, so construct it while the
     * hosting BaseActivity is on top; the confirm dialog and the delete callback use it for the
     * loading indicator and toasts.
     */
    final BaseActivity activity;
    /**
     * Counts refresh loads; the RefreshListener is only called once this passes 2.
     */
    public int refreshCount = 0;
    private RefreshListener listener;

    @Override
    public void notifyDataChanged(Object o, boolean isRefresh) {
        setMessages((List<MessagePageContent>) o, isRefresh);
    }

    public MessageAdapter(Context context, MVCHelper loader) {
        this.context = context;
        this.loader = loader;
        activity = (BaseActivity) ActivityStack.getInstance().getTopActivity();
    }

    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // No view holder is used, so the child views are looked up again on every bind.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_message_list_item, parent, false);
        }

        TextView content = (TextView) view.findViewById(R.id.tv_content);
        TextView time = (TextView) view.findViewById(R.id.tv_time);
        View dot = view.findViewById(R.id.dot);
        final View delete = view.findViewById(R.id.tv_delete);

        if (messages.get(position) != null) {
            content.setText(messages.get(position).getMessageContent());
            // The send time must parse as year-month-day hour:minute:second; if it does not, the
            // stack trace is printed and the time text keeps whatever the recycled view last
            // showed.
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdr.parse(messages.get(position).getSendTime());

                time.setText(TimeFormatter.formatMessageTime(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The dot marks unread messages.
            if (messages.get(position).getIsRead()) {
                dot.setVisibility(View.GONE);
            } else {
                dot.setVisibility(View.VISIBLE);
            }

            // A new listener is attached on every bind so that it carries this row's current
            // position.
            delete.setOnClickListener(new MessageDeleteClickListener(this, position));
        }
        return view;
    }

    void  deleteMessage(final MessagePageContent msg, final int position) {
        // Nothing happens for a null message or an id of -1 or lower; otherwise the delete waits
        // until the user confirms.
        if (msg == null || msg.getUserMessageId() <= -1) return;
        DialogHelper.getInstance().showConfirmCancelDialog("确定要删除该条消息吗?", activity, new MessageDeleteConfirmListener(this, msg, position));
    }

    void requestDelete(int id, final int position) {
        // Posts the message id as UserMessageId; the callback shows the loading indicator and
        // decides what the list does on success.
        ApiRequest request = new ApiRequest(true, "OtherUserInfo.aspx?action=DelMessage",
                new String[][]{{"UserMessageId", id + ""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).build().execute(new MessageDeleteCallback(this, position));
    }

    public void setMessages(List<MessagePageContent> messages, boolean isRefresh) {
        // Each refresh clears the list and bumps refreshCount. The first and second refresh only
        // clear, and from the third on (count 3, 4, ...) the listener is told. Loads that are not
        // refreshes just append.
        if (isRefresh) {
            ++refreshCount;
            this.messages.clear();
            if (refreshCount > 2) {
                Logger.error("111111111>>>>>>>>");
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        }
        this.messages.addAll(messages);
        this.notifyDataSetChanged();
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    public List<MessagePageContent> getMessages() {
        return messages;
    }

    public interface RefreshListener {
        public void onRefresh();
    }
}
