package cn.jalmerel.hexinli.counselor.home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DrawableUtil;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

import java.util.List;
import java.util.Map;

/**
 * Renders each selected tag as a rounded chip filled with its stored color.
 */
class GoodAtTagAdapter extends TagAdapter {
    final GoodAtSettingActivity activity;

    GoodAtTagAdapter(GoodAtSettingActivity goodAtSettingActivity, List list) {
        super(list);
        this.activity = goodAtSettingActivity;
    }

    @Override // cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter
    public View getView(FlowLayout flowLayout, int i, Object item) {
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.goodat_selected_tagview_item, flowLayout, false);
        inflate.setLayoutParams(this.activity.tagMarginParams);
        inflate.setTag(this.activity.selectedTags.get(i));
        // The color must be a string that Color.parseColor accepts. Any other string throws.
        int parseColor = Color.parseColor((String) ((Map) this.activity.selectedTags.get(i)).get("color"));
        // The value 4 is passed together with the color to DrawableUtil.createRoundDrawable.
        inflate.setBackgroundDrawable(DrawableUtil.createRoundDrawable(this.activity.getApplicationContext(), 4, parseColor));
        TextView textView = (TextView) inflate.findViewById(R.id.tv_tag_item_contain);
        textView.setText((CharSequence) ((Map) this.activity.selectedTags.get(i)).get("text"));
        textView.setTextColor(this.activity.getResources().getColor(R.color.white));
        return inflate;
    }
}
