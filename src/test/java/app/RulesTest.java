/*
 * Robolectric tests of rules beneath the app's screens: when a ReviewConfig reports review, how
 * ChannelUtils compares versions, and which message HttpApi passes to onFailure for a server error
 * answer and when no server is listening.
 */
package app;

import static com.welsatec.metrodongguan.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welsatec.metrodongguan.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.model.ReviewConfig;
import app.util.ChannelUtils;
import network.ApiCallback;
import network.HttpApi;
import server.MetroServer;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a config from JSON with the given version and status, plus fixed flags: routeAd 1,
     * detailAd 0 and dbVersion 3.
     */
    private static ReviewConfig review(String version, int status) {
        return new ReviewConfig(JSON.parseObject("{\"version\":\"" + version + "\",\"status\":" + status
                + ",\"routeAd\":1,\"detailAd\":0,\"dbVersion\":3}"), RuntimeEnvironment.getApplication());
    }

    @Test
    public void onlyTheSameVersionFollowsTheReviewStatus() {
        // The assertions expect review only for version 1.0.0 with status 0. A different version
        // with status 0, or a null JSON object, is not review.
        assertTrue(review("1.0.0", 0).isReview());
        assertFalse(review("1.0.0", 1).isReview());
        assertFalse(review("1.0.1", 0).isReview());
        ReviewConfig config = review("0.9", 0);
        assertFalse(config.isReview());
        // The integers 1 and 0 are read as true and false, and dbVersion comes back as the online
        // database version.
        assertTrue(config.isRouteAd());
        assertFalse(config.isDetailAd());
        assertEquals(3, config.getOnlineDBVersion());
        assertFalse(new ReviewConfig(null, RuntimeEnvironment.getApplication()).isReview());
    }

    @Test
    public void versionsCompareNumberByNumber() {
        // Version parts compare as numbers, so 10 beats 9, and a trailing zero part makes no
        // difference, so 2.0 equals 2.0.0.
        assertEquals(1, ChannelUtils.compareVersion("1.2.10", "1.2.9"));
        assertEquals(-1, ChannelUtils.compareVersion("1.9", "1.10.0"));
        assertEquals(0, ChannelUtils.compareVersion("2.0", "2.0.0"));
    }

    private static String failureOf(String city) {
        // A one-slot array lets the anonymous callback store its result. "success" marks a call to
        // onSuccess; any other text is the failure message.
        String[] failure = new String[1];
        JSONObject params = new JSONObject();
        params.put("city", city);
        HttpApi.getData(new ApiCallback() {
            @Override
            public void onSuccess(Map<?, ?> data) {
                failure[0] = "success";
            }

            @Override
            public void onFailure(String message) {
                failure[0] = message;
            }
        }, RuntimeEnvironment.getApplication(), params, "metro/index");
        // HttpApi answers through the main looper, so the test must idle the looper until a
        // callback has run.
        idleUntil(() -> failure[0] != null);
        return failure[0];
    }

    @Test
    public void anErrorAnswerGivesTheServersMessage() throws Exception {
        MetroServer server = AppTestSupport.startServer();
        try {
            assertEquals("暂无该城市的站点数据", failureOf("广州地铁"));
            assertEquals("success", failureOf("东莞地铁"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void noServerGivesTheNetworkFailure() throws Exception {
        // Starting and then stopping the server leaves CityConfig.serverUrl pointing at an address
        // nothing listens on, so the connection fails.
        AppTestSupport.startServer().stop();
        assertEquals("网络连接失败，请稍后重试", failureOf("东莞地铁"));
    }
}
