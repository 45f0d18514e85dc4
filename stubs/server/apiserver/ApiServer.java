/*
 * Stand-in for the shop's API server, which can't be had here. It listens where the app's one
 * server setting (BaseHttpUrlName.BASE_URL) points and answers api/app/shareChannel from the ads in
 * share-channels.json beside it, keeps push registrations (api/app/registerJpush) and accepted
 * shares (api/app/acceptAndShareTask) per token, and prints each request with its answer.
 * Alone: java -cp <test class path> apiserver.ApiServer
 */
package apiserver;

import com.dorratec.changeshopkeeper.base.BaseHttpUrlName;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer server;
    /** Share channel data, per ad id. */
    public final Map<String, Map<String, Object>> channels;
    /** Push registration ids, per token. */
    public final Map<String, Set<String>> registrations = new ConcurrentHashMap<>();
    /** How many shares were accepted, per "token/taskId". */
    public final Map<String, Integer> acceptedShares = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        start();
    }

    public static ApiServer start() throws IOException {
        URI base = URI.create(BaseHttpUrlName.BASE_URL);
        ApiServer api = new ApiServer(new InetSocketAddress(base.getHost(), base.getPort()));
        api.server.start();
        System.out.println("API server stand-in listening on " + base);
        return api;
    }

    private ApiServer(InetSocketAddress address) throws IOException {
        channels = MAPPER.readValue(ApiServer.class.getResourceAsStream("share-channels.json"),
            new TypeReference<Map<String, Map<String, Object>>>() { });
        server = HttpServer.create(address, 0);
        server.createContext("/api/app/", this::handle);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String token = query.get("access_token");
        String api = uri.getPath().substring("/api/app/".length());
        Map<String, Object> answer;
        if (token == null || token.isEmpty()) {
            answer = answer("error", "missing access_token");
        } else if (api.equals("shareChannel")) {
            answer = shareChannel(query.get("adId"));
        } else if (api.equals("registerJpush")) {
            answer = registerJpush(token, query.get("jpushUid"), query.get("opType"));
        } else if (api.equals("acceptAndShareTask")) {
            answer = acceptAndShareTask(token, query.get("taskId"), query.get("adTimes"));
        } else {
            answer = answer("error", "no such api: " + api);
        }
        byte[] body = MAPPER.writeValueAsBytes(answer);
        System.out.println(exchange.getRequestMethod() + " " + uri + " -> " + new String(body, StandardCharsets.UTF_8));
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> shareChannel(String adId) {
        Map<String, Object> data = adId == null ? null : channels.get(adId);
        if (data == null) {
            return answer("error", "unknown ad: " + adId);
        }
        Map<String, Object> answer = answer("ok", "ok");
        answer.put("data", data);
        return answer;
    }

    /** opType "1" registers the id for the token, "0" unregisters it. */
    private Map<String, Object> registerJpush(String token, String jpushUid, String opType) {
        if (jpushUid == null || jpushUid.isEmpty()) {
            return answer("error", "missing jpushUid");
        }
        Set<String> ids = registrations.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
        if ("1".equals(opType)) {
            ids.add(jpushUid);
            return answer("ok", "registered");
        }
        if ("0".equals(opType)) {
            ids.remove(jpushUid);
            return answer("ok", "unregistered");
        }
        return answer("error", "unknown opType: " + opType);
    }

    /** adTimes is the most shares the task takes from one token. */
    private synchronized Map<String, Object> acceptAndShareTask(String token, String taskId, String adTimes) {
        int max;
        try {
            max = Integer.parseInt(adTimes);
        } catch (NumberFormatException e) {
            return answer("error", "bad adTimes: " + adTimes);
        }
        if (taskId == null || taskId.isEmpty()) {
            return answer("error", "missing taskId");
        }
        String key = token + "/" + taskId;
        int done = acceptedShares.getOrDefault(key, 0);
        if (done >= max) {
            return answer("error", "任务次数已满");
        }
        acceptedShares.put(key, done + 1);
        return answer("ok", "分享成功 (" + (done + 1) + "/" + max + ")");
    }

    private static Map<String, Object> answer(String isOk, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", "ok".equals(isOk) ? 0 : 1);
        answer.put("message", message);
        answer.put("isOk", isOk);
        return answer;
    }
}
