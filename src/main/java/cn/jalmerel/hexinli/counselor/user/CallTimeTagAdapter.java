/*
 * Builds the tag views for the call-time flow layout. Each string passed to the constructor
 * becomes a TextView inflated from time_interval_tag and sized to one sixth of the screen width.
 * Every sixth tag gets its own background.
 */
package cn.jalmerel.hexinli.counselor.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

class CallTimeTagAdapter extends TagAdapter {

    final CallTimeFragment fragment;

    CallTimeTagAdapter(CallTimeFragment fragment, String[] strings) {
        super(strings);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // The items are the strings given to the constructor, so the cast holds.
        return createTagView(parent, position, (String) o);
    }

    /**
     * 新建标签View
     */
    public View createTagView(FlowLayout parent, int position, String text) {
        // Inflates against fragment.flowLayout, not the parent argument; attachToRoot is false, so
        // the FlowLayout adds the view itself.
        TextView tv = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.time_interval_tag, fragment.flowLayout, false);
        // Positions 5, 11, 17 and so on get the right-edge selector: for position 5, (5+1)%6 == 0.
        if ((position + 1) % 6 == 0) {
            tv.setBackgroundResource(R.drawable.call_time_interval_right_item_selector);
        } else {
            tv.setBackgroundResource(R.drawable.tag_call_interval_item_selector);
        }
        int width = DensityUtils.getScreenWidth(fragment.getActivity()) / 6;
        // Height is the width less 2dp; for example, 1080px at density 3 gives 180 x 174 px.
        tv.setLayoutParams(new ViewGroup.MarginLayoutParams(width, width - DensityUtils.dp2px(fragment.getActivity(), 2.0F)));

        tv.setText(text);
        return tv;
    }
}
