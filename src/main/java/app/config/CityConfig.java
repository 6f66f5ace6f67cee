package app.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The city this build serves, and the app's settings.
 */
public class CityConfig {
    /**
     * Gates LogUtils: when false, nothing is written to Logcat.
     */
    public static boolean debug = false;
    // Ads follow the server's review status (ReviewConfig) when true.
    public static boolean isReviewMode = true;
    /**
     * Shared by the whole process; callers change this one list.
     */
    public static List<JSONObject> lineList = new ArrayList<>();
    /**
     * Returned as is and never built from the city.
     */
    public static String shareUrl = "https://www.example.com/metro/dongguan";
    // The address of the app's server; every request path is appended to it.
    public static String serverUrl = "https://api.example.com/";
    // Where customer service is reached (btnKefu copies it).
    public static String serviceContact = "service@example.com";

    /**
     * SearchActivity appends "地铁" to this name to match the stations' city column.
     */
    public static String city_zh() {
        return "东莞";
    }

    public static String city_code() {
        return "441900";
    }

    public static String CONST_TT_AD_ID() {
        return "5000000";
    }

    public static String CONST_TT_AD_SplashID() {
        return "880000001";
    }

    public static String CONST_TT_AD_FullScreenID() {
        return "880000002";
    }
}
