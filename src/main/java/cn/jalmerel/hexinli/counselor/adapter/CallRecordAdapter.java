/*
 * Turns call records into rows showing a status line, the time, the other party's nickname and
 * round avatar, and a button that opens the record's detail screen. Rows cache a view holder as
 * the recycled view's tag, and each bind attaches a fresh CallRecordClickListener carrying this
 * adapter and that row's record. The status line is rebuilt from billed minutes and coin amount
 * only for the successful-consultation state; other states show their text unchanged.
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
import cn.jalmerel.hexinli.counselor.bean.home.CallRecordPageContent;
import cn.jalmerel.hexinli.counselor.bean.home.OtherUserInfo;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs a paged list of call records; the IDataAdapter callback appends or replaces pages through
 * refreshRecords.
 */
public class CallRecordAdapter extends BaseAdapter implements IDataAdapter {
    /**
     * Package-visible so CallRecordClickListener can start the detail activity with it.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Rows in load order; refreshRecords clears or appends to it.
     */
    private List<CallRecordPageContent> records = new ArrayList<>();

    public CallRecordAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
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
        CallRecordViewHolder holder;
        // The first use of a row view builds the holder and stores it as the tag; recycled views
        // reuse it and skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_to_comment_list_item, parent, false);
            holder = new CallRecordViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CallRecordViewHolder) convertView.getTag();
        }

        // The last row uses a drawable background while the others use plain white; one is set on
        // every bind so a recycled view never keeps the wrong one.
        if (position == records.size() - 1) {
            convertView.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        } else {
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        if (records.get(position) != null) {
            CallRecordPageContent pageContent = records.get(position);

            final String callRecordStateString = pageContent.getCallRecordStateString();
            // Only this exact state string gets the detailed text.
            if ("咨询成功".equals(callRecordStateString)) {
                // Removing the success suffix keeps the state's leading word, and minutes and
                // coins follow it: with 12 billed minutes and 250 from getCallsDou, the text is
                // that word, then "12分钟, ", then "获得2.5金币".
                String stateString = callRecordStateString.replace("成功", "");
                String duration = pageContent.getBillingTimeLength() + "分钟, ";
                // Dividing by the double 100.00 gives a decimal result, so 250 becomes 2.5 rather
                // than the integer 2.
                String charge = "获得" + pageContent.getCallsDou() / 100.00 + "金币";
                holder.contentView.setText(stateString + duration + charge);
            } else {
                holder.contentView.setText(callRecordStateString);
            }

            holder.timeView.setText(pageContent.getAddTime());
            // The button shows only when getIsEvaluate is true; otherwise GONE removes it from the
            // layout.
            holder.commentButton.setVisibility(pageContent.getIsEvaluate() ? View.VISIBLE : View.GONE);
            // A new listener is made on every bind, so a recycled row always opens the record it
            // now shows.
            holder.commentButton.setOnClickListener(new CallRecordClickListener(this, pageContent));
            OtherUserInfo otherUserInfo = pageContent.getOtherUserInfo();
            if (otherUserInfo != null) {
                // An empty display name falls back to the fixed app-user label.
                holder.nicknameView.setText(StringUtils.isEmptyString(otherUserInfo.getShowUserName()) ? "和心理用户" : otherUserInfo.getShowUserName());
                Glide.with(context).load(otherUserInfo.getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon).transform(new CircleCropTransformation(context)).into(holder.headImage);
            }
        }

        return convertView;
    }

    private static class CallRecordViewHolder {
        public TextView contentView;
        public TextView nicknameView;
        public TextView timeView;
        public ImageView headImage;
        public View commentButton;


        public CallRecordViewHolder(View view) {
            contentView = (TextView) view.findViewById(R.id.tv_content);
            nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
            timeView = (TextView) view.findViewById(R.id.tv_time);
            commentButton = view.findViewById(R.id.btn_see_comment);
            headImage = (ImageView) view.findViewById(R.id.iv_head_image);
        }
    }

    @Override
    public void notifyDataChanged(Object result, final boolean isRefresh) {
        refreshRecords((List<CallRecordPageContent>) result, isRefresh);
    }

    /**
     * 刷新记录列表
     */
    public void refreshRecords(List<CallRecordPageContent> contents, final boolean isRefresh) {
        // A refresh clears earlier pages first; otherwise the new page is appended after them.
        if (isRefresh) {
            records.clear();
        }
        records.addAll(contents);
        notifyDataSetChanged();
    }

}
