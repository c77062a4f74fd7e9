/*
 * Picks a pattern by comparing the date's calendar year and day of year with now, in the device's
 * default time zone and locale.
 */
package cn.jalmerel.hexinli.counselor.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Message times, shorter the nearer they are: "14:05" today, "昨天 14:05" yesterday,
 * "03-08 14:05" earlier this year, "2016-03-08 14:05" before that.
 */
public class TimeFormatter {

    public static String formatMessageTime(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        // Year is checked first, so the day-of-year tests only compare days of one year; a date
        // three days back in the same year fails both and takes the MM-dd pattern.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) - 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern).format(date);
    }
}
