/*
 * Turns each option string into a TextView tag for a flow layout on the interval detail screen.
 * The flow layout asks for each position through getView, which passes straight through to
 * createBottomTagView.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.utils.DensityUtils;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagAdapter;

/**
 * Builds the whole-day tags with content sized width and a 15 dp right margin.
 */
class CallTimeBottomTagAdapter extends TagAdapter<String> {
  final CallTimeIntervalDetailActivity activity;

  CallTimeBottomTagAdapter(CallTimeIntervalDetailActivity activity, String[] options) {
    super(options);
    this.activity = activity;
  }

  @Override
  public View getView(FlowLayout parent, int position, String s) {
    return createBottomTagView(parent, position, s);
  }

  public View createBottomTagView(FlowLayout parent, int position, String s) {
    // The view is inflated against the activity's wholeDayFlowLayout without being attached, and
    // the parent argument is not used; the flow layout adds the returned view itself.
    TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.time_interval_tag_bottom, activity.wholeDayFlowLayout, false);
    // Fresh params replace whatever layout params inflation produced, so any size or margins on
    // the XML root have no effect here.
    ViewGroup.MarginLayoutParams param = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    param.rightMargin = DensityUtils.dpToPx(activity.getApplicationContext(), 15.0F);
    tv.setLayoutParams(param);
    tv.setText(s);
    return tv;
  }
}
