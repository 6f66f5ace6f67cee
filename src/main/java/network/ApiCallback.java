package network;

import java.util.Map;

import app.log.LogUtils;

/**
 * The answer of one HttpApi request, on the main thread.
 */
public abstract class ApiCallback {
    /**
     * The data of a successful answer.
     */
    public void onSuccess(Map<?, ?> data) {
        // Only logs; a caller that needs the data overrides this.
        LogUtils.debug("onSuccess", data);
    }

    /**
     * The server's message of an error answer, or why no answer came.
     */
    public abstract void onFailure(String message);
}
