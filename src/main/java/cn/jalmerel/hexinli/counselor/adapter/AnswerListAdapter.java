/*
 * Binds the answers to a question into a ListView. Each row shows one ListAnswer: the answerer's
 * avatar, name, certification title, time and text, followed by that answer's follow-ups built as
 * Comment objects. Data arrives through notifyDataChanged, the IDataAdapter entry point, or
 * through setAnswers directly. Each call either replaces or extends the held list, may signal the
 * LoadMoreListener, then redraws. The UserInfo passed to the constructor is the viewing user,
 * whose name goes on every follow-up in every row, while each answer's own user info names the
 * receiver.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.question.ListAnswer;
import cn.jalmerel.hexinli.counselor.bean.question.ListPump;
import cn.jalmerel.hexinli.counselor.bean.question.UserInfo;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;
import cn.jalmerel.hexinli.counselor.views.comment.Comment;
import cn.jalmerel.hexinli.counselor.views.comment.CommentFun;
import cn.jalmerel.hexinli.counselor.views.comment.CustomTagHandler;
import cn.jalmerel.hexinli.counselor.views.comment.User;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带头像的评论信息列表
 */
public class AnswerListAdapter extends BaseAdapter implements IDataAdapter {

    /**
     * Starts empty and is never reassigned, only cleared and appended to, so getAnswers hands out
     * the same live list the adapter draws from.
     */
    private List<ListAnswer> answers = new ArrayList<>();
    private Activity activity;
    private CustomTagHandler tagHandler;
    /**
     * The viewing user rather than the author of any answer; its display name becomes the
     * commentator on every follow-up in every row.
     */
    private UserInfo userInfo;
    private LoadMoreListener listener;
    private ListView listView;




    /**
     * The cast assumes the loader hands over a List<ListAnswer>; setAnswers uses isRefresh to
     * decide whether the old rows are dropped first.
     */
    @Override
    public void notifyDataChanged(Object o, boolean isRefresh) {
        setAnswers((List<ListAnswer>) o, isRefresh);
    }

    public AnswerListAdapter(Activity activity, UserInfo userInfo, CustomTagHandler tagHandler, ListView listView) {
        this.activity = activity;
        this.tagHandler = tagHandler;
        this.userInfo = userInfo;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return this.answers == null ? 0 : this.answers.size();
    }

    /**
     * Rows are not exposed as items here; callers read them through getAnswers instead.
     */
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
        View view;
        AnswerViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.activity_question_detail_list_item, parent, false);

            holder = new AnswerViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (AnswerViewHolder) view.getTag();
        }

        // Set on every bind, not just on inflation, because a recycled view can move between the
        // last slot and a middle one; only the last row gets the bottom-line drawable, the others
        // plain white.
        if (position == answers.size() - 1) {
            view.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        } else {
            view.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        ((ViewGroup) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        ListAnswer answer = answers.get(position);
        if (answer != null) {
            holder.time.setText(answer.getAddTime());
            holder.title.setText(answer.getAnswerContent());

            // With no user info on the answer, the name, avatar and title views keep whatever a
            // previous row put in them.
            UserInfo answerUser = answer.getUserInfo();
            if (answerUser != null) {
                String answerName = answer.getUserInfo().getShowUserName();
                // An empty display name falls back to a fixed label followed by the user's ZXID in
                // parentheses.
                holder.nickname.setText(StringUtils.isEmptyString(answerName) ?
                        "和心理咨询师("+answer.getUserInfo().getUserZXID()+")" : answerName);

                // The avatar is cropped to a circle, and the default icon shows until the image
                // arrives.
                Glide.with(activity)
                        .load(answer.getUserInfo().getUserPhotoSmall())
                        .transform(new CircleCropTransformation(activity))
                        .placeholder(R.drawable.my_default_avatar_icon)
                        .into(holder.photo);

                String titleText = answer.getUserInfo().getRenzhengTitle();
                // Cleared when there is no title, so a recycled row doesn't keep the last one's.
                holder.gradeText.setText(StringUtils.isEmptyString(titleText) ? "" : titleText);
            }

            // Each ListPump becomes one Comment from the viewing user to the answer's author, kept
            // in list order. With no pumps the list stays empty but is still handed to CommentFun,
            // together with this row's container, comment button and tag handler.
            String userName = userInfo.getShowUserName();
            List<ListPump> listPump = answer.getListPump();
            ArrayList<Comment> comment = new ArrayList<>();
            if (listPump != null && listPump.size() > 0) {
                for (ListPump pump : listPump) {
                    User commentator = new User(111111, userName);
                    String pumpContent = pump.getPumpContent();
                    // An answer without user info names no answerer.
                    User receiver = new User(222222, answerUser == null ? "" : answerUser.getShowUserName());

                    comment.add(new Comment(commentator, pumpContent, receiver));
                }
            }
            CommentFun.parseCommentList(activity, comment, holder.commentList, holder.commentButton, tagHandler);
        }

        return view;
    }

    /**
     * A refresh clears first, so a refresh of 10 answers leaves 10 rows, while 10 more on a later
     * load leave 20. The listener fires for every non-empty batch and before that batch is
     * appended, so while it runs getAnswers does not yet hold the new rows.
     */
    public void setAnswers(List<ListAnswer> answers, boolean isRefresh) {
        if (isRefresh) {
            this.answers.clear();
        }
        if (answers != null && answers.size() > 0 && listener != null) {
            listener.onLoadMore();
        }
        this.answers.addAll(answers);
        this.notifyDataSetChanged();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.listener = listener;
    }

    public List<ListAnswer> getAnswers() {
        return answers;
    }

    /**
     * Reports non-empty no matter how many answers are held.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

    private static class AnswerViewHolder {
        public ImageView photo;
        public TextView nickname;
        public TextView time;
        public TextView title;
        public LinearLayout commentList;
        public TextView gradeText;

        public View commentButton;

        public AnswerViewHolder(View rootView)
        {
            photo = (ImageView) rootView.findViewById(R.id.iv_answer_user_photo);
            nickname = (TextView) rootView.findViewById(R.id.tv_answer_nickname);
            time = (TextView) rootView.findViewById(R.id.tv_answer_time);
            title = (TextView) rootView.findViewById(R.id.tv_answer_title);
            commentList = (LinearLayout) rootView.findViewById(R.id.comment_list);
            gradeText = (TextView) rootView.findViewById(R.id.tv_grade_text);
            commentButton = rootView.findViewById(R.id.btn_do_comment);
        }
    }

    /**
     * Implemented by the owner to hear each time a non-empty batch of answers arrives.
     */
    public interface LoadMoreListener {
        public void onLoadMore();
    }
}
