/*
 * Lists questions in a ListView. Each row shows the asker's circular avatar, display name, time,
 * read and reply counts, title and expandable content. Pages of PageContent arrive through
 * notifyDataChanged or setPages, which replace or extend the held list, may signal the
 * PageLoadListener once more than 20 questions are held, and then redraw. Row views are recycled
 * through a PageContentViewHolder stored as the view's tag.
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
import cn.jalmerel.hexinli.counselor.bean.question.PageContent;
import cn.jalmerel.hexinli.counselor.bean.question.UserInfo;
import cn.jalmerel.hexinli.counselor.utils.CircleCropTransformation;
import cn.jalmerel.hexinli.counselor.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.shizhefei.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 *问题在列表中的界面
 */
public class PageContentAdapter extends BaseAdapter implements IDataAdapter {

    private Context context;
    /**
     * Set once and only cleared and appended to, so getPages returns the list being drawn.
     */
    private List<PageContent> pages = new ArrayList<>();

    private PageLoadListener listener;

    @Override
    public void notifyDataChanged(Object o, boolean isRefresh) {
        setPages((List<PageContent>) o , isRefresh);
    }

    public PageContentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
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
        PageContentViewHolder pageContentViewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.fragment_question_itempage_list_item, parent, false);

            pageContentViewHolder = new PageContentViewHolder(view);

            view.setTag(pageContentViewHolder);
        } else {
            pageContentViewHolder = (PageContentViewHolder) view.getTag();
        }

        // Reset on each bind because a recycled view can move between the last slot and the
        // others; the last row and the rest use different selector drawables.
        if (position == pages.size() - 1) {
            view.setBackgroundResource(R.drawable.user_menu_item_selector2);
        } else {
            view.setBackgroundResource(R.drawable.no_border_bg_from_white_to_gray_selector2);
        }

        if (pages.get(position) != null) {
            // The row's user info is read without a null check, so each PageContent here is
            // expected to carry one.
            UserInfo info = pages.get(position).getUserInfo();
            Glide.with(context)
                    .load(info.getUserPhotoSmall())
                    .placeholder(R.drawable.my_default_avatar_icon)
                    .transform(new CircleCropTransformation(context))
                    .into(pageContentViewHolder.photo);
            // An empty display name falls back to the app's generic user label from resources.
            pageContentViewHolder.nickname.setText(StringUtils.isEmptyString(info.getShowUserName()) ? context.getResources().getString(R.string.user_of_hexinli) : info.getShowUserName());
            pageContentViewHolder.time.setText(pages.get(position).getAddTime());
            // Each count is shown as the number followed by a read or reply suffix.
            pageContentViewHolder.readCount.setText(pages.get(position).getBrowseCount() + "次阅读");
            pageContentViewHolder.replyCount.setText(pages.get(position).getAnswerCount() + "次回复");

            String problemTitle = pages.get(position).getProblemTitle();
            String problemContent = pages.get(position).getProblemContent();
            pageContentViewHolder.title.setText(problemTitle);
            pageContentViewHolder.content.setText(problemContent, position);
        }

        return view;
    }

    /**
     * The check for more than 20 runs on the total after appending. A refresh with 20 items leaves
     * 20 and stays quiet; a following load of 20 makes 40 and calls onPageLoad, and so does every
     * later load while more than 20 are held.
     */
    public void setPages(List<PageContent> pages, boolean isRefresh) {
        if (isRefresh) this.pages.clear();
        this.pages.addAll(pages);
        if (listener != null && this.pages != null && this.pages.size() > 20) {
            listener.onPageLoad();
        }
        this.notifyDataSetChanged();
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.listener = listener;
    }

    public List<PageContent> getPages() {
        return pages;
    }

    /**
     * Holds the row's child views so that findViewById runs only when a row is first inflated.
     */
    public static class PageContentViewHolder {
        public ImageView photo;
        public TextView nickname;
        public TextView time;
        public TextView title;
        public ExpandableTextView content;
        public TextView readCount;
        public TextView replyCount;


        public PageContentViewHolder(View rootView)
        {
            photo = (ImageView) rootView.findViewById(R.id.iv_user_photo);
            nickname = (TextView) rootView.findViewById(R.id.tv_user_nickname);
            time = (TextView) rootView.findViewById(R.id.tv_send_time);
            title = (TextView) rootView.findViewById(R.id.tv_ask_title);
            content = (ExpandableTextView) rootView.findViewById(R.id.tv_ask_content);
            readCount = (TextView) rootView.findViewById(R.id.tv_read_count);
            replyCount = (TextView) rootView.findViewById(R.id.tv_reply_count);
        }


    }


    /**
     * Implemented by the owner to learn after each load that more than 20 questions are held.
     */
    public interface PageLoadListener {
        public void onPageLoad();
    }
}
