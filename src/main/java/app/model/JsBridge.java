/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface and forwards each string
 * argument unchanged to the WebAppCallback host given in the constructor. appShare only logs and
 * reaches no host method.
 */
package app.model;

import android.webkit.JavascriptInterface;

import com.welsatec.metrodongguan.activity.MainActivity.WebAppCallback;

import app.log.LogUtils;

/**
 * 【提供JS调用Android方法在此处注册】
 */
public class JsBridge {//js bridges
    /**
     * Must be non-null, since every forwarding method except appShare dereferences it.
     */
    private WebAppCallback host;
    public JsBridge(WebAppCallback host){
        this.host = host;
    }

    /**
     * The WebView calls these methods on its own background thread, not the main thread, so host
     * implementations have to switch threads before touching views.
     */
    @JavascriptInterface
    public void appSetEnd(String value){
        LogUtils.d("stationDetail");
        this.host.appSetEnd(value);
    }

    @JavascriptInterface
    public void appSetStart(String value){
        LogUtils.d("stationDetail");
        this.host.appSetStart(value);
    }

    @JavascriptInterface
    public void getLineList(String value){
        LogUtils.d("stationDetail");
        this.host.getLineList(value);
    }

    /**
     *
     * @param stationInfo station detail info
     */
    @JavascriptInterface
    public void stationDetail(String stationInfo){
        LogUtils.d("stationDetail");
        this.host.stationDetail(stationInfo);
    }


    /**
     * Logs only; no value or host call is involved.
     */
    @JavascriptInterface
    public void appShare(){
        LogUtils.d("appShare");
    }

    /**
     * routeComplete and startRoute forward without logging.
     */
    @JavascriptInterface
    public void routeComplete(String value){
        this.host.routeComplete(value);
    }

    @JavascriptInterface
    public void startRoute(String value){
        this.host.startRoute(value);
    }
}
