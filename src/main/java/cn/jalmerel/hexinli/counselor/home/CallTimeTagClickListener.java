/*
 * Keeps the always-available toggle, the unavailable toggle and the summary text in step with the
 * time-slot grid after each slot tag is clicked.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import java.util.Set;

class CallTimeTagClickListener implements TagFlowLayout.OnTagClickListener {
  final CallTimeIntervalDetailActivity activity;

  CallTimeTagClickListener(CallTimeIntervalDetailActivity activity){
    this.activity = activity;
  }

  @Override
  public boolean onTagClick(View view, int position, FlowLayout parent) {
    Logger.error("onTagClick.....");
    TagView child = (TagView) parent.getChildAt(position);
    // The branches below treat the child's checked state as its state after this click. That state
    // is recorded per position in checkedStates.
    activity.checkedStates.put(position, child.isChecked());
    Set<Integer> integerSet = activity.intervalFlowLayout.getSelectedList();

    if (child.isChecked()) {
      activity.denyAllTag.setChecked(false); // 不可用按钮取消
      // Selecting the last free slot switches allowAll on. For example, with 24 slots, the 24th
      // selection shows the full-day range instead of the list of times.
      if (integerSet.size() >= activity.timeIntervalDatas.length) { // 判断所有时间段是否选中
        activity.allowAllTag.setChecked(true); // 始终可用按钮选中
        activity.timeIntervalText.setText("0:00-23:59");
      } else {
        activity.showSelectedTimes(integerSet);
      }
    } else {
      activity.allowAllTag.setChecked(false); // 始终可用按钮取消
      Logger.error("integerSet.size() ------------>" + integerSet.size());
      // The selection is empty exactly when this click cleared the only selected slot. In that
      // case denyAll is checked and the unavailable text is shown.
      if (integerSet.size() <= 0) { // 判断所有时间段是否取消
        activity.denyAllTag.setChecked(true); // 不可用按钮选中
        activity.timeIntervalText.setText("全天不可咨询");
      } else {
        activity.showSelectedTimes(integerSet);
      }
    }
    return false;
  }
}
