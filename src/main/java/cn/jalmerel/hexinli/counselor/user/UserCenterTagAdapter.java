/*
 * Builds the tag chips for the user center's FlowLayout. Each position becomes a new TextView with
 * a bordered background, fixed margins and padding, and 14sp text. The text comes from the
 * separately supplied tags list, not from the item object passed to getView.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

import java.util.List;

/**
 * 标签适配器
 */
class UserCenterTagAdapter extends TagAdapter {

    final List tags;
    final UserCenterActivity activity;

    UserCenterTagAdapter(UserCenterActivity activity, List data, List tags) {
        super(data);
        this.tags = tags;
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        TextView textView = new TextView(activity.getApplicationContext());
        // position indexes tags, so tags must hold CharSequence items and be at least as long as
        // the data handed to the superclass, or this line throws.
        textView.setText((CharSequence) tags.get(position));
        textView.setTextColor(activity.getResources().getColorStateList(R.color.second_title_text_color));
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // The dp values are converted to pixels for the current screen density. For example, on a
        // density of 2.0 the 15dp right margin would be about 30px and the 12dp bottom margin
        // about 24px.
        layoutParams.rightMargin = DensityUtils.dpToPx(activity.getApplicationContext(), 15);
        layoutParams.bottomMargin = DensityUtils.dpToPx(activity.getApplicationContext(), 12);
        textView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.corner_dp3_border_by_transparent_bg));
        // Padding is 15dp on the left and right and 6dp on the top and bottom, so the text sits
        // inside the rounded border.
        int horizontalPadding = DensityUtils.dpToPx(activity.getApplicationContext(), 15);
        int verticalPadding = DensityUtils.dpToPx(activity.getApplicationContext(), 6);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }
}
