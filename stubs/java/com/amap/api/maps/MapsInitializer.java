/* Plain stand-in for the AMap SDK: see AMapLocationClient. */
package com.amap.api.maps;

import android.content.Context;

/** The privacy consent calls are recorded: AMapLocationClient is refused before them, as in the SDK. */
public class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
