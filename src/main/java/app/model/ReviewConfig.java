/*
 * Remote switches for the app: the review flag, two ad flags and the online database version, read
 * from a JSON object, with the review flag checked against the installed version name. The
 * no-argument constructor and a null json both leave every flag false and the version 0.
 */
package app.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import app.util.ChannelUtils;

public class ReviewConfig {
    private boolean review;//上架审核状态，默认是false
    private boolean routeAd;
    private boolean detailAd;
    private int onlineDBVersion;

    public ReviewConfig(){
        this.review = false;
    }

    /**
     * The review flag becomes true only when compareVersion returns 0 and status is 0. For
     * example, remote "2.1.0", local "2.1.0" and status 0 gives true; a remote "2.2.0" against the
     * same local version leaves it false whatever the status.
     */
    public ReviewConfig(JSONObject json, Context context){
        this.review = false;

        if(json != null){
            String localVersion = ChannelUtils.getVersionName(context);
            int cmp = ChannelUtils.compareVersion(json.getString("version"), localVersion);
            if (cmp == 0) {//当版本号一致，以最新的审核状态作为依据。如果低版本，一律当作已审核状态对待
                this.review = json.getInteger("status") == 0;
            }

            // A flag is true only when its value is exactly 1, so 0 or 2 gives false. A missing
            // key gives a null Integer, and comparing or unboxing it throws NullPointerException;
            // the same holds for status and dbVersion.
            this.routeAd = json.getInteger("routeAd") == 1;
            this.detailAd = json.getInteger("detailAd") == 1;
            this.onlineDBVersion = json.getInteger("dbVersion");
        }
    }

    public int getOnlineDBVersion() {
        return onlineDBVersion;
    }

    public boolean isDetailAd() {
        return detailAd;
    }

    public boolean isReview() {
        return review;
    }

    public boolean isRouteAd() {
        return routeAd;
    }

    public void setDetailAd(boolean detailAd) {
        this.detailAd = detailAd;
    }

    public void setOnlineDBVersion(int onlineDBVersion) {
        this.onlineDBVersion = onlineDBVersion;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    public void setRouteAd(boolean routeAd) {
        this.routeAd = routeAd;
    }
}
