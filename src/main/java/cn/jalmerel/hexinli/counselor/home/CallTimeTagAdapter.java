/*
 * Builds the square time-slot tags for the interval grid on the detail screen, sized so that six
 * fit across the screen width. Each tag gets one of two backgrounds depending on its column.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

class CallTimeTagAdapter extends TagAdapter<String> {
  final CallTimeIntervalDetailActivity activity;

  CallTimeTagAdapter(CallTimeIntervalDetailActivity activity, String[] timeIntervalDatas) {
    super(timeIntervalDatas);
    this.activity = activity;
  }

  @Override
  public View getView(FlowLayout parent, int position, String s) {
    return createTagView(parent, position, s);
  }

  public View createTagView(FlowLayout parent, int position, String s) {
    // The tag is inflated against intervalFlowLayout without being attached; the flow layout adds
    // it later.
    TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.time_interval_tag, activity.intervalFlowLayout, false);
    // 每行最后一个使用右侧样式
    if ((position + 1) % 6 == 0) {
      // (position + 1) % 6 == 0 holds for positions 5, 11, 17 and so on, which is the sixth cell
      // of each six-wide row.
      tv.setBackgroundResource(R.drawable.call_time_interval_right_item_selector);
    } else {
      tv.setBackgroundResource(R.drawable.tag_call_interval_item_selector);
    }
    // Integer division of the screen width, for example 1080 px / 6 = 180 px per cell. The height
    // is 2 dp less than the width, so each cell is slightly shorter than it is wide.
    int width = DensityUtils.getScreenWidth(activity.getApplicationContext()) / 6;
    tv.setLayoutParams(new ViewGroup.MarginLayoutParams(width, width - DensityUtils.dpToPx(activity.getApplicationContext(), 2.0F)));
    tv.setText(s);
    return tv;
  }
}
