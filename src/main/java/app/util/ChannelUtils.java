package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the app's own package data; a missing package yields "", never an exception.
 */
public class ChannelUtils {
    /**
     * The channel named by the manifest's UMENG_CHANNEL meta-data, or "" without one.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any meta-data type is accepted and turned into text, so a numeric channel comes back
            // as digits.
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares two versions number by number, dot by dot; a missing part counts as 0.
     * Returns -1, 0 or 1 as the first is lower, equal or higher.
     */
    public static int compareVersion(String first, String second) {
        // The dot is escaped because split takes a regex. Examples: "1.10" against "1.9" gives 1,
        // and "2.0" against "2" gives 0.
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A part that is not a whole number, such as "1.0-beta" or an empty part from "1..2",
            // throws NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }
}
