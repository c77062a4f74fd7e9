// Stand-in for AndroidPicker's date picker (picker.DatePicker): a dialog with year, month and day
// wheels (1900-01-01 up to today, today selected unless setSelectedItem says otherwise) and a title
// line. setTitleText sets the title; getSelectedYear, getSelectedMonth and getSelectedDay give the
// selected date ("1990", "05", "12"). Nested listeners: OnWheelListener, told of every wheel
// change, and OnYearMonthDayPickListener, told of the date confirmed with 确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePicker {

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private static final int START_YEAR = 1900;

    private final Activity activity;
    private final int endYear;
    private int year;
    private int month;
    private int day;
    private String title = "";
    private TextView titleView;
    private NumberPicker dayWheel;
    private OnWheelListener wheelListener;
    private OnYearMonthDayPickListener pickListener;

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar today = Calendar.getInstance();
        endYear = today.get(Calendar.YEAR);
        year = endYear;
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setTitleText(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public String getSelectedYear() {
        return String.valueOf(year);
    }

    public String getSelectedMonth() {
        return twoDigits(month);
    }

    public String getSelectedDay() {
        return twoDigits(day);
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(16);
        titleView.setPadding(0, 24, 0, 8);
        titleView.setText(title);
        root.addView(titleView);

        LinearLayout wheels = new LinearLayout(activity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels);

        String[] years = new String[endYear - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(START_YEAR + i);
        }
        String[] numbers = new String[31];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = twoDigits(i + 1);
        }
        final NumberPicker yearWheel = wheel(wheels, years, years.length, year - START_YEAR);
        final NumberPicker monthWheel = wheel(wheels, numbers, 12, month - 1);
        dayWheel = wheel(wheels, numbers, daysInMonth(), day - 1);

        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                year = START_YEAR + newVal;
                fitDays();
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                month = newVal + 1;
                fitDays();
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                day = newVal + 1;
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });

        new AlertDialog.Builder(activity)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (pickListener != null) {
                            pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                        }
                    }
                })
                .show();
    }

    private NumberPicker wheel(LinearLayout parent, String[] labels, int count, int index) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(index, count - 1)));
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel);
        return wheel;
    }

    /** Keeps the day wheel to the days of the selected month, e.g. 31 becomes 28 in February. */
    private void fitDays() {
        int days = daysInMonth();
        dayWheel.setMaxValue(days - 1);
        if (day > days) {
            day = days;
        }
        dayWheel.setValue(day - 1);
    }

    private int daysInMonth() {
        return new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
