/*
 * Shows received thank-you messages in a ListView, one row per ReceiveThankPageContent with the
 * sender's avatar, display name, time and thank text. Data arrives through notifyDataChanged or
 * setThanks, which either replace or extend the list and then redraw. Row views are reused through
 * a ThankViewHolder kept in the view's tag.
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
import cn.jalmerel.hexinli.counselor.bean.home.ReceiveThankPageContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThankAdapter extends BaseAdapter implements IDataAdapter {


    private Context context;

    /**
     * Only cleared and appended to, never reassigned.
     */
    private List<ReceiveThankPageContent> thanks = new ArrayList<>();

    @Override
    public void notifyDataChanged(Object o, boolean isRefresh) {
        setThanks((List<ReceiveThankPageContent>) o, isRefresh);
    }

    public ThankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return thanks == null ? 0 : thanks.size();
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
    public View getView(int position, View view, ViewGroup parent) {
        ThankViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.activity_reward_list_item, parent, false);
            holder = new ThankViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ThankViewHolder) view.getTag();
        }

        // Reapplied on every bind because a recycled view may have been the last row before; only
        // the final row gets the bottom-line drawable, the others plain white.
        if (position == thanks.size() - 1) {
            view.setBackgroundResource(R.drawable.bottom_line_by_white_bg_color);
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        ReceiveThankPageContent thank = this.thanks.get(position);
        if (thank != null) {
            holder.content.setText(thank.getThankContent());
            String nickName = thank.getShowUserName();
            // An empty name falls back to the app's generic user label from resources.
            nickName = StringUtils.isEmptyString(nickName) ? context.getResources().getString(R.string.user_of_hexinli) : nickName;
            holder.nickname.setText(nickName);
            holder.time.setText(thank.getAddTime());

            // With no photo URL the default icon is set directly, so a recycled row does not keep
            // the previous sender's picture; otherwise Glide loads the photo as a circle, with the
            // same icon as placeholder.
            if (!StringUtils.isEmptyString(thank.getUserPhotoSmall())) {
                Glide.with(context)
                        .load(thank.getUserPhotoSmall())
                        .placeholder(R.drawable.my_default_avatar_icon)
                        .transform(new CircleCropTransformation(context))
                        .into(holder.avatar);
            } else {
                holder.avatar.setImageResource(R.drawable.my_default_avatar_icon);
            }
        }

        return view;
    }

    /**
     * On a refresh the old thanks are dropped before appending: 15 held plus a refresh of 10 gives
     * 10, and a further load of 10 then gives 20.
     */
    public void setThanks(List<ReceiveThankPageContent> thanks, boolean isRefresh) {
        if (isRefresh) {
            this.thanks.clear();
        }
        this.thanks.addAll(thanks);
        this.notifyDataSetChanged();
    }

    /**
     * Caches the four row views, looked up once when a row is inflated.
     */
    private static class ThankViewHolder {

        public TextView nickname;
        public TextView time;
        public TextView content;
        public ImageView avatar;

        public ThankViewHolder(View rootView)
        {
            nickname = (TextView) rootView.findViewById(R.id.tv_nickname);
            time = (TextView) rootView.findViewById(R.id.tv_time);
            content = (TextView) rootView.findViewById(R.id.tv_content);
            avatar = (ImageView) rootView.findViewById(R.id.iv_head_image);
        }
    }
}
