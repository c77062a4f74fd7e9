/*
 * Shows questions with the asker's round avatar and nickname, the post time, read and reply
 * counts, a title and an expandable body. Rows keep a QuestionViewHolder as their tag, so recycled
 * views skip the lookups. Pages enter through notifyDataChanged, which passes them to
 * refreshQuestions to replace or extend the list. That method also tells an optional
 * OnLoadMoreListener when the list has grown past 20 items.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.question.AnswerOfCounselorPageContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * Backs the paged question list; pages arrive through the IDataAdapter callback.
 */
public class QuestionAdapter extends BaseAdapter implements IDataAdapter {
    /**
     * Rows in load order; getQuestions returns this same list.
     */
    private List<AnswerOfCounselorPageContent> questions = new ArrayList<>();
    private Context context;
    private OnLoadMoreListener loadMoreListener;

    public QuestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        QuestionViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_question_itempage_list_item, parent, false);
            holder = new QuestionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (QuestionViewHolder) convertView.getTag();
        }

        // The last row gets one background drawable and every other row a different one; both
        // cases set it, so recycled views switch correctly.
        if (position == questions.size() - 1) {
            convertView.setBackgroundResource(R.drawable.user_menu_item_selector2);
        } else {
            convertView.setBackgroundResource(R.drawable.no_border_bg_from_white_to_gray_selector2);
        }

        if (questions.get(position) != null) {
            AnswerOfCounselorPageContent content = questions.get(position);
            //头像
            Glide.with(context).load(content.getUserPhoto()).placeholder(R.drawable.my_default_avatar_icon).transform(new CircleCropTransformation(context)).into(holder.avatarView);
            //昵称
            holder.nicknameView.setText(StringUtils.isEmptyString(content.getUserNick()) ? context.getResources().getString(R.string.user_of_hexinli) : content.getUserNick());
            //时间
            holder.timeView.setText(questions.get(position).getAddTime());

            // Counts are joined to fixed suffixes; for example, 7 browses gives "7次阅读".
            holder.readCountView.setText(content.getBrowseCount() + "次阅读");
            holder.replyCountView.setText(content.getAnswerCount() + "次回复");

            String title = questions.get(position).getProblemTitle();
            String problemContent = questions.get(position).getProblemContent();
            holder.titleView.setText(title);
            holder.contentView.setText(problemContent, position);

        }

        return convertView;
    }

    /**
     * 刷新问答列表
     */
    public void refreshQuestions(List<AnswerOfCounselorPageContent> answerOfCounselorPageContents, boolean isRefresh) {
        // A refresh clears earlier pages first; otherwise the page is appended.
        if (isRefresh) {
            questions.clear();
        }
        questions.addAll(answerOfCounselorPageContents);
        // This checks the total, not the page size. A first page of 20 leaves 20 items and does
        // not fire, while a second page of 20 makes 40 and does fire, as does every later call
        // while the total stays above 20.
        if (loadMoreListener != null && questions != null && questions.size() > 20) {
            loadMoreListener.onLoadMore();
        }
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no adapter reference; one is built for each inflated row.
     */
    public static class QuestionViewHolder {
        public ImageView avatarView;
        public TextView nicknameView;
        public TextView timeView;
        public TextView titleView;
        public ExpandableTextView contentView;
        public TextView readCountView;
        public TextView replyCountView;

        public QuestionViewHolder(View view) {
            avatarView = (ImageView) view.findViewById(R.id.iv_user_photo);
            nicknameView = (TextView) view.findViewById(R.id.tv_user_nickname);
            timeView = (TextView) view.findViewById(R.id.tv_send_time);
            titleView = (TextView) view.findViewById(R.id.tv_ask_title);
            contentView = (ExpandableTextView) view.findViewById(R.id.tv_ask_content);
            readCountView = (TextView) view.findViewById(R.id.tv_read_count);
            replyCountView = (TextView) view.findViewById(R.id.tv_reply_count);
        }
    }

    @Override
    public void notifyDataChanged(Object result, final boolean isRefresh) {
        refreshQuestions((List<AnswerOfCounselorPageContent>) result, isRefresh);
    }

    /**
     * Called from refreshQuestions, before the redraw, whenever the total exceeds 20.
     */
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }

    public void setLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    public List<AnswerOfCounselorPageContent> getQuestions() {
        return questions;
    }
}
