/*
 * Sends debug text to Android's log under one fixed tag, and only while CityConfig.debug is true;
 * debug first joins several values into one message.
 */
package app.log;

import android.util.Log;

import app.config.CityConfig;

public class LogUtils {
    private static final String TAG = "metro";

    public static void d(String message) {
        if (CityConfig.debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * Logs any values, joined by spaces.
     */
    public static void debug(Object... values) {
        StringBuilder message = new StringBuilder();
        for (Object value : values) {
            // A space goes only between values, so debug("a", 1, null) logs "a 1 null", and no
            // values at all give an empty message.
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(value);
        }
        d(message.toString());
    }
}
