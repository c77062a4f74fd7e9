/*
 * Shows, for each of seven weekdays, the hours during which calls can be taken, and opens a
 * per-day editor. loadTimeList posts the callTime request, and CallTimeListCallback handles its
 * result. distributeHours files each returned hour under its weekday in timeMap, and showIntervals
 * renders a day's hours into a text view through formatIntervals. Clicking a day row opens
 * CallTimeIntervalDetailActivity with that day's hours, and a RESULT_OK return reloads the list.
 */
package cn.jalmerel.hexinli.counselor.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.jalmerel.hexinli.counselor.R;
import cn.jalmerel.hexinli.counselor.api.ApiRequest;
import cn.jalmerel.hexinli.counselor.base.BaseActivity;
import cn.jalmerel.hexinli.counselor.bean.home.CallTimeListPageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 1. 专家的通话时段设置
 */
public class CallTimeIntervalActivity extends BaseActivity implements View.OnClickListener {
    TextView tvInterval1;
    TextView tvInterval2;
    TextView tvInterval3;
    TextView tvInterval4;
    TextView tvInterval5;
    TextView tvInterval6;
    TextView tvInterval7;
    // key: weekDay (0-6)
    Map<Integer, List<Integer>> timeMap;
    /**
     * There is one list per weekday, shared by reference with timeMap. distributeHours appends to
     * these lists, so they must exist before it runs, and onClick casts them to ArrayList.
     */
    List<Integer> sundayHours;
    List<Integer> mondayHours;
    List<Integer> tuesdayHours;
    List<Integer> wednesdayHours;
    List<Integer> thursdayHours;
    List<Integer> fridayHours;
    List<Integer> saturdayHours;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_time_interval);
        initTitleBar();
        initViews();
        loadTimeList();
    }

    /**
     * 加载时间列表
     */
    private void loadTimeList() {
        // Sends no request parameters; the tag ties the call to this activity so OkHttpUtils can
        // cancel it by tag.
        ApiRequest apiRequest = new ApiRequest("ZhuanJiaCenter.aspx?action=callTime", new String[0][]);
        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(apiRequest.url)
                .params(apiRequest.body)
                .tag(this)
                .build()
                .execute(new CallTimeListCallback(this));
    }

    /**
     * 显示时间段文字在文本框中
     *
     * @param textView
     */
    final void showIntervals(int weekDay, TextView textView) {
        List<Integer> hours;
        // A weekday with no entry in timeMap shows the no-calls-all-day label.
        if (timeMap.containsKey(weekDay)) {
            hours = timeMap.get(weekDay);
            textView.setText(formatIntervals(hours));
        } else {
            textView.setText("全天不可咨询");
        }
    }

    /**
     * 把时间段按0,1,2,3...24，转换成文字
     *
     * @param itemHours 时间段的List
     * @return 返回时间段文字
     */
    private String formatIntervals(List<Integer> itemHours) {
        // Sorts the caller's list in place, so the list kept in timeMap ends up sorted too.
        Collections.sort(itemHours);
        if (itemHours.size() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String startTime = "";
        boolean isContinuous = false;
        // Scans hours 0 to 24 in order, so values outside that range never match and are dropped.
        // A run opens at a matching hour when startTime is empty and closes at the first hour
        // whose successor is missing, ending at :59. For example, with [9, 10, 14]: hour 9 opens
        // "9:00-", hour 10 has no 11 so "9:00-10:59" is written, and 14 alone gives "14:00-14:59".
        for (int i = 0; i <= 24; i++) {
            for (Integer hour : itemHours) {
                if (hour == i) {
                    if (startTime == "") {
                        startTime = i + ":00-";
                    }
                    // isContinuous is set when i + 1 is also present and is cleared right after
                    // use, so each hour is judged afresh.
                    for (Integer nextHour : itemHours) {
                        if (nextHour == i + 1) {
                            isContinuous = true;
                        }
                    }
                    if (!isContinuous) {
                        String timeInterval = startTime + i + ":59";
                        sb.append(timeInterval + ", ");
                        startTime = "";
                    }
                    if (isContinuous) {
                        isContinuous = false;
                    }
                }
            }
        }
        String dayIntervals = sb.toString();
        // Drops the final separator, leaving e.g. "9:00-10:59, 14:00-14:59".
        if (dayIntervals.contains(",")) {
            dayIntervals = dayIntervals.substring(0, dayIntervals.lastIndexOf(","));
        }
        return dayIntervals;
    }

    // 按星期分配0,1,2,3。。。24数字到对应List
    void distributeHours(List<CallTimeListPageContent> contentList) {
        // Weekdays 0 to 6 go to the Sunday to Saturday lists, and any other value is skipped.
        // Putting the same list object back each time keeps timeMap pointing at it, and a weekday
        // with no entries gets no key.
        for (int i = 0; i < contentList.size(); i++) {
            CallTimeListPageContent content = contentList.get(i);
            switch (content.getWeekDay()) {
                case 0:
                    sundayHours.add(content.getCanCallHours());
                    timeMap.put(0, sundayHours);
                    break;
                case 1:
                    mondayHours.add(content.getCanCallHours());
                    timeMap.put(1, mondayHours);
                    break;
                case 2:
                    tuesdayHours.add(content.getCanCallHours());
                    timeMap.put(2, tuesdayHours);
                    break;
                case 3:
                    wednesdayHours.add(content.getCanCallHours());
                    timeMap.put(3, wednesdayHours);
                    break;
                case 4:
                    thursdayHours.add(content.getCanCallHours());
                    timeMap.put(4, thursdayHours);
                    break;
                case 5:
                    fridayHours.add(content.getCanCallHours());
                    timeMap.put(5, fridayHours);
                    break;
                case 6:
                    saturdayHours.add(content.getCanCallHours());
                    timeMap.put(6, saturdayHours);
                    break;
            }
        }
    }

    private void initViews() {
        // All seven rows share this activity's onClick, which reads the weekday from each row's
        // tag.
        findViewById(R.id.item_1).setOnClickListener(this);
        findViewById(R.id.item_2).setOnClickListener(this);
        findViewById(R.id.item_3).setOnClickListener(this);
        findViewById(R.id.item_4).setOnClickListener(this);
        findViewById(R.id.item_5).setOnClickListener(this);
        findViewById(R.id.item_6).setOnClickListener(this);
        findViewById(R.id.item_7).setOnClickListener(this);
        tvInterval7 = (TextView) findViewById(R.id.tv_interval7);
        tvInterval1 = (TextView) findViewById(R.id.tv_interval1);
        tvInterval2 = (TextView) findViewById(R.id.tv_interval2);
        tvInterval3 = (TextView) findViewById(R.id.tv_interval3);
        tvInterval4 = (TextView) findViewById(R.id.tv_interval4);
        tvInterval5 = (TextView) findViewById(R.id.tv_interval5);
        tvInterval6 = (TextView) findViewById(R.id.tv_interval6);
    }


    private void initTitleBar() {
        ((TextView) findViewById(R.id.tv_title)).setText("通话时段设置");
        findViewById(R.id.btn_back).setOnClickListener(new CallTimeBackClickListener(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getApplicationContext(), CallTimeIntervalDetailActivity.class);
        // Tags are 1-based: tag N is sent as position N and looks up timeMap key N - 1, so tag 1
        // reads key 0, the Sunday list.
        int weekDay = Integer.parseInt(v.getTag().toString());
        intent.putExtra("position", weekDay);
        // 合成当前周几， 并把list传入详细设置界面
        if (timeMap != null && timeMap.containsKey(weekDay - 1)) {
            intent.putIntegerArrayListExtra("timeList", (ArrayList<Integer>) timeMap.get(weekDay - 1));
        }
        startActivityForResult(intent, 11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request 11, the one onClick starts, reloads the hours.
        if (resultCode == RESULT_OK && requestCode == 11) {
            loadTimeList();
        }
    }

}
