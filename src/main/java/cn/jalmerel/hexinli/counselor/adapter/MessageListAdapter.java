/*
 * Binds a list of user messages to rows and drives the delete, block and reply actions on them.
 * getView builds each row and attaches listener objects that capture the row's data and position.
 * Those listeners call back into the adapter's package methods, which open dialogs and post
 * requests whose callbacks update the list or refresh the paging view. Pages arrive through
 * notifyDataChanged from the MVC paging helper: a refresh replaces the list, and any other page is
 * appended. The activity, paging view and list view are shared with those callbacks through
 * package fields.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.message.ReceiveMessageUserInfo;
import cn.jalmerel.hexinli.counselor.bean.message.SendMessageUserInfo;
import cn.jalmerel.hexinli.counselor.bean.message.UserMessagePageContent;
import cn.jalmerel.hexinli.counselor.utils.ActivityStack;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.DialogHelper;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.utils.TimeFormatter;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;
import cn.jalmerel.hexinli.counselor.views.comment.User;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;
import com.shizhefei.mvc.MVCHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageListAdapter extends BaseAdapter implements IDataAdapter{

    /**
     * Used for inflating rows, reading resources and loading images. The activity field below is
     * used for dialogs, loading and toasts.
     */
    private Context context;
    /**
     * Backing list shared with DeleteRequestCallback, which removes rows from it directly.
     * getMessages returns this same list.
     */
    private List<UserMessagePageContent> messages=new ArrayList<>();
    /**
     * Refreshed after a reply is sent, or when a delete leaves at most one row.
     */
    MVCHelper pagingView;
    ListView listView;
    /**
     * Taken from the top of the activity stack at construction and replaced when a reply box
     * opens. The cast means a top activity that is not a BaseActivity throws ClassCastException.
     */
    BaseActivity activity;
    /**
     * The loading indicator a reply shows while it is being sent (ConditionalRunnable): the
     * activity's default loading dialog.
     */
    final Loader loader = new Loader();
    private OnEmptyListener emptyListener;
    /**
     * Counts refreshes seen by appendMessages. It is public, so callers can read or reset it.
     */
    public int refreshCount=0;
    public MessageListAdapter(Context context,MVCHelper pagingView, ListView listView){
        this.context=context;
        this.pagingView=pagingView;
        this.listView=listView;
        activity=(BaseActivity)ActivityStack.getInstance().getTopActivity();
    }
    @Override
    public int getCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Each row is inflated once and reused. The holder stored as the view's tag saves
        // repeating the view lookups.
        if (convertView == null){
            convertView=LayoutInflater.from(context).inflate(R.layout.fragment_user_message_list_item, parent,false);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Only the last row gets the bottom-line background. Every other row is reset to plain
        // white, because a recycled view may have been the last row before.
        if (position==(messages.size()-1)){
            convertView.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        }else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        if (messages.get(position)!=null){
            UserMessagePageContent content = messages.get(position);
            // Send times are parsed as "yyyy-MM-dd HH:mm:ss". A time that doesn't match is only
            // logged, and the time text is left as it was.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(content.getSendTime());
                holder.timeView.setText(TimeFormatter.formatMessageTime(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String text=content.getMessageContent();
            // An empty body clears the text a recycled row showed.
            holder.contentView.setText(StringUtils.isEmptyString(text) ? "" : Html.fromHtml(text));
            SendMessageUserInfo sender=content.getSendMessageUserInfo();
            ReceiveMessageUserInfo receiver=content.getReceiveMessageUserInfo();
            Logger.error("sender--------------->"+sender);
            Logger.error("receiver--------------->"+receiver);
            // Received message: the unread dot shows only when the message is unread, and the
            // reply view is enabled with a listener for this sender. An empty display name falls
            // back to a label built from the sender's ZXID.
            if (sender!=null){
                if (content.getIsRead()){
                    holder.dotView.setVisibility(View.GONE);
                }else {
                    holder.dotView.setVisibility(View.VISIBLE);
                }
                String senderName= StringUtils.isEmptyString(sender.getShowUserName()) ? "和心理用户("+ sender.getUserZXID()+")"
                        : sender.getShowUserName();
                String msgStr="收到<font color='#02da90'>"+senderName+"</font>的消息";
                holder.titleView.setText(Html.fromHtml(msgStr));
                Glide.with(context).load(sender.getUserPhotoSmall())
                        .placeholder(R.drawable.my_default_avatar_icon)
                        .transform(new CircleCropTransformation(context))
                        .into(holder.photoView);
                holder.commentView.setOnClickListener(new SenderClickListener(this,sender));
                holder.commentView.setVisibility(View.VISIBLE);
            }
            // Sent message: the unread dot is hidden and the reply view becomes invisible. This
            // runs after the sender branch, so if both are set, the receiver's title, photo and
            // visibility win.
            if (receiver!=null){
                holder.dotView.setVisibility(View.GONE);
                String receiverName= StringUtils.isEmptyString(receiver.getShowUserName()) ? "和心理用户("+ receiver.getUserZXID()+")"
                        : receiver.getShowUserName();
                String msgStr="发给<font color='#02da90'>"+receiverName+"</font>的消息";
                holder.titleView.setText(Html.fromHtml(msgStr));
                Glide.with(context).load(receiver.getUserPhotoSmall())
                        .placeholder(R.drawable.my_default_avatar_icon)
                        .transform(new CircleCropTransformation(context))
                        .into(holder.photoView);
                holder.commentView.setVisibility(View.INVISIBLE);
            }
            // New listeners capture this binding's content and position, replacing the ones left
            // on the view by its earlier row.
            holder.deleteView.setOnClickListener(new DeleteClickListener(this,content,position));
            holder.joinBlankView.setOnClickListener(new JoinBlankClickListener(this,sender,receiver,content,position));
        }
        return convertView;
    }
    /**
     * First step of deleting. Confirming the dialog leads to deleteMessage through
     * DeleteConfirmCallback.
     */
    void showDeleteConfirm(int messageId, int position){
        DialogHelper.getInstance().showConfirmCancelDialog("确定要删除该条消息吗?",activity,new DeleteConfirmCallback(this,messageId,position));
    }
    /**
     * The message id and position travel through the dialog so the row can be removed once the
     * block succeeds.
     */
    void addBlank(int senderId, final int messageId, final int position){
        DialogHelper.getInstance().showConfirmCancelDialog(context.getResources().getString(R.string.add_to_blank_prompt),activity,new AddBlankDialogCallback(this,senderId,messageId,position));
    }
    /**
     * Posts the delete for the given id. DeleteRequestCallback then removes the row at position or
     * refreshes the page. isShowProgress only controls whether a progress dialog appears.
     */
    void deleteMessage(int messageId, final int position, boolean isShowProgress){

        ApiRequest request=new ApiRequest(true,"OtherUserInfo.aspx?action=DelMessage",
                new String[][]{{"UserMessageId",messageId+""}});
        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).build().execute(new DeleteRequestCallback(this,isShowProgress,position));

    }

    /**
     * Row view references, looked up once per inflated row.
     */
    public static class ViewHolder {
        public TextView timeView;
        public TextView titleView;
        public TextView contentView;
        public ImageView photoView;
        public View commentView;
        public View deleteView;
        public View photoContainer;
        public View dotView;
        public View joinBlankView;
        public ViewHolder(View view) {
            timeView=view.findViewById(R.id.tv_time);
            titleView=view.findViewById(R.id.tv_title);
            contentView=view.findViewById(R.id.tv_content);
            photoView=view.findViewById(R.id.iv_user_photo);
            commentView=view.findViewById(R.id.tv_comment);
            photoContainer=view.findViewById(R.id.photo_container);
            dotView=view.findViewById(R.id.view_dot);
            deleteView=view.findViewById(R.id.tv_delete);
            joinBlankView=view.findViewById(R.id.tv_join_blank);
        }
    }
    /**
     * Re-reads the top activity so that the reply box, and later loading and toasts, use the
     * current top activity. The typed reply goes to SendCommentListener for this sender.
     */
    void showCommentInput(SendMessageUserInfo sender, View view){
        activity=(BaseActivity)ActivityStack.getInstance().getTopActivity();
        User user=new User(111111,"");
        User sendUser=new User(22222,sender.getShowUserName());
        CommentFun.inputComment(activity,view,user,sendUser,new SendCommentListener(this,sender));
    }
    /**
     * Called by SendCommentListener. SendMessageRequestCallback refreshes the list after a
     * successful send.
     */
    void executeRequest(ApiRequest request){

        com.zhy.http.okhttp.OkHttpUtils.post().url(request.url).params(request.body).build().execute(new SendMessageRequestCallback(this));
    }
    /**
     * On refresh the list is cleared before the page is added. From the third refresh on, the
     * empty listener also fires when the page is empty.
     */
    public void appendMessages(List<UserMessagePageContent> pageContent, boolean refresh){
       if (refresh){
           refreshCount++;
           messages.clear();
           // The empty listener runs while the list is already cleared, before the page is added
           // and the view is notified.
           if(refreshCount > 2 && pageContent.isEmpty()){
               Logger.error("111111111>>>>>>>>" );
               if(emptyListener != null){
                   emptyListener.onEmpty();
               }
           }
       }
       messages.addAll(pageContent);
       notifyDataSetChanged();
    }
    @Override
    public void notifyDataChanged(Object result, boolean isRefresh) {
        // The result must be a List, or this cast throws. Its elements are not checked here, so a
        // list holding other types fails only where its elements are read.
        List<UserMessagePageContent> pageContent = (List<UserMessagePageContent>) result;
        appendMessages(pageContent, isRefresh);
    }
    public void setOnEmptyListener(MessageListAdapter.OnEmptyListener listener){
        emptyListener = listener;
    }

    public List<UserMessagePageContent> getMessages() {
        return messages;
    }

    /**
     * Shows loading through whichever activity the adapter holds when show is called, not the one
     * held at construction.
     */
    class Loader {
        void show() {
            activity.showDefaultLoading();
        }
    }

    /**
     * Set through setOnEmptyListener. Without a listener, empty pages are only logged.
     */
    public interface OnEmptyListener{
        public void onEmpty();
    }
}
