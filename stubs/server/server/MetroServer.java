/*
 * Stand-in for the app's server (not to be had here): a small working HTTP server on this
 * machine that answers the app's two requests from its own data file (stubs/server/data.json),
 * in ApiResult's shape {err, msg, status, data}:
 *   online/metroIndex -> {appBannerList, appParams}
 *   metro/index       -> {list: the stations of the city asked for}
 * Start it, then point CityConfig.serverUrl at url().
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class MetroServer {
    public static final File DATA = new File("stubs/server/data.json");

    private final HttpServer http;
    private final JSONObject data;

    private MetroServer(JSONObject data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/online/metroIndex", exchange -> answer(exchange, metroIndex()));
        http.createContext("/metro/index", exchange -> answer(exchange, stations(JSON.parseObject(body(exchange)))));
        http.start();
    }

    /** Starts on a free port of the loopback address with the data file's contents. */
    public static MetroServer start() throws IOException {
        return new MetroServer(JSON.parseObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8)));
    }

    /** The base address to set as CityConfig.serverUrl. */
    public String url() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    /** The data it answers from; a test may change it. */
    public JSONObject data() {
        return data;
    }

    public void stop() {
        http.stop(0);
    }

    private JSONObject metroIndex() {
        JSONObject result = new JSONObject();
        result.put("appBannerList", data.getJSONArray("appBannerList"));
        result.put("appParams", data.getJSONObject("appParams"));
        return ok(result);
    }

    private JSONObject stations(JSONObject request) {
        String city = request == null ? null : request.getString("city");
        JSONArray list = new JSONArray();
        for (Object station : data.getJSONArray("stations")) {
            if (((JSONObject) station).getString("city").equals(city)) {
                list.add(station);
            }
        }
        if (list.isEmpty()) {
            return result(1, "暂无该城市的站点数据", null);
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return ok(result);
    }

    private static JSONObject ok(JSONObject data) {
        return result(0, "ok", data);
    }

    private static JSONObject result(int err, String msg, JSONObject data) {
        JSONObject result = new JSONObject();
        result.put("err", err);
        result.put("msg", msg);
        result.put("status", err == 0 ? 1 : 0);
        result.put("data", data);
        return result;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, JSONObject result) throws IOException {
        byte[] bytes = result.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
