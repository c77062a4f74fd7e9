/*
 * Writes debug, error and info lines to Android's log, all under one tag.
 */
package cn.jalmerel.hexinli.counselor.utils;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class Logger {

    private static final String TAG = "counselor";

    /**
     * String.valueOf makes a null message log as the text "null".
     */
    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
