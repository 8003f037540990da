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
            // Profiles: an avatar's picture (its path avatar?id=...; the full size is the same file)
            case "avatar": {
                byte[] b = store.file("avatar?id=" + url.queryParameter("id"));
                return b == null ? status(404) : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(b));
            }
            default:
                if (request.getMethod().equals("GET") && path.startsWith("bank/")) {
                    // The stand-in bank's page: it takes no payment itself (a test calls store().pay).
                    return new MockResponse().setHeader("Content-Type", "text/html").setBody("<html><body>Stand-in bank</body></html>");
                }
                if (request.getMethod().equals("GET") && path.equals("media")) {
                    // A chat file by name; "&large=true" (the viewers') asks for the one size there is.
                    byte[] b = store.file("media/" + url.queryParameter("file"));
                    return b == null ? status(404) : new MockResponse().setBody(new Buffer().write(b));
                }
        }

        String uid = store.uidFor(token);
        // Sign-up checks its name with the register token
        if (path.equals("auth/checkName") && (uid != null || store.isRegisterToken(token))) {
            return json(store.searchName(uid, url.queryParameter("name")));
        }
        if (uid == null) return status(token != null && store.isExpired(token) ? 400 : 401);
        // A banned user is locked out (423) until the ban ends
        if (store.measureEnd(uid, "ban") > 0) return status(423);

        switch (path) {
            case "user/owner":
                return json(store.user(uid));
            case "auth/logout":
                return json(new JsonPrimitive(store.logout(uid)));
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
            case "checkAuthority": {
                // The bank asked again about a payment (TransactionLoader): a Resource whose data is the payment's state.
                String st = store.paymentStatus(uid, url.queryParameter("authority"));
                if (st == null) return status(404);
                JsonObject r = new JsonObject();
                r.addProperty("status", "SUCCESS");
                r.addProperty("data", st);
                return json(r);
            }
            case "transactions": {
                String skip = url.queryParameter("skip"), limit = url.queryParameter("limit");
                return json(store.payments(uid, skip == null ? 0 : Integer.parseInt(skip), limit == null ? 10 : Integer.parseInt(limit)));
            }
            case "chat/themes":
                return json(store.themes());
            // Main screen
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
            // Profiles
            case "user/groupInfo":
                return jsonOr404(store.group(url.queryParameter("uid")));
            case "user/groupProfile":
                return jsonOr404(store.groupProfile(url.queryParameter("uid")));
            case "user/groupMembers":
                return jsonOr404(store.groupMembers(url.queryParameter("uid"), url.queryParameter("search")));
            case "auth/updateName": {
                String name = url.queryParameter("name"), bio = url.queryParameter("bio");
                return json(store.updateName(uid, name == null ? "" : name, bio == null ? "" : bio, Boolean.parseBoolean(url.queryParameter("isNicknameVisible"))));
            }
            case "comment/list": {
                String size = url.queryParameter("pageSize");
                return json(store.comments(uid, url.queryParameter("profileUser_id"), url.queryParameter("keyword"), url.queryParameter("cursor"), size == null ? 20 : Integer.parseInt(size)));
            }
            case "comment/add":
            case "comment/reply":
                try {
                    return jsonOr404(store.addComment(uid, body(request)));
                } catch (IllegalStateException off) {
                    return status(403);
                }
            case "comment/edit": {
                JsonObject r = store.editComment(uid, body(request));
                return r == null ? status(403) : json(r);
            }
            case "comment/setLike": {
                String liked = url.queryParameter("liked");
                Boolean r = store.setCommentLike(uid, url.queryParameter("_id"), liked == null ? null : Boolean.parseBoolean(liked));
                return r == null ? status(404) : json(new JsonPrimitive(r));
            }
            case "comment/likers": {
                String page = url.queryParameter("page"), size = url.queryParameter("pageSize");
                return json(store.commentLikers(url.queryParameter("_id"), page == null ? 1 : Integer.parseInt(page), size == null ? 20 : Integer.parseInt(size)));
            }
            case "comment/report":
                return store.reportComment(uid, url.queryParameter("_id"), url.queryParameter("profileUid")) ? json(new JsonPrimitive(true)) : status(404);
            case "comment/toggleComments":
                return json(new JsonPrimitive(store.setCommentsEnabled(uid, Boolean.parseBoolean(url.queryParameter("enabled")))));
            // Moderation and lists
            case "admin/moderate": {
                Boolean r = store.moderate(uid, url.queryParameter("action"), url.queryParameterValues("ids"), Integer.parseInt(url.queryParameter("duration")));
                return r == null ? status(404) : r ? json(new JsonPrimitive(true)) : status(403);
            }
            case "admin/sendItems":
            case "admin/saveItems":
            case "admin/deleteItems":
            case "admin/fetchItems": {
                // app/profile's FetchTask calls: the measure named by the call, on the items, for limit minutes
                Boolean r = store.moderate(uid, path.substring(6), url.queryParameterValues("items"), Integer.parseInt(url.queryParameter("limit")));
                return r == null ? status(404) : r ? json(new JsonPrimitive(true)) : status(403);
            }
            case "admin/sendMessage":
            case "admin/sendGroupMessage":
            case "admin/sendReply": {
                // MessageSendRequest's calls: the same, for position minutes
                Boolean r = store.moderate(uid, path.substring(6), url.queryParameterValues("items"), Integer.parseInt(url.queryParameter("position")));
                return r == null ? status(404) : r ? json(new JsonPrimitive(true)) : status(403);
            }
            case "admin/requestComment": {
                Boolean r = store.moderate(uid, "requestComment", url.queryParameterValues("postcardId"), Integer.parseInt(url.queryParameter("pageNum")));
                return r == null ? status(404) : r ? json(new JsonPrimitive(true)) : status(403);
            }
            case "admin/fetchUsers": {
                // UserListLoadJob: the users go as the body; limit is the number of items each may hold
                java.util.List<String> ids = new java.util.ArrayList<>();
                for (JsonElement u : JsonParser.parseString(request.getBody().readUtf8()).getAsJsonArray()) ids.add(u.getAsJsonObject().get("_id").getAsString());
                Boolean r = store.moderate(uid, "fetchUsers", ids, Integer.parseInt(url.queryParameter("limit")));
                return r == null ? status(404) : r ? json(new JsonPrimitive(true)) : status(403);
            }
            case "contact/sendPrivateRequest":
                return json(new JsonPrimitive(store.sendPrivateRequest(uid, url.queryParameterValues("uids"))));
            // Chat media (i16b)
            case "upload":
            case "uploadMedia": {
                Map<String, String> names = new LinkedHashMap<>();
                Map<String, byte[]> p = parts(request, names);
                if (p.get("file") == null) return status(413);
                JsonObject r = new JsonObject();
                r.addProperty("uri", store.putMedia(uid, names.get("file"), p.get("file"), null));
                return json(r);
            }
            case "message/upload": {
                Map<String, String> names = new LinkedHashMap<>();
                Map<String, byte[]> p = parts(request, names);
                if (p.get("file") == null) return status(413);
                JsonObject r = new JsonObject();
                r.addProperty("uri", store.putMedia(uid, names.get("file"), p.get("file"), p.get("thumbFile")));
                return json(r);
            }
            case "contact/fetch": {
                Boolean locked = store.locksPvPhotos(url.queryParameter("uid"));
                return locked == null ? status(404) : json(new JsonPrimitive(locked));
            }
            case "chat/stickers":
                return json(store.stickerCategories());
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

    /** The multipart body's parts by form name, and their file names into names (Chat media, i16b). */
    private static Map<String, byte[]> parts(RecordedRequest request, Map<String, String> names) {
        MediaType type = MediaType.parse(request.getHeader("Content-Type"));
        Map<String, byte[]> parts = new LinkedHashMap<>();
        try (MultipartReader reader = new MultipartReader(request.getBody(), type.parameter("boundary"))) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                String disposition = part.headers().get("Content-Disposition");
                String name = disposition.replaceAll(".*; name=\"([^\"]*)\".*", "$1");
                names.put(name, disposition.contains("filename=\"") ? disposition.replaceAll(".*filename=\"([^\"]*)\".*", "$1") : "");
                parts.put(name, part.body().readByteArray());
            }
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
        return parts;
    }

    private static MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    private static MockResponse jsonOr404(JsonElement body) {
        return body == null ? status(404) : json(body);
    }

    private static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code).setBody("{}");
    }
}
