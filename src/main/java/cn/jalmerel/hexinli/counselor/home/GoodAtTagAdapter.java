/*
 * Builds the views for the row of chosen tags. Each view reads the activity's selectedTags entry
 * at the same position, not the item argument. Every tag gets the shared margin params, a rounded
 * background in its group's color and white text.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DrawableUtil;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

import java.util.List;

class GoodAtTagAdapter extends TagAdapter {
    final GoodAtSettingActivity activity;

    GoodAtTagAdapter(GoodAtSettingActivity goodAtSettingActivity, List list) {
        super(list);
        this.activity = goodAtSettingActivity;
    }

    @Override // cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter
    public View getView(FlowLayout parent, int position, Object item) {
        View tagView = this.activity.getLayoutInflater().inflate(R.layout.goodat_selected_tagview_item, parent, false);
        // All tag views share one LayoutParams object taken from the activity.
        tagView.setLayoutParams(this.activity.tagMarginParams);
        // The view's tag holds the chosen map itself, so GoodAtTagRemoveListener can find and
        // remove that exact entry when the tag is tapped.
        tagView.setTag(this.activity.selectedTags.get(position));
        // color must be a string Color.parseColor accepts, such as "#FF5C3C"; an unparseable value
        // makes it throw IllegalArgumentException.
        int color = Color.parseColor(this.activity.selectedTags.get(position).get("color"));
        tagView.setBackgroundDrawable(DrawableUtil.createRoundDrawable(this.activity.getApplicationContext(), 4, color));
        TextView textView = (TextView) tagView.findViewById(R.id.tv_tag_item_contain);
        textView.setText(this.activity.selectedTags.get(position).get("text"));
        textView.setTextColor(this.activity.getResources().getColor(R.color.white));
        return tagView;
    }
}
