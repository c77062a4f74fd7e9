/*
 * Builds one chip per child item of a specialty group for the tag flow layout. Each chip is a
 * TextView showing the child's name, with text colors from a selector, a background drawn in the
 * group's color, fixed dp margins and padding, and 14sp text. The outer adapter supplies the
 * context used for sizing and resources.
 */
package cn.jalmerel.hexinli.counselor.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.bean.home.GoodAtChild;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.utils.DrawableUtil;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

import java.util.List;

class GoodAtTagAdapter extends TagAdapter {

    /**
     * Reference to outer GoodAtAdapter object
     */
    final GoodAtAdapter outer;

    /**
     * getView reads this list by position and casts each element to GoodAtChild, so every element
     * must be one. GoodAtAdapter passes the same list here and as the data.
     */
    final List children;

    /**
     * Color of the tag background
     */
    final int color;

    /**
     * Creates a new tag adapter
     *
     * @param owner The outer GoodAtAdapter
     */
    GoodAtTagAdapter(GoodAtAdapter owner, List data, List children, int color) {
        super(data);
        this.outer = owner;
        this.children = children;
        this.color = color;
    }

    @Override
    public View getView(FlowLayout parent, final int position, Object o) {
        TextView tv = new TextView(outer.context);
        GoodAtChild goodAtChild = (GoodAtChild) children.get(position);
        tv.setText(goodAtChild.getName());
        tv.setTextColor(outer.context.getResources().getColorStateList(R.color.tag_good_at_item_selector));
        // Margin params let the flow layout space the chips: 15dp to the right and 12dp below.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dpToPx(outer.context, 15);
        params.bottomMargin = DensityUtils.dpToPx(outer.context, 12);
        // The background comes from the group's color, so all chips in one group share it.
        tv.setBackgroundDrawable(DrawableUtil.createCommonButtonBackground(outer.context, color));
        int paddingH = DensityUtils.dpToPx(outer.context, 15);
        int paddingV = DensityUtils.dpToPx(outer.context, 6);
        tv.setPadding(paddingH, paddingV, paddingH, paddingV);
        tv.setLayoutParams(params);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

}
