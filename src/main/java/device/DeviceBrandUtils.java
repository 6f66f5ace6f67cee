/*
 * Returns true when Build.BRAND or Build.MANUFACTURER is huawei, in any letter case.
 */
package device;

import android.os.Build;

public class DeviceBrandUtils {
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
