/*
 * Thin wrappers over android.util.Log: debug writes at DEBUG level and log writes at INFO level.
 */
package com.lorsaria.photorecovery.utils.logger;

import android.util.Log;

/**
 * Writes the app's log messages.
 */
public class AppLogger {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
