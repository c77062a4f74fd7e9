/*
 * Handles clicks on the two bottom tags of the call-time screen. Position 0 allows every interval
 * and position 1 denies every interval. A checked tag unchecks the other one, sets all interval
 * tags to match and shows the whole-day text. An unchecked tag calls restoreCheckedState and then
 * reads the interval selection. That selection decides between the whole-day state and the list of
 * chosen times. Clicks at any other position change nothing.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.view.View;

import cn.jalmerel.hexinli.counselor.views.flowlayout.FlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import java.util.Set;

class CallTimeBottomTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CallTimeIntervalDetailActivity activity;

    CallTimeBottomTagClickListener(CallTimeIntervalDetailActivity callTimeIntervalDetailActivity) {
        this.activity = callTimeIntervalDetailActivity;
    }

    @Override // cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout.OnTagClickListener
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        TagView tagView = (TagView) parent.getChildAt(position);
        // Position 0 is allow-all: once it is checked, deny-all is unchecked and every interval
        // tag is checked.
        if (position == 0) {
            if (tagView.isChecked()) {
                this.activity.denyAllTag.setChecked(false);
                this.activity.setAllTagsChecked(true);
                this.activity.timeIntervalText.setText("0:00-23:59");
            } else {
                this.activity.restoreCheckedState();
                Set<Integer> selectedList = this.activity.intervalFlowLayout.getSelectedList();
                // An empty selection means no interval is open, so deny-all takes over and the
                // text reads 全天不可咨询.
                if (selectedList.size() <= 0) {
                    this.activity.denyAllTag.setChecked(true);
                    this.activity.timeIntervalText.setText("全天不可咨询");
                } else {
                    this.activity.showSelectedTimes(selectedList);
                }
            }
        } else if (position == 1) {
            // Position 1 is deny-all, the mirror case of position 0: every interval tag is
            // unchecked and allow-all is cleared.
            if (tagView.isChecked()) {
                this.activity.allowAllTag.setChecked(false);
                this.activity.setAllTagsChecked(false);
                this.activity.timeIntervalText.setText("全天不可咨询");
            } else {
                this.activity.restoreCheckedState();
                Set<Integer> selectedList = this.activity.intervalFlowLayout.getSelectedList();
                // A selection as large as timeIntervalDatas means every interval is chosen. With
                // 24 intervals and 24 selected, allow-all is checked and 0:00-23:59 is shown.
                if (selectedList.size() >= this.activity.timeIntervalDatas.length) {
                    this.activity.allowAllTag.setChecked(true);
                    this.activity.timeIntervalText.setText("0:00-23:59");
                } else {
                    this.activity.showSelectedTimes(selectedList);
                }
            }
        }
        return false;
    }
}
