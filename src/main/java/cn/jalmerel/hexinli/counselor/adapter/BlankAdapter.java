/*
 * Shows a list of blocked-user entries, each with a round avatar, a display name followed by its
 * ID, and sex plus age. Pages arrive through the IDataAdapter callback notifyDataChanged, which
 * passes them to refreshBlanks to replace or extend the list before a redraw. An optional
 * BlankStateListener hears onNotEmpty when a page with entries comes in, and onEmpty whenever
 * isEmpty is asked while the list has no rows.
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
import cn.jalmerel.hexinli.counselor.bean.user.BlankPageContent;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class BlankAdapter extends BaseAdapter implements IDataAdapter {

    /**
     * Backing rows. It starts empty, so getCount is 0 before the first page, and getBlanks hands
     * out this same list.
     */
    private List<BlankPageContent> blanks = new ArrayList<>();
    private Context context;
    private BlankStateListener listener;

    public BlankAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return blanks == null ? 0 : blanks.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_blank_list_item, parent, false);
        }

        // The last row gets a different background drawable from the rows above it; with three
        // rows, only position 2 takes this branch.
        if (position == blanks.size() - 1) {
            convertView.setBackgroundResource(R.drawable.user_menu_item_selector2);
        } else {
            convertView.setBackgroundResource(R.drawable.no_border_bg_from_white_to_gray_selector2);
        }
        // Views are looked up on every call because no holder is cached on the recycled row.
        ImageView headImage = (ImageView) convertView.findViewById(R.id.iv_head_image);
        TextView nameView = (TextView) convertView.findViewById(R.id.tv_name);
        TextView cityView = (TextView) convertView.findViewById(R.id.tv_city);
        if (blanks.get(position) != null) {
            //头像
            Glide.with(context).load(blanks.get(position).getUserPhotoSmall()).placeholder(R.drawable.my_default_avatar_icon).transform(new CircleCropTransformation(context)).into(headImage);
            String nick = blanks.get(position).getShowUserName();
            String zxId = blanks.get(position).getUserZXID();
            // With nick "abc" and ID "42" the text is "abc(42)"; an empty nick is replaced by the
            // fixed app-user label, still followed by "(42)".
            nameView.setText(StringUtils.isEmptyString(nick) ? "和心理用户(" + zxId + ")" : nick + "(" + zxId + ")");
            cityView.setText(blanks.get(position).getUserSexName() + " " + blanks.get(position).getUserAge());
        }

        return convertView;
    }


    /**
     * 刷新黑名单页面
     */
    public void refreshBlanks(List<BlankPageContent> blankPageContents, boolean isRefresh) {
        // A refresh drops the old rows so the page replaces them; otherwise the page is appended.
        if (isRefresh) {
            blanks.clear();
        }
        // Fires before the rows are added, and only for a page with at least one entry.
        if (blankPageContents != null && blankPageContents.size() > 0 && listener != null) {
            listener.onNotEmpty();
        }
        blanks.addAll(blankPageContents);
        notifyDataSetChanged();
    }

    public void setListener(BlankStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataChanged(Object result, final boolean isRefresh) {
        refreshBlanks((List<BlankPageContent>) result, isRefresh);
    }

    @Override
    public boolean isEmpty() {
        // The listener hears onEmpty each time this is queried while getCount is 0, so it may be
        // called more than once.
        if(listener != null && super.isEmpty()) {
            listener.onEmpty();
        }
        return super.isEmpty();
    }

    public List<BlankPageContent> getBlanks() {
        return blanks;
    }

    public interface BlankStateListener {
        void onNotEmpty();

        void onEmpty();
    }
}
