package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend (REST and socket.io), which can't be had: an in-memory server on
 * loopback in the same JVM. The app reaches it only through its base URL and socket URL settings
 * (the system properties massenger.baseUrl and massenger.socketUrl, which start() sets and stop() clears).
 * REST answers come from {@link StubStore}; the socket is {@link StubSocket}.
 *
 * <p>Header contract: {@code Authorization: <accessToken>} (no "Bearer"); an unknown token gets
 * 401, an expired one 400 (the app refreshes on 400). {@code X-API-Key} is not judged.
 *
 * <pre>
 * StubServer s = StubServer.start();   // s.baseUrl(), s.socketUrl()
 * s.issuedCode("+989121234567");        // the code the sign-in stand-in issued
 * s.stop();
 * </pre>
 */
public final class StubServer extends Dispatcher {
    private final StubStore store = new StubStore();
    private final MockWebServer web = new MockWebServer();
    private final StubSocket socket = new StubSocket(store);

    private StubServer() {
    }

    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        s.web.setDispatcher(s);
        s.web.start(java.net.InetAddress.getLoopbackAddress(), 0);
        s.socket.start();
        System.setProperty("massenger.baseUrl", s.baseUrl());
        System.setProperty("massenger.socketUrl", s.socketUrl());
        return s;
    }

    public void stop() throws IOException {
        System.clearProperty("massenger.baseUrl");
        System.clearProperty("massenger.socketUrl");
        socket.stop();
        web.shutdown();
    }

    /** Site root and Retrofit base, ending in "/". */
    public String baseUrl() {
        return web.url("/").toString();
    }

    public String socketUrl() {
        return socket.url();
    }

    public StubStore store() {
        return store;
    }

    public String issuedCode(String phone) {
        return store.issuedCode(phone);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            return answer(request);
        } catch (RuntimeException e) {
            return new MockResponse().setResponseCode(413).setBody(String.valueOf(e.getMessage()));
        }
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        String token = request.getHeader("Authorization");

        // Calls made before there is a user
        switch (path) {
            case "auth/requestCode":
                return json(store.requestCode(url.queryParameter("phone")));
            case "auth/verifyCode": {
                JsonObject r = store.verifyCode(url.queryParameter("phone"), url.queryParameter("code"));
                return r == null ? status(401) : json(r);
            }
            case "auth/register": {
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                JsonObject r = store.register(token, body);
                return r == null ? status(401) : json(r);
            }
            case "auth/refresh": {
                JsonObject r = store.refresh(token);
                return r == null ? status(401) : json(r);
            }
            case "appVersion":
                return json(store.appVersion());
            default:
                if (request.getMethod().equals("GET") && path.startsWith("bank/")) {
                    // The stand-in bank's page: it takes no payment itself (a test calls store().pay).
                    return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Stand-in bank</body></html>");
                }
                if (request.getMethod().equals("GET") && path.startsWith("avatars/")) {
                    byte[] b = store.file(path);
                    return b == null ? status(404) : new MockResponse().setBody(new Buffer().write(b));
                }
        }

        String uid = store.uidFor(token);
        // Sign-up checks its name with the register token
        if (path.equals("auth/checkName") && (uid != null || store.isRegisterToken(token))) {
            return json(store.searchName(uid, url.queryParameter("name")));
        }
        if (uid == null) return status(token != null && store.isExpired(token) ? 400 : 401);

        switch (path) {
            case "user/owner":
                return json(store.user(uid));
            case "auth/logout":
                store.logout(token);
                return json(new JsonPrimitive(true));
            case "auth/registerDevice":
                store.addDevice(uid, query(url));
                return json(new JsonPrimitive(store.devices(uid).contains(query(url))));
            case "auth/deviceReport":
                return json(store.addDevice(uid, query(url)));
            case "user/profile": {
                boolean owner = Boolean.parseBoolean(url.queryParameter("isOwner"));
                JsonObject r = store.profile(uid, owner ? uid : url.queryParameter("uid"));
                return r == null ? status(404) : json(r);
            }
            case "auth/updateProfile":
            case "user/editProfileV2": {
                Map<String, String> f = new LinkedHashMap<>();
                for (String k : new String[]{"baseName", "name", "gender", "age", "cityId", "cityName", "stateId", "stateName", "bio"}) {
                    f.put(k, url.queryParameter(k));
                }
                return json(store.editProfile(uid, f));
            }
            case "user/toggleLike": {
                Boolean liked = store.toggleLike(uid, url.queryParameter("_id"));
                return liked == null ? status(404) : json(new JsonPrimitive(liked));
            }
            case "user/likers": {
                String page = url.queryParameter("page"), size = url.queryParameter("pageSize");
                return json(store.likers(url.queryParameter("_id"), page == null ? 0 : Integer.parseInt(page), size == null ? 20 : Integer.parseInt(size)));
            }
            case "user/addAvatar": {
                byte[] bytes = firstPart(request);
                JsonObject r = new JsonObject();
                r.addProperty("uri", store.addAvatar(uid, bytes));
                return json(r);
            }
            case "user/deleteAvatar": {
                JsonElement r = store.deleteAvatar(uid, Integer.parseInt(url.queryParameter("index")));
                return r == null ? status(413) : json(r);
            }
            case "user/groups":
                return json(store.groups());
            case "user/online":
                return json(store.onlineUsers(uid, url.queryParameter("search")));
            case "user/users":
                return json(store.users(url.queryParameterValues("uids")));
            case "user/blockUsers": {
                boolean block = Boolean.parseBoolean(url.queryParameter("block"));
                store.block(uid, url.queryParameterValues("ids"), block);
                return json(new JsonPrimitive(block));
            }
            case "createPaymentV2": {
                JsonObject r = store.createPayment(uid, Integer.parseInt(url.queryParameter("amount")), baseUrl() + "bank/");
                // The bank's return is verified with the token the payment was made with (the products' purchase token).
                r.addProperty("purchaseToken", token);
                r.addProperty("_id", r.get("url").getAsString());
                r.addProperty("type", "bank");
                return json(r);
            }
            case "verifyPayment":
                return json(store.verifyPayment(uid, url.queryParameter("Authority"), Integer.parseInt(url.queryParameter("amount"))));
            case "checkTransaction": {
                String st = store.paymentStatus(uid, url.queryParameter("authority"));
                return st == null ? status(404) : json(new JsonPrimitive(st));
            }
            case "transactions": {
                String skip = url.queryParameter("skip"), limit = url.queryParameter("limit");
                return json(store.payments(uid, skip == null ? 0 : Integer.parseInt(skip), limit == null ? 10 : Integer.parseInt(limit)));
            }
            case "chat/themes":
                return json(new JsonArray());
            // Main screen (i15)
            case "user/blocked":
                return json(store.blockedUsers(uid));
            case "user/pvLockNew":
            case "user/pvPhotoLock":
            case "user/pvRequestLock": {
                String key = url.queryParameterNames().iterator().next();
                return json(store.setLock(uid, key, Byte.parseByte(url.queryParameter(key))));
            }
            case "auth/checkPermissions":
                store.deleteChats(uid, url.queryParameterValues("uids"), Boolean.parseBoolean(url.queryParameter("all")));
                return json(new JsonPrimitive(true));
            case "products":
                return json(store.products(uid, baseUrl()));
            case "verifyPaymentV2": {
                // The bank sends the app back to the product's callbackUrl with the payment's Authority and Status.
                HttpUrl back = HttpUrl.parse(url.queryParameter("callbackUrl"));
                return json(store.verifyPayment(uid, back.queryParameter("Authority"), "OK".equals(back.queryParameter("Status"))));
            }
            case "commentScreenshot":
                return json(store.screenshot(uid, firstPart(request)));
            case "auth/feedback":
                store.feedback(uid, url.queryParameter("text"));
                return json(new JsonPrimitive(true));
            case "chat/reportItems": {
                for (JsonElement e : JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray()) {
                    store.report(uid, e.getAsJsonObject().get("uid").getAsString());
                }
                return json(new JsonPrimitive(true));
            }
            // Profiles (i17)
            case "user/groupInfo":
                return jsonOr404(store.group(url.queryParameter("uid")));
            case "user/groupProfile":
                return jsonOr404(store.groupProfile(url.queryParameter("uid")));
            case "user/groupMembers":
                return jsonOr404(store.groupMembers(url.queryParameter("uid"), url.queryParameter("search")));
            default:
                return status(404);
        }
    }

    private static JsonObject query(HttpUrl url) {
        JsonObject d = new JsonObject();
        for (String k : url.queryParameterNames()) d.addProperty(k, url.queryParameter(k));
        return d;
    }

    private static byte[] firstPart(RecordedRequest request) {
        MediaType type = MediaType.parse(request.getHeader("Content-Type"));
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            MultipartReader.Part part = reader.nextPart();
            return part.body().readByteArray();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static MockResponse jsonOr404(JsonElement body) {
        return body == null ? status(404) : json(body);
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code).setBody("{}");
    }
}
