/*
 * Shows comments left for the counselor, each with the commenter's round avatar, nickname, a date,
 * the comment text and a star score. Rows get extra padding when first inflated and keep a
 * CommentViewHolder as their tag for reuse. The stored date is cut down to its day part, and
 * today's date is shown when none is stored. refreshComments, reached from notifyDataChanged,
 * replaces or extends the list and then redraws.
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
import cn.jalmerel.hexinli.counselor.bean.home.CommentForCounselorPageContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.example.xlhratingbar_lib.XLHRatingBar;
import com.shizhefei.mvc.IDataAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Backs the paged comment list; pages arrive through the IDataAdapter callback.
 */
public class CommentAdapter extends BaseAdapter implements IDataAdapter {
    private Context context;
    /**
     * Rows in load order. It starts empty, so nothing shows before the first page.
     */
    private List<CommentForCounselorPageContent> comments = new ArrayList<>();

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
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
        CommentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_price_record_list_item, parent, false);
            // The dp values are converted to pixels for the current screen density. Padding is set
            // only on new views, because recycled ones already carry it.
            int paddingStart = DensityUtils.dpToPx(context, 10);
            int paddingEnd = DensityUtils.dpToPx(context, 5);
            int paddingVertical = DensityUtils.dpToPx(context, 10);
            convertView.setPadding(paddingStart, paddingVertical, paddingEnd, paddingVertical);
            holder = new CommentViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // The last row gets the bottom-line drawable and the others plain white.
        if (position == comments.size() - 1) {
            convertView.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (comments.get(position) != null) {
            Glide.with(context).load(comments.get(position).getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon).transform(new CircleCropTransformation(context)).into(holder.avatarView);//头像
            String nickname = comments.get(position).getShowUserName();
            holder.nicknameView.setText(StringUtils.isEmptyString(nickname) ? "和心理用户" : nickname);
            if (!StringUtils.isEmptyString(comments.get(position).getZhujiaoEvaluateDate())) {
                String timeString = comments.get(position).getZhujiaoEvaluateDate();
                // Keeps everything up to two characters past the last slash: for text shaped
                // "yyyy/MM/dd HH:mm" the last slash is at index 7, so the cut at 10 leaves just
                // "yyyy/MM/dd".
                timeString = timeString.substring(0, timeString.lastIndexOf("/") + 3);
                holder.timeView.setText(timeString);
            } else {
                // With no stored date, today is shown in the same "yyyy/MM/dd" shape.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String date = format.format(new Date());
                holder.timeView.setText(date);
            }

            holder.contentView.setText(comments.get(position).getZhujiaoEvaluateContent());
            // The score goes straight to the rating bar as the number of selected stars.
            holder.ratingBar.setCountSelected(comments.get(position).getEvaluateScore());
        }
        return convertView;
    }

    /**
     * 刷新评价列表
     */
    public void refreshComments(List<CommentForCounselorPageContent> contents, boolean refresh) {
        // A refresh replaces earlier pages; otherwise the new page is appended.
        if (refresh) {
            comments.clear();
        }
        comments.addAll(contents);
        notifyDataSetChanged();
    }

    private static class CommentViewHolder {

        public ImageView avatarView;
        public TextView nicknameView;
        public TextView timeView;
        public TextView contentView;
        public XLHRatingBar ratingBar;

        public CommentViewHolder(View view) {
            avatarView = (ImageView) view.findViewById(R.id.iv_user_photo);
            nicknameView = (TextView) view.findViewById(R.id.tv_comment_nickname);
            timeView = (TextView) view.findViewById(R.id.tv_comment_time);
            contentView = (TextView) view.findViewById(R.id.tv_comment_content);
            ratingBar = (XLHRatingBar) view.findViewById(R.id.ratingbar);
        }
    }

    @Override
    public void notifyDataChanged(Object result, final boolean isRefresh) {
        // The result is cast unchecked to a list of comment items and passed on, so it must be
        // one.
        refreshComments((List<CommentForCounselorPageContent>) result, isRefresh);
    }
}
