/*
 * Lets a counselor choose which hours of one weekday accept calls, using a grid of hour tags and a
 * pair of whole-day tags, and posts the choice to the server. onCreate reads the day position and
 * the already chosen hours from the intent, builds the title bar and both tag layouts, then
 * preselects tags, treating each hour value as the child index of its tag. formatTimeRanges
 * condenses hours into the range text shown in timeIntervalText. showSelectedTimes,
 * restoreCheckedState and submitCallTime are not called in this class; they sit at package level
 * alongside the listener objects that receive this activity.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.utils.Logger;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagFlowLayout;
import cn.jalmerel.hexinli.counselor.views.flowlayout.TagView;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CallTimeIntervalDetailActivity extends BaseActivity {

    TagFlowLayout intervalFlowLayout;
    TagFlowLayout wholeDayFlowLayout;
    /**
     * Maps hour index to checked flag for the hours preselected in initSelection;
     * restoreCheckedState reads it back.
     */
    Map<Integer, Boolean> checkedStates = new HashMap<>();
    TextView timeIntervalText;
    TagView allowAllTag;
    TagView denyAllTag;
    private ApiRequest request;
    private CheckBox syncCheckBox;
    /**
     * Labels of the hour tags, loaded from R.array.time_interval_datas in initViews.
     */
    String[] timeIntervalDatas;
    private String weekDayName;
    private String[] weekDayNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private int dayPosition;
    private List<Integer> selectedHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_time_interval_detail);
        dayPosition = getIntent().getIntExtra("position", -1);
        selectedHours = getIntent().getIntegerArrayListExtra("timeList");
        if (selectedHours != null) {
            Logger.error("timeList.size------->" + selectedHours.size());
        } else {
            Logger.error("timeList------->" + selectedHours);
        }
        // Position must lie in 1..7 because it is shifted down by one to index weekDayNames: 1
        // gives 星期日 and 7 gives 星期六. The same shift produces WeekDay in submitCallTime.
        weekDayName = weekDayNames[dayPosition - 1];
        // Order matters: initViews needs weekDayName for the day label, and initSelection needs
        // the tag layouts and whole-day tags that initViews creates.
        initTitleBar();
        initViews();
        initSelection();
    }

    private void initSelection() {
        if (selectedHours != null && selectedHours.size() > 0) {
            // Treats 24 or more entries as a full day without checking the values themselves.
            if (selectedHours.size() >= 24) {
                setAllTagsChecked(true);
                allowAllTag.setChecked(true);
                timeIntervalText.setText("0:00-23:59");
            } else {
                // formatTimeRanges sorts selectedHours in place before the loop below walks it.
                String s = formatTimeRanges(selectedHours);
                timeIntervalText.setText(s);
                for (Integer index : selectedHours) {
                    // The hour value is used directly as the child position in intervalFlowLayout,
                    // so hour 5 selects the sixth tag.
                    TagView tagView = (TagView) intervalFlowLayout.getChildAt(index);
                    intervalFlowLayout.performChildClick(tagView, index);
                    checkedStates.put(index, true);
                }
            }
        } else {
            // A null list and an empty list both mean no callable hours.
            setAllTagsChecked(false);
            denyAllTag.setChecked(true);
            timeIntervalText.setText("全天不可咨询");
        }
    }

    private void initViews() {
        intervalFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout1);
        wholeDayFlowLayout = (TagFlowLayout) findViewById(R.id.flowlayout2);
        timeIntervalText = (TextView) findViewById(R.id.tv_show_time_interval);
        syncCheckBox = (CheckBox) findViewById(R.id.cb_sync);
        ((TextView) findViewById(R.id.tv_week_of_day)).setText(weekDayName);
        timeIntervalDatas = getResources().getStringArray(R.array.time_interval_datas);
        intervalFlowLayout.setAdapter(new CallTimeTagAdapter(CallTimeIntervalDetailActivity.this, timeIntervalDatas));
        initWholeDayTags();
        intervalFlowLayout.setOnTagClickListener(new CallTimeTagClickListener(CallTimeIntervalDetailActivity.this));
    }

    private void initWholeDayTags() {
        String[] wholeDayOptions = new String[]{"全天可咨询", "全天不可咨询"};
        wholeDayFlowLayout.setAdapter(new CallTimeBottomTagAdapter(CallTimeIntervalDetailActivity.this, wholeDayOptions));
        // Child 0 is "全天可咨询" and child 1 is "全天不可咨询", in the order of wholeDayOptions.
        denyAllTag = (TagView) wholeDayFlowLayout.getChildAt(1);
        allowAllTag = (TagView) wholeDayFlowLayout.getChildAt(0);
        wholeDayFlowLayout.setOnTagClickListener(new CallTimeBottomTagClickListener(CallTimeIntervalDetailActivity.this));
    }

    /**
     * Copies the set into a list because formatTimeRanges takes a List and sorts it; an empty set
     * shows the no-calls text rather than an empty string.
     */
    void showSelectedTimes(Set<Integer> set) {
        if (set.size() > 0) {
            List<Integer> list = new ArrayList<>();
            for (Integer i : set) {
                list.add(i);
            }
            String timeInterval = formatTimeRanges(list);
            Logger.error("timeInterval----------->" + timeInterval);
            timeIntervalText.setText(timeInterval);
        } else {
            timeIntervalText.setText("全天不可咨询");
        }
    }

    /**
     * Each tag is first set to the inverse of checked and then passed through performChildClick
     * with its child index as position, the same pairing restoreCheckedState uses.
     */
    void setAllTagsChecked(boolean checked) {
        for (int i = 0; i < intervalFlowLayout.getChildCount(); i++) {
            TagView tagView = (TagView) intervalFlowLayout.getChildAt(i);
            if (checked) {
                tagView.setChecked(false);
            } else {
                tagView.setChecked(true);
            }
            intervalFlowLayout.performChildClick(tagView, i);
        }
    }

    /**
     * 时间点列表格式化处理 for example:
     * 输入{1,2,3,7,9,10,13}
     * 输出1:00-3:59, 7:00-7:59, 9:00-10:59, 13:00-13:59
     */
    private String formatTimeRanges(List<Integer> timeList) {
        // Sorting mutates the caller's list, while the output order comes from the outer loop over
        // 0..24. Example: {23,0,22} yields "0:00-0:59, 22:00-23:59", since 22 is followed by 23
        // and 23 has no 24.
        Collections.sort(timeList);
        if (timeList.size() <= 0) return "";
        StringBuilder sb = new StringBuilder();
        String times = "";
        boolean consistent = false;
        // Only values from 0 to 24 are formatted; any other value never equals i and is dropped.
        for (int i = 0; i <= 24; i++) {
            for (Integer time : timeList) {
                if (time == i) {
                    // A new range starts only when none is open; an hour whose successor is
                    // present leaves the range open so the next hour extends it.
                    if (times == "") {
                        times = i + ":00-";
                    }
                    for (Integer time2 : timeList) {
                        if (time2 == i + 1) {
                            consistent = true;
                        }
                    }
                    // With no following hour the open range closes at this hour's :59 mark; a
                    // duplicated hour without a successor therefore closes and reopens, printing
                    // the same range twice.
                    if (consistent == false) { //若没有连续的周期
                        String temp = times + i + ":59";
                        sb.append(temp + ", ");
                        times = "";
                    }
                    if (consistent == true) {
                        consistent = false; //consistent初始化
                    }
                }
            }
        }
        String s = sb.toString();
        // Drops the trailing separator so the last range ends without ", ".
        if (s.contains(",")) {
            s = s.substring(0, s.lastIndexOf(","));
        }
        return s;
    }

    /**
     * Rebuilds the hour tags from checkedStates: hours recorded there are pre-set to the inverse
     * of their stored flag, all others to true, and each then goes through performChildClick as in
     * setAllTagsChecked.
     */
    final void restoreCheckedState() {
        for (int i = 0; i < intervalFlowLayout.getChildCount(); i++) {
            TagView tagView = (TagView) intervalFlowLayout.getChildAt(i);
            if (checkedStates.containsKey(i)) {
                tagView.setChecked(!checkedStates.get(i));
            } else {
                tagView.setChecked(true);
            }
            intervalFlowLayout.performChildClick(tagView, i);
        }
    }

    /**
     * init titlebar
     */
    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("通话时段设置");
        findViewById(R.id.btn_back).setOnClickListener(new CallTimeBackListener(CallTimeIntervalDetailActivity.this));
        TextView textView = (TextView) findViewById(R.id.tv_second_title);
        textView.setText("保存");
        textView.setVisibility(View.VISIBLE);
        textView.setOnClickListener(new CallTimeConfirmListener(CallTimeIntervalDetailActivity.this));
    }

    /**
     * 获取选中的时间点
     */
    private String getSelectedHours() {
        // Joins the selected tag positions, which are the hour values, in the set's iteration
        // order; {8,9} gives "8,9" and an empty selection gives "".
        Set<Integer> selectedList = intervalFlowLayout.getSelectedList();
        StringBuilder builder = new StringBuilder();
        for (Integer s : selectedList) {
            builder.append(s).append(",");
        }
        String selectedHours = builder.toString();
        if (selectedHours.contains(",")) {
            selectedHours = selectedHours.substring(0, selectedHours.lastIndexOf(","));
        }
        return selectedHours;
    }

    final void submitCallTime() {
        // With the sync box checked only CanCallHours is sent, with no WeekDay; otherwise WeekDay
        // is dayPosition minus one, so 星期日 is sent as 0.
        if (syncCheckBox.isChecked()) {  //若选中同步设置，则调用
            request = new ApiRequest("ZhuanJiaCenter.aspx?action=synchronizeCallTime",
                    new String[][]{{"CanCallHours", getSelectedHours()}});
        } else {
            request = new ApiRequest("ZhuanJiaCenter.aspx?action=callSet",
                    new String[][]{{"CanCallHours", getSelectedHours()}, {"WeekDay", (dayPosition - 1) + ""}});
        }
        // The request is tagged with this activity, and CallTimeRequestCallback handles the reply.
        OkHttpUtils.post().url(request.url).params(request.body)
                .tag(CallTimeIntervalDetailActivity.this).build().execute(new CallTimeRequestCallback(this));
    }
}
