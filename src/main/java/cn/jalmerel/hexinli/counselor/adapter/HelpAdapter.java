/*
 * Shows help topics as rows holding each topic's title. The list is given once in the constructor
 * and is never changed here.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.home.HelpPageContent;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends BaseAdapter {

    private Context context;
    private List<HelpPageContent> helpItems = new ArrayList<>();

    public HelpAdapter(List<HelpPageContent> helpItems, Context context) {
        // Replaces the default empty list; a null argument makes getCount return 0.
        this.helpItems = helpItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return helpItems == null ? 0 : helpItems.size();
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

            convertView = LayoutInflater.from(context).inflate(R.layout.activity_help_list_item, parent, false);
        }

        // The view is looked up on each call because no holder is kept on the row.
        TextView contentView = (TextView) convertView.findViewById(R.id.tv_content);

        // A null entry skips the text update for that row.
        if (helpItems.get(position)!=null){
            contentView.setText(helpItems.get(position).getTitle());
        }

        return convertView;
    }
}
