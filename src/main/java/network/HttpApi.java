/*
 * One-shot JSON POST client. getData starts a new thread for each call, posts params to
 * CityConfig.serverUrl plus path, and sends the outcome back through a Handler on the context's
 * main looper. Each request opens its own connection and disconnects when done.
 */
package network;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.config.CityConfig;
import app.model.ApiResult;

/**
 * Posts JSON to the app's server (CityConfig.serverUrl + path) off the main thread. The answer
 * is an ApiResult: err 0 hands its data to onSuccess, any other err its msg to onFailure.
 */
public class HttpApi {
    /**
     * In milliseconds, and used for both the connect and the read timeout, so a silent server
     * fails after about 10 seconds in either phase.
     */
    private static final int TIMEOUT = 10000;

    public static void getData(final ApiCallback callback, Context context, final JSONObject params, final String path) {
        // Built before the thread starts, so callbacks run on the main thread whichever thread
        // called getData.
        final Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(() -> {
            ApiResult result;
            try {
                result = post(CityConfig.serverUrl + path, params);
            } catch (Exception e) {
                // Any failure in post yields this same fixed message: a timeout, a refused
                // connection, a non-200 status or an unparsable body.
                mainHandler.post(() -> callback.onFailure("网络连接失败，请稍后重试"));
                return;
            }
            mainHandler.post(() -> {
                if (result.getErr() != 0) {
                    callback.onFailure(result.getMsg());
                } else {
                    callback.onSuccess((Map<?, ?>) result.getData());
                }
            });
        }).start();
    }

    private static ApiResult post(String address, JSONObject params) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(params.toJSONString().getBytes(StandardCharsets.UTF_8));
            }
            // Only status 200 counts; any other status, even another 2xx, is thrown and ends in
            // the fixed network message.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), ApiResult.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
