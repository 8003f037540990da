package app.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's backend store (the real server can't be had): users and their profiles,
 * sign-in codes, tokens, devices, avatar files, contacts, the PV messages and read receipts
 * waiting for their receiver, and the bank payments with the credit they add, all in memory. StubServer (REST) and StubSocket (socket.io) share
 * one; every method is synchronized on it.
 */
public final class StubStore {
    /** A code stays valid, and is not issued anew, for this many seconds. */
    static final int CODE_SECONDS = 120;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> codes = new HashMap<>();          // phone -> {code, issuedAt ms}
    private final Map<String, String> registerTokens = new HashMap<>();   // token -> phone
    private final Map<String, String> accessTokens = new HashMap<>();     // token -> uid
    private final Set<String> expiredTokens = new HashSet<>();
    private final Map<String, String> refreshTokens = new HashMap<>();    // token -> uid
    private final Map<String, JsonObject> users = new LinkedHashMap<>();  // uid -> OwnerUser fields
    private final Map<String, String> phones = new HashMap<>();           // phone -> uid
    private final Map<String, List<JsonObject>> devices = new HashMap<>();
    private final Map<String, List<String>> viewers = new HashMap<>();    // uid -> uids that viewed it
    private final Map<String, List<String>> likers = new HashMap<>();     // uid -> uids that like it, newest first
    private final Map<String, byte[]> files = new HashMap<>();            // path -> bytes
    private final Map<String, Set<String>> contacts = new HashMap<>();
    private final Map<String, JsonObject> messages = new LinkedHashMap<>();         // message uid -> message
    private final Map<String, Map<String, JsonObject>> undelivered = new HashMap<>(); // receiver -> uid -> message
    private final Map<String, Map<String, String>> unreadReceipts = new HashMap<>();  // sender -> message uid -> reader
    private JsonObject appVersion = new JsonObject();
    private int nextUser = 1;

    // ── Sign-in ──────────────────────────────────────────────────────────────

    /** Issues a 5-digit code for the phone unless a live one exists; answers LoginResult. */
    public synchronized JsonObject requestCode(String phone) {
        long now = System.currentTimeMillis();
        String[] c = codes.get(phone);
        boolean isNew = c == null || now - Long.parseLong(c[1]) >= CODE_SECONDS * 1000L;
        if (isNew) {
            c = new String[]{String.format(java.util.Locale.ROOT, "%05d", random.nextInt(100000)), Long.toString(now)};
            codes.put(phone, c);
        }
        JsonObject r = new JsonObject();
        r.addProperty("remainingTime", CODE_SECONDS - (int) ((now - Long.parseLong(c[1])) / 1000));
        r.addProperty("isNewOtp", isNew);
        return r;
    }

    public synchronized String issuedCode(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[0];
    }

    /** AuthResult for the issued code, or null for any other code. */
    public synchronized JsonObject verifyCode(String phone, String code) {
        String[] c = codes.get(phone);
        if (c == null || !c[0].equals(code)) return null;
        codes.remove(phone);
        String uid = phones.get(phone);
        if (uid == null) {
            String token = UUID.randomUUID().toString();
            registerTokens.put(token, phone);
            JsonObject r = new JsonObject();
            r.addProperty("registerToken", token);
            return r;
        }
        return withTokens(uid);
    }

    public synchronized boolean isRegisterToken(String token) {
        return token != null && registerTokens.containsKey(token);
    }

    /** RegisterResult for a new user from RegisterReqBody, or null for an unknown register token. */
    public synchronized JsonObject register(String registerToken, JsonObject body) {
        String phone = registerTokens.remove(registerToken);
        if (phone == null) return null;
        String uid = "u" + nextUser++;
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("_id", uid);
        u.addProperty("phone", phone);
        for (String k : new String[]{"name", "gender", "age", "cityId", "cityName", "stateId", "stateName"}) {
            if (body.has(k)) u.add(k, body.get(k));
        }
        u.addProperty("baseName", u.has("name") ? u.get("name").getAsString() : "");
        u.add("avatars", new JsonArray());
        users.put(uid, u);
        phones.put(phone, uid);
        addDevice(uid, body);
        return withTokens(uid);
    }

    private JsonObject withTokens(String uid) {
        JsonObject r = tokens(uid);
        r.add("user", users.get(uid).deepCopy());
        return r;
    }

    private JsonObject tokens(String uid) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, uid);
        refreshTokens.put(refresh, uid);
        JsonObject r = new JsonObject();
        r.addProperty("accessToken", access);
        r.addProperty("refreshToken", refresh);
        return r;
    }

    /** New Tokens for a refresh token, which is used up; null for an unknown one. */
    public synchronized JsonObject refresh(String refreshToken) {
        String uid = refreshTokens.remove(refreshToken);
        return uid == null ? null : tokens(uid);
    }

    /** The uid of a live access token; null for an unknown one. */
    public synchronized String uidFor(String accessToken) {
        return accessToken == null || expiredTokens.contains(accessToken) ? null : accessTokens.get(accessToken);
    }

    /**
     * auth/logout, which the app calls both to exit the chat (ModuleProvider case 12: the editor then
     * saves a new name, auth/updateProfile) and to log out (LogoutTask: the app forgets its tokens and
     * signs in again later, finding its profile as it was). The session ends: the user goes offline;
     * the profile, its name and the account's tokens stay.
     */
    public synchronized boolean logout(String uid) {
        setOnline(uid, false);
        return true;
    }

    public synchronized boolean isExpired(String accessToken) {
        return expiredTokens.contains(accessToken);
    }

    /** Lets a run make the access tokens issued so far expire, as the real ones do with time. */
    public synchronized void expireAccessTokens() {
        expiredTokens.addAll(accessTokens.keySet());
    }

    // ── Device, version, names ───────────────────────────────────────────────

    public synchronized JsonObject addDevice(String uid, JsonObject device) {
        devices.computeIfAbsent(uid, k -> new ArrayList<>()).add(device);
        JsonObject r = device.deepCopy();
        r.addProperty("devices", devices.get(uid).size());
        return r;
    }

    public synchronized List<JsonObject> devices(String uid) {
        return new ArrayList<>(devices.getOrDefault(uid, new ArrayList<>()));
    }

    public synchronized JsonObject appVersion() {
        return appVersion.deepCopy();
    }

    /** A run publishes the version the server announces (AppVersion fields); none by default. */
    public synchronized void publishVersion(JsonObject version) {
        appVersion = version.deepCopy();
    }

    /** Approved names: the name asked for, unless another user holds it. */
    public synchronized JsonArray searchName(String uid, String name) {
        JsonArray r = new JsonArray();
        String text = name == null ? "" : name.trim();
        if (text.isEmpty()) return r;
        for (JsonObject u : users.values()) {
            if (!u.get("uid").getAsString().equals(uid) && u.has("name") && u.get("name").getAsString().equals(text)) return r;
        }
        JsonObject n = new JsonObject();
        n.addProperty("text", text);
        JsonObject u = uid == null ? null : users.get(uid);
        if (u != null && u.has("gender")) n.add("gender", u.get("gender"));
        r.add(n);
        return r;
    }

    // ── Main screen ─────────────────────────────────────────────────────────

    private final Map<String, Set<String>> blocked = new HashMap<>();    // uid -> uids it blocked

    /** The users other than viewer (the stand-in keeps no presence); with a search, those whose name holds it. */
    public synchronized JsonArray onlineUsers(String viewer, String search) {
        JsonArray r = new JsonArray();
        for (JsonObject u : users.values()) {
            if (u.get("uid").getAsString().equals(viewer)) continue;
            if (search != null && !search.isEmpty() && !(u.has("name") && u.get("name").getAsString().contains(search))) continue;
            r.add(u.deepCopy());
        }
        return r;
    }

    /** The users behind the uids that exist. */
    public synchronized JsonArray users(List<String> uids) {
        JsonArray r = new JsonArray();
        for (String id : uids) {
            JsonObject u = users.get(id);
            if (u != null) r.add(u.deepCopy());
        }
        return r;
    }

    public synchronized void block(String uid, List<String> ids, boolean block) {
        Set<String> set = blocked.computeIfAbsent(uid, k -> new HashSet<>());
        if (block) set.addAll(ids); else set.removeAll(ids);
    }

    // ── Profiles and avatars ─────────────────────────────────────────────────

    public synchronized JsonObject user(String uid) {
        JsonObject u = users.get(uid);
        return u == null ? null : u.deepCopy();
    }

    /** Profile of uid as seen by viewer (a viewer other than the owner counts as a view). */
    public synchronized JsonObject profile(String viewer, String uid) {
        JsonObject u = users.get(uid);
        if (u == null) return null;
        List<String> seen = viewers.computeIfAbsent(uid, k -> new ArrayList<>());
        if (!uid.equals(viewer)) {
            seen.remove(viewer);
            seen.add(0, viewer);
            u.addProperty("views", (u.has("views") ? u.get("views").getAsLong() : 0) + 1);
        }
        JsonArray last = new JsonArray();
        for (String v : seen) {
            JsonObject o = users.get(v);
            JsonObject p = new JsonObject();
            for (String k : new String[]{"uid", "_id", "name", "bio", "gender", "avatars", "onlineTime", "rank"}) {
                if (o.has(k)) p.add(k, o.get(k));
            }
            last.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("user", u.deepCopy());
        r.getAsJsonObject("user").addProperty("liked", likers.getOrDefault(uid, new ArrayList<>()).contains(viewer));
        r.getAsJsonObject("user").addProperty("blocked", blocked.getOrDefault(viewer, new HashSet<>()).contains(uid));
        r.add("lastViewers", last);
        return r;
    }

    /** Likes uid's profile for liker, or takes the like back; whether liker now likes it (null: no such user). */
    public synchronized Boolean toggleLike(String liker, String uid) {
        JsonObject u = users.get(uid);
        if (u == null) return null;
        List<String> l = likers.computeIfAbsent(uid, k -> new ArrayList<>());
        boolean liked = !l.remove(liker);
        if (liked) l.add(0, liker);
        u.addProperty("likes", l.size());
        return liked;
    }

    /** One page (from 0, as the app counts) of the users who like uid's profile, as PagingResult. */
    public synchronized JsonObject likers(String uid, int page, int pageSize) {
        List<String> l = likers.getOrDefault(uid, new ArrayList<>());
        int from = Math.min(l.size(), Math.max(0, page) * pageSize);
        int to = Math.min(l.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (String v : l.subList(from, to)) {
            JsonObject o = users.get(v);
            JsonObject p = new JsonObject();
            for (String k : new String[]{"uid", "_id", "name", "bio", "gender", "avatars", "onlineTime", "rank"}) {
                if (o.has(k)) p.add(k, o.get(k));
            }
            list.add(p);
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("hasNext", to < l.size());
        if (to < l.size()) r.addProperty("nextCursor", Integer.toString(page + 1));
        return r;
    }

    public synchronized JsonObject editProfile(String uid, Map<String, String> fields) {
        JsonObject u = users.get(uid);
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (e.getValue() == null) continue;
            if (e.getKey().endsWith("Id") || e.getKey().equals("age") || e.getKey().equals("gender")) {
                u.addProperty(e.getKey(), Integer.parseInt(e.getValue()));
            } else {
                u.addProperty(e.getKey(), e.getValue());
            }
        }
        return u.deepCopy();
    }

    /**
     * Stores the file as the user's first avatar, as the app puts it (at most 10: the last one goes),
     * and returns its path. The path carries a query (avatar?id=...), as the app appends
     * "&large=true" to it for the full-size picture.
     */
    public synchronized String addAvatar(String uid, byte[] bytes) {
        String path = "avatar?id=" + UUID.randomUUID();
        files.put(path, bytes);
        JsonArray avatars = users.get(uid).getAsJsonArray("avatars");
        if (avatars.size() >= 10) files.remove(avatars.remove(avatars.size() - 1).getAsString());
        JsonArray ordered = new JsonArray();
        ordered.add(path);
        ordered.addAll(avatars);
        users.get(uid).add("avatars", ordered);
        return path;
    }

    /** Removes the avatar at index; the remaining avatars, or null for a bad index. */
    public synchronized JsonArray deleteAvatar(String uid, int index) {
        JsonArray avatars = users.get(uid).getAsJsonArray("avatars");
        if (index < 0 || index >= avatars.size()) return null;
        files.remove(avatars.remove(index).getAsString());
        return avatars.deepCopy();
    }

    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    // ── Socket: contacts, messages, receipts, online time ────────────────────

    /** Stores a PV message from sender, stamped with sender and time, for its receiver. */
    public synchronized JsonObject putMessage(String sender, JsonObject message) {
        message.addProperty("senderUid", sender);
        message.addProperty("time", System.currentTimeMillis());
        String receiver = message.get("receiverUid").getAsString();
        contacts.computeIfAbsent(sender, k -> new HashSet<>()).add(receiver);
        contacts.computeIfAbsent(receiver, k -> new HashSet<>()).add(sender);
        String uid = message.get("uid").getAsString();
        messages.put(uid, message);
        undelivered.computeIfAbsent(receiver, k -> new LinkedHashMap<>()).put(uid, message);
        return message.deepCopy();
    }

    public synchronized List<JsonObject> undelivered(String receiver) {
        return new ArrayList<>(undelivered.getOrDefault(receiver, new LinkedHashMap<>()).values());
    }

    public synchronized void received(String receiver, String messageUid) {
        undelivered.getOrDefault(receiver, new HashMap<>()).remove(messageUid);
    }

    /** Notes that reader read the message; returns the sender to tell, or null. */
    public synchronized String read(String reader, String messageUid, String peer) {
        JsonObject m = messages.get(messageUid);
        String sender = m != null ? m.get("senderUid").getAsString() : peer;
        if (sender == null || !users.containsKey(sender)) return null;
        unreadReceipts.computeIfAbsent(sender, k -> new LinkedHashMap<>()).put(messageUid, reader);
        return sender;
    }

    public synchronized List<String> readReceipts(String sender) {
        return new ArrayList<>(unreadReceipts.getOrDefault(sender, new LinkedHashMap<>()).keySet());
    }

    public synchronized void readReceived(String sender, String messageUid) {
        unreadReceipts.getOrDefault(sender, new HashMap<>()).remove(messageUid);
    }

    public synchronized List<String> contacts(String uid) {
        return new ArrayList<>(contacts.getOrDefault(uid, new HashSet<>()));
    }

    /** Sets and returns the user's online time: 0 while online, else the time it went away. */
    public synchronized long setOnline(String uid, boolean online) {
        long t = online ? 0 : System.currentTimeMillis();
        JsonObject u = users.get(uid);
        if (u != null) u.addProperty("onlineTime", t);
        return t;
    }

    // ── Payments ─────────────────────────────────────────────────────────────

    private final Map<String, List<JsonObject>> payments = new HashMap<>(); // uid -> Transactions, newest first
    private int nextAuthority = 1;

    /**
     * Opens a bank payment of the amount for the user (createPaymentV2); answers BankPayment. The
     * payment waits at the bank (IN_BANK) until a test's own call pays it.
     */
    public synchronized JsonObject createPayment(String uid, int amount, String bankUrl) {
        String authority = "A" + (nextAuthority++);
        JsonObject t = new JsonObject();
        t.addProperty("authority", authority);
        t.addProperty("refId", "");
        t.addProperty("cardPan", "");
        t.addProperty("amount", amount);
        t.addProperty("time", System.currentTimeMillis());
        t.addProperty("status", "IN_BANK");
        t.addProperty("color", 0);
        t.addProperty("method", "bank");
        payments.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, t);
        JsonObject r = new JsonObject();
        r.addProperty("url", bankUrl + authority);
        r.addProperty("purchaseToken", "");
        return r;
    }

    /** The bank's side, for a test only: the payment with this authority is paid from the card. */
    public synchronized boolean pay(String authority, String cardPan) {
        JsonObject t = payment(null, authority);
        if (t == null || !t.get("status").getAsString().equals("IN_BANK")) return false;
        t.addProperty("status", "PAID");
        t.addProperty("cardPan", cardPan);
        t.addProperty("refId", "R" + authority.substring(1));
        return true;
    }

    /** The state of one of the user's payments (checkTransaction), or null when there is none. */
    public synchronized String paymentStatus(String uid, String authority) {
        JsonObject t = payment(uid, authority);
        return t == null ? null : t.get("status").getAsString();
    }

    /**
     * verifyPayment: a paid payment of the user with this authority and amount is verified once and
     * its amount is added to the user's credit; answers VerifyPaymentResult.
     */
    public synchronized JsonObject verifyPayment(String uid, String authority, int amount) {
        JsonObject t = payment(uid, authority);
        JsonObject r = new JsonObject();
        boolean ok = t != null && t.get("status").getAsString().equals("PAID") && t.get("amount").getAsInt() == amount;
        r.addProperty("success", ok);
        if (!ok) {
            r.addProperty("message", t == null ? "no such payment" : "the payment is " + t.get("status").getAsString());
            return r;
        }
        t.addProperty("status", "VERIFIED");
        JsonObject u = users.get(uid);
        if (u != null) u.addProperty("credit", (u.has("credit") ? u.get("credit").getAsInt() : 0) + amount);
        r.addProperty("message", "");
        r.addProperty("ref_id", t.get("refId").getAsString());
        r.addProperty("card_pan", t.get("cardPan").getAsString());
        r.addProperty("fee", "0");
        r.addProperty("amount", amount);
        return r;
    }

    /** The user's payments after the first skip, at most limit of them; answers PagingResult. */
    public synchronized JsonObject payments(String uid, int skip, int limit) {
        List<JsonObject> all = payments.getOrDefault(uid, new ArrayList<>());
        JsonArray list = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + limit); i++) list.add(withStatusColor(all.get(i).deepCopy()));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("hasNext", skip + limit < all.size());
        return r;
    }

    private JsonObject payment(String uid, String authority) {
        for (Map.Entry<String, List<JsonObject>> e : payments.entrySet()) {
            if (uid != null && !e.getKey().equals(uid)) continue;
            for (JsonObject t : e.getValue()) {
                if (t.get("authority").getAsString().equals(authority)) return t;
            }
        }
        return null;
    }

    // ── Main screen ──

    /** The users uid has blocked (user/blocked). */
    public synchronized JsonArray blockedUsers(String uid) {
        return users(new ArrayList<>(blocked.getOrDefault(uid, new HashSet<>())));
    }

    /** Stores one of the owner's privacy locks (pvLock, pvPhotoLock, pvRequestLock: 1 on, 0 off); answers the owner. */
    public synchronized JsonObject setLock(String uid, String key, byte value) {
        if (!key.equals("pvLock") && !key.equals("pvPhotoLock") && !key.equals("pvRequestLock")) throw new IllegalArgumentException(key);
        users.get(uid).addProperty(key, value);
        return user(uid);
    }

    /** A listed payment with the colour its status is drawn in (green when verified, red when failed or reversed). */
    private static JsonObject withStatusColor(JsonObject t) {
        switch (t.get("status").getAsString()) {
            case "VERIFIED": t.addProperty("color", 0xFF388E3C); break;
            case "FAILED": case "REVERSED": t.addProperty("color", 0xFFD32F2F); break;
            default: t.addProperty("color", 0xFFF57C00);
        }
        return t;
    }

    private final Map<String, List<String>> reports = new HashMap<>();  // reported uid -> who reported it

    /** The user deletes its chats with these users (or all of its chats): they are no longer its contacts. */
    public synchronized void deleteChats(String uid, List<String> others, boolean all) {
        Set<String> mine = contacts.getOrDefault(uid, new HashSet<>());
        if (all) mine.clear(); else mine.removeAll(others);
    }

    /** reporter reports the user (the selection menu's report, chat/reportItems). */
    public synchronized void report(String reporter, String reported) {
        reports.computeIfAbsent(reported, k -> new ArrayList<>()).add(reporter);
    }

    private final List<String[]> feedback = new ArrayList<>();  // {uid, text}

    /** The user's feedback text (the rate prompt's feedback dialog, auth/feedback). */
    public synchronized void feedback(String uid, String text) {
        feedback.add(new String[]{uid, text});
    }

    /** The feedback texts the user has sent. */
    public synchronized List<String> feedbackOf(String uid) {
        List<String> r = new ArrayList<>();
        for (String[] f : feedback) if (f[0].equals(uid)) r.add(f[1]);
        return r;
    }

    /** For a test: the server tells the user to pay through the store app (useBazaarPurchase) instead of the bank. */
    public synchronized void useStoreBilling(String uid) {
        users.get(uid).addProperty("useBazaarPurchase", true);
    }

    /**
     * The credit products (products): two bank products whose bank returns to callbackUrl, and the
     * credit for a screenshot ("comment"); with a purchase token that authorizes the user's payment
     * calls (the bank's return is verified with it).
     */
    public synchronized JsonObject products(String uid, String baseUrl) {
        String token = UUID.randomUUID().toString();
        accessTokens.put(token, uid);
        JsonArray credits = new JsonArray();
        credits.add(product("c100", "credit", "credit_100", "100 credits", "Buy", "50,000", 100, baseUrl + "verifyPaymentV2", ""));
        credits.add(product("c500", "credit", "credit_500", "500 credits", "Buy", "200,000", 500, baseUrl + "verifyPaymentV2", ""));
        credits.add(product("shot", "comment", "", "Credit for a screenshot", "Send a screenshot", "", 0, "",
                "%1$s, send a screenshot of your comment on the app's page and get credit."));
        JsonObject r = new JsonObject();
        r.addProperty("publicKey", "");
        r.addProperty("purchaseToken", token);
        r.add("credits", credits);
        return r;
    }

    private static JsonObject product(String id, String type, String sku, String title, String button, String price, int amount,
                                      String callbackUrl, String successMessage) {
        JsonObject p = new JsonObject();
        p.addProperty("_id", id);
        p.addProperty("type", type);
        p.addProperty("sku", sku);
        p.addProperty("title", title);
        p.addProperty("description", "");
        p.addProperty("purchaseButtonText", button);
        p.addProperty("price", price);
        p.addProperty("crossedOutPrice", "");
        p.addProperty("discount", "");
        p.addProperty("discountExpirationTime", 0);
        p.addProperty("discountExpirationTimeDescription", "");
        p.addProperty("successMessage", successMessage);
        p.addProperty("amount", amount);
        p.addProperty("callbackUrl", callbackUrl);
        return p;
    }

    /** verifyPaymentV2: the bank's return for the payment (paid: Status OK) is verified with the payment's own amount. */
    public synchronized JsonObject verifyPayment(String uid, String authority, boolean ok) {
        JsonObject t = payment(uid, authority);
        if (ok && t != null) return verifyPayment(uid, authority, t.get("amount").getAsInt());
        JsonObject r = new JsonObject();
        r.addProperty("success", false);
        r.addProperty("message", t == null ? "no such payment" : "the payment was not made");
        return r;
    }

    private final Map<String, List<byte[]>> screenshots = new HashMap<>();  // uid -> screenshots waiting for review

    /**
     * The screenshot the user sends for the screenshot credit (commentScreenshot): kept for a
     * person's review, which grants the credit; answers CommentScreenshotResBody with the credit as it is.
     */
    public synchronized JsonObject screenshot(String uid, byte[] picture) {
        screenshots.computeIfAbsent(uid, k -> new ArrayList<>()).add(picture);
        JsonObject r = new JsonObject();
        r.addProperty("text", "Thanks! The credit is added once your screenshot has been checked.");
        JsonObject u = users.get(uid);
        r.addProperty("credit", u.has("credit") ? u.get("credit").getAsInt() : 0);
        return r;
    }

    /** The screenshots of the user waiting for review. */
    public synchronized List<byte[]> screenshotsOf(String uid) {
        return new ArrayList<>(screenshots.getOrDefault(uid, new ArrayList<>()));
    }

    // ── Profiles ──

    private final Map<String, JsonObject> groups = new LinkedHashMap<>();      // group uid -> Group fields
    private final Map<String, List<String>> groupMembers = new HashMap<>();   // group uid -> member uids, in join order
    private int nextGroup = 1;

    /** A run opens a group (the app makes none: the server's groups are given); answers its uid. */
    public synchronized String addGroup(String name, String bio, int gender, boolean isPrivate) {
        String uid = "g" + nextGroup++;
        JsonObject g = new JsonObject();
        g.addProperty("uid", uid);
        g.addProperty("name", name);
        g.addProperty("bio", bio);
        g.addProperty("gender", gender);
        g.addProperty("isPrivate", isPrivate);
        groups.put(uid, g);
        groupMembers.put(uid, new ArrayList<>());
        return uid;
    }

    /** uid joins the group (socket joinGroup); false for no such group or user. */
    public synchronized boolean joinGroup(String groupUid, String uid) {
        List<String> m = groupMembers.get(groupUid);
        if (m == null || !users.containsKey(uid)) return false;
        if (!m.contains(uid)) m.add(uid);
        return true;
    }

    /** uid leaves the group (socket leaveGroup); false when it was no member. */
    public synchronized boolean leaveGroup(String groupUid, String uid) {
        List<String> m = groupMembers.get(groupUid);
        return m != null && m.remove(uid);
    }

    public synchronized List<String> groupMemberUids(String groupUid) {
        return new ArrayList<>(groupMembers.getOrDefault(groupUid, new ArrayList<>()));
    }

    /** Every group (user/groups). */
    public synchronized JsonArray groups() {
        JsonArray r = new JsonArray();
        for (String g : groups.keySet()) r.add(group(g));
        return r;
    }

    /**
     * The group as Group (user/groupInfo), or null: its size is its members' count, its avatars the
     * first avatar of each of its first four members that has one (the collage AvatarView draws).
     */
    public synchronized JsonObject group(String groupUid) {
        JsonObject g = groups.get(groupUid);
        if (g == null) return null;
        JsonObject r = g.deepCopy();
        List<String> m = groupMembers.get(groupUid);
        r.addProperty("size", m.size());
        JsonArray avatars = new JsonArray();
        for (String uid : m) {
            JsonArray a = users.get(uid).getAsJsonArray("avatars");
            if (a != null && a.size() > 0 && avatars.size() < 4) avatars.add(a.get(0));
        }
        r.add("avatars", avatars);
        return r;
    }

    /** GroupProfile (user/groupProfile): the group and its members, or null. */
    public synchronized JsonObject groupProfile(String groupUid) {
        JsonObject g = group(groupUid);
        if (g == null) return null;
        JsonObject r = new JsonObject();
        r.add("group", g);
        r.add("members", groupMembers(groupUid, null));
        return r;
    }

    /** The group's members whose name holds search (all for none), or null for no such group (user/groupMembers). */
    public synchronized JsonArray groupMembers(String groupUid, String search) {
        List<String> m = groupMembers.get(groupUid);
        if (m == null) return null;
        JsonArray r = new JsonArray();
        for (String uid : m) {
            JsonObject u = users.get(uid);
            if (search != null && !search.isEmpty() && !(u.has("name") && u.get("name").getAsString().contains(search))) continue;
            r.add(card(uid));
        }
        return r;
    }

    /** The fields of a user that lists carry. */
    private JsonObject card(String uid) {
        JsonObject o = users.get(uid);
        JsonObject p = new JsonObject();
        for (String k : new String[]{"uid", "_id", "name", "bio", "gender", "avatars", "onlineTime", "rank"}) {
            if (o.has(k)) p.add(k, o.get(k));
        }
        return p;
    }

    private final Map<String, JsonObject> comments = new LinkedHashMap<>();    // comment _id -> Comment fields, oldest first
    private final Map<String, Set<String>> commentLikers = new HashMap<>();   // comment _id -> uids that like it
    private final List<JsonObject> commentReports = new ArrayList<>();
    private int nextComment = 1;

    /**
     * Stores a comment by author on the profile the comment names (comment/add), or a reply when it
     * names the comment it answers (comment/reply); answers the stored Comment, or null for no such
     * profile or answered comment. The author's fields come from the author's user, not the body.
     * Throws IllegalStateException when the profile's owner has turned its comments off.
     */
    public synchronized JsonObject addComment(String author, JsonObject body) {
        String profile = string(body, "profileUser_id");
        String replyOf = string(body, "replyOf_id");
        if (!users.containsKey(profile) || (!replyOf.isEmpty() && !comments.containsKey(replyOf))) return null;
        if (!commentsEnabled(profile)) throw new IllegalStateException("comments are off");
        JsonObject u = users.get(author);
        JsonObject c = new JsonObject();
        c.addProperty("_id", "c" + nextComment++);
        if (!replyOf.isEmpty()) c.addProperty("replyOf_id", replyOf);
        c.addProperty("profileUser_id", profile);
        c.addProperty("user_id", author);
        c.addProperty("userUid", author);
        c.addProperty("userName", string(u, "name"));
        JsonArray avatars = u.getAsJsonArray("avatars");
        c.addProperty("userAvatar", avatars != null && avatars.size() > 0 ? avatars.get(0).getAsString() : "");
        c.addProperty("userRank", u.has("rank") ? u.get("rank").getAsInt() : 1);
        c.addProperty("text", string(body, "text").trim());
        c.addProperty("time", System.currentTimeMillis());
        comments.put(c.get("_id").getAsString(), c);
        JsonObject p = users.get(profile);
        p.addProperty("comments", (p.has("comments") ? p.get("comments").getAsLong() : 0) + 1);
        return comment(c.get("_id").getAsString(), author);
    }

    /**
     * comment/edit: the author changes the text of a comment; an edit to no text (the app's removal)
     * removes the comment and its replies, which the profile's owner may do too. Answers the
     * comment, or null when the editor may not.
     */
    public synchronized JsonObject editComment(String editor, JsonObject body) {
        String id = string(body, "_id");
        JsonObject c = comments.get(id);
        if (c == null) return null;
        String text = string(body, "text").trim();
        boolean author = c.get("user_id").getAsString().equals(editor);
        if (!author && !(text.isEmpty() && c.get("profileUser_id").getAsString().equals(editor))) return null;
        JsonObject r = comment(id, editor);
        r.addProperty("text", text);
        if (!text.isEmpty()) {
            c.addProperty("text", text);
            return r;
        }
        JsonObject p = users.get(c.get("profileUser_id").getAsString());
        int before = comments.size();
        comments.values().removeIf(o -> o.get("_id").getAsString().equals(id) || id.equals(string(o, "replyOf_id")));
        p.addProperty("comments", Math.max(0, (p.has("comments") ? p.get("comments").getAsLong() : 0) - (before - comments.size())));
        return r;
    }

    /**
     * One page of a profile's comments as viewer sees them (comment/list): without a thread the
     * comments, newest first; with one, that comment's replies, oldest first. The cursor is the
     * count of comments before the page.
     */
    public synchronized JsonObject comments(String viewer, String profile, String thread, String cursor, int pageSize) {
        List<String> ids = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (!c.get("profileUser_id").getAsString().equals(profile) || !string(c, "replyOf_id").equals(thread == null ? "" : thread)) continue;
            if (thread == null) ids.add(0, c.get("_id").getAsString()); else ids.add(c.get("_id").getAsString());
        }
        int from = Math.min(ids.size(), cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor));
        int to = Math.min(ids.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (String id : ids.subList(from, to)) list.add(comment(id, viewer));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("hasNext", to < ids.size());
        if (to < ids.size()) r.addProperty("nextCursor", Integer.toString(to));
        return r;
    }

    /**
     * comment/setLike: the app sends the like state it shows and the stored state becomes the other
     * one (none given: it turns over); whether liker now likes the comment, or null for no such comment.
     */
    public synchronized Boolean setCommentLike(String liker, String id, Boolean shown) {
        if (!comments.containsKey(id)) return null;
        Set<String> l = commentLikers.computeIfAbsent(id, k -> new LinkedHashSet<>());
        boolean liked = shown == null ? !l.contains(liker) : !shown;
        if (liked) l.add(liker); else l.remove(liker);
        return liked;
    }

    /** One page (from 1) of the users who like a comment (comment/likers), as PagingResult. */
    public synchronized JsonObject commentLikers(String id, int page, int pageSize) {
        List<String> l = new ArrayList<>(commentLikers.getOrDefault(id, new LinkedHashSet<>()));
        int from = Math.min(l.size(), Math.max(0, page - 1) * pageSize);
        int to = Math.min(l.size(), from + pageSize);
        JsonArray list = new JsonArray();
        for (String v : l.subList(from, to)) list.add(card(v));
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("hasNext", to < l.size());
        if (to < l.size()) r.addProperty("nextCursor", Integer.toString(page + 1));
        return r;
    }

    /** Keeps a report of a comment for the moderators (comment/report); false for no such comment. */
    public synchronized boolean reportComment(String reporter, String id, String profileUid) {
        if (!comments.containsKey(id)) return false;
        JsonObject r = new JsonObject();
        r.addProperty("_id", id);
        r.addProperty("reporter", reporter);
        r.addProperty("profileUid", profileUid);
        commentReports.add(r);
        return true;
    }

    public synchronized List<JsonObject> commentReports() {
        return new ArrayList<>(commentReports);
    }

    /** The owner turns comments on its profile on or off (comment/toggleComments); the stored value. */
    public synchronized boolean setCommentsEnabled(String uid, boolean enabled) {
        users.get(uid).addProperty("commentsEnabled", enabled);
        return enabled;
    }

    private boolean commentsEnabled(String uid) {
        JsonObject u = users.get(uid);
        return !u.has("commentsEnabled") || u.get("commentsEnabled").getAsBoolean();
    }

    /** A stored comment as viewer sees it: with its likes, its replies' count and whether viewer likes it. */
    private JsonObject comment(String id, String viewer) {
        JsonObject c = comments.get(id).deepCopy();
        Set<String> l = commentLikers.getOrDefault(id, new LinkedHashSet<>());
        c.addProperty("likes", l.size());
        c.addProperty("liked", l.contains(viewer));
        int replies = 0;
        for (JsonObject o : comments.values()) if (id.equals(string(o, "replyOf_id"))) replies++;
        c.addProperty("replies", replies);
        return c;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** ChangeNameActivity's save (auth/updateName): the user's name and bio, and the flag its screen sends; the user. */
    public synchronized JsonObject updateName(String uid, String name, String bio, boolean isNicknameVisible) {
        JsonObject u = users.get(uid);
        u.addProperty("name", name.trim());
        u.addProperty("baseName", name.trim());
        u.addProperty("bio", bio.trim());
        u.addProperty("isNicknameVisible", isNicknameVisible);
        return u.deepCopy();
    }

    // ── Moderation and lists ──

    /** Rank from which a user may moderate those of lower rank (User.RANK_ADMIN). */
    static final int RANK_ADMIN = 1000000;
    /** Actions that keep their number as the user's setting; every other measure is in force for a number of minutes. */
    private static final Set<String> SETTINGS = new HashSet<>(java.util.Arrays.asList("rateLimit", "commentRateLimit", "itemsLimit", "remove", "fetchUsers"));

    private final Map<String, Map<String, Long>> measures = new HashMap<>(); // uid -> action -> in force until (ms)
    private final Map<String, Map<String, Integer>> settings = new HashMap<>(); // uid -> action -> number

    /** A test's own call: the user's rank (from RANK_ADMIN it may moderate users of lower rank). */
    public synchronized void setRank(String uid, int rank) {
        users.get(uid).addProperty("rank", rank);
    }

    private int rank(String uid) {
        JsonObject u = users.get(uid);
        return u != null && u.has("rank") ? u.get("rank").getAsInt() : 1;
    }

    /**
     * The admin's measure on each user (admin/moderate and app/profile's moderation-shaped calls, by their
     * names). A measure is in force for duration minutes from now, and 0 lifts it; the settings (rateLimit
     * and commentRateLimit in seconds, itemsLimit and fetchUsers in items, remove) keep duration as the user's. Null when a user does not exist, false (nothing
     * changed) when the admin does not outrank every one.
     */
    public synchronized Boolean moderate(String admin, String action, List<String> ids, int duration) {
        for (String id : ids) {
            if (!users.containsKey(id)) return null;
            if (rank(admin) < RANK_ADMIN || rank(admin) <= rank(id)) return false;
        }
        for (String id : ids) {
            if (SETTINGS.contains(action)) {
                settings.computeIfAbsent(id, k -> new HashMap<>()).put(action, duration);
            } else if (duration == 0) {
                measures.getOrDefault(id, new HashMap<>()).remove(action);
            } else {
                measures.computeIfAbsent(id, k -> new HashMap<>()).put(action, System.currentTimeMillis() + duration * 60_000L);
            }
        }
        return true;
    }

    /** When the timed measure on the user ends (ms), or 0 when none is in force. */
    public synchronized long measureEnd(String uid, String action) {
        Long end = measures.getOrDefault(uid, new HashMap<>()).get(action);
        return end == null || end <= System.currentTimeMillis() ? 0 : end;
    }

    /** The user's setting from an untimed action (rateLimit, commentRateLimit, itemsLimit, remove), or null. */
    public synchronized Integer setting(String uid, String action) {
        return settings.getOrDefault(uid, new HashMap<>()).get(action);
    }

    private final Map<String, Set<String>> privateRequests = new HashMap<>(); // uid -> users it sent a PV request

    /** The user's PV request to each of the users (contact/sendPrivateRequest); false when one does not exist. */
    public synchronized boolean sendPrivateRequest(String uid, List<String> to) {
        for (String id : to) if (!users.containsKey(id)) return false;
        privateRequests.computeIfAbsent(uid, k -> new HashSet<>()).addAll(to);
        return true;
    }

    // ── Chat media (i16b) ──

    private final JsonArray stickerCategories = new JsonArray();
    private int nextMedia = 1;

    /**
     * Keeps a chat file the user uploaded (a voice message, a photo, a video) under its file name's
     * extension and answers its address, "media?file=<uid>/<n>.<ext>" (the app adds "&large=true" for
     * the viewers); a video's thumbnail is kept beside it under the same name as .png, where the
     * chat rows look for it.
     */
    public synchronized String putMedia(String uid, String fileName, byte[] file, byte[] thumb) {
        int dot = fileName.lastIndexOf('.');
        String name = uid + "/" + (nextMedia++);
        String ext = dot < 0 ? "" : fileName.substring(dot);
        files.put("media/" + name + ext, file);
        if (thumb != null) files.put("media/" + name + ".png", thumb);
        return "media?file=" + name + ext;
    }

    /**
     * Whether the user screens the photos sent to it in private chats (its pvPhotoLock, 1 unless the
     * user turned it off, as OwnerUser's default); null for no such user.
     */
    public synchronized Boolean locksPvPhotos(String uid) {
        JsonObject u = users.get(uid);
        if (u == null) return null;
        return !u.has("pvPhotoLock") || u.get("pvPhotoLock").getAsInt() != 0;
    }

    /** The sticker pages the chat's sticker picker offers (LottieStickerCategory); none unless a run adds one. */
    public synchronized JsonArray stickerCategories() {
        return stickerCategories.deepCopy();
    }

    private final JsonArray themes = new JsonArray();

    /** The chat themes offered (chat/themes), as a run published them. */
    public synchronized JsonArray themes() {
        return themes.deepCopy();
    }

    /** A run offers a chat theme (Theme's fields: name, itemType -1 for a coloured one, its colours). */
    public synchronized void addTheme(JsonObject theme) {
        themes.add(theme.deepCopy());
    }

    /** A run publishes a sticker page of these animation files (paths under the site root). */
    public synchronized void addStickerCategory(String... stickers) {
        JsonArray list = new JsonArray();
        for (String s : stickers) {
            JsonObject sticker = new JsonObject();
            sticker.addProperty("data", s);
            list.add(sticker);
        }
        JsonObject category = new JsonObject();
        category.add("stickerList", list);
        stickerCategories.add(category);
    }

    // ── Chat screen (i16a) ──

    /** Who has reported the user (chat/reportItems), for a test. */
    public synchronized List<String> reportersOf(String reported) {
        return new ArrayList<>(reports.getOrDefault(reported, new ArrayList<>()));
    }

    private final Map<String, List<JsonObject>> groupMessages = new HashMap<>(); // group uid -> messages, oldest first

    /** A page of a group's messages, oldest first, and whether older ones remain. */
    public static final class Page {
        public final JsonArray messages = new JsonArray();
        public boolean hasOlder;
    }

    /**
     * Stores a group message from a member of its group (receiverUid), stamped with sender, time and
     * the group contact type; null when the group is unknown or the sender no member.
     */
    public synchronized JsonObject putGroupMessage(String sender, JsonObject message) {
        String group = message.has("receiverUid") ? message.get("receiverUid").getAsString() : "";
        if (!groupMemberUids(group).contains(sender)) return null;
        message.addProperty("senderUid", sender);
        message.addProperty("time", System.currentTimeMillis());
        message.addProperty("contactType", 2);
        List<JsonObject> list = groupMessages.computeIfAbsent(group, k -> new ArrayList<>());
        String uid = message.get("uid").getAsString();
        list.removeIf(m -> m.get("uid").getAsString().equals(uid));
        list.add(message);
        return message.deepCopy();
    }

    /** Up to 50 of the group's messages before beforeUid (the newest 50 for an empty or unknown one). */
    public synchronized Page groupMessages(String group, String beforeUid) {
        List<JsonObject> list = groupMessages.getOrDefault(group, new ArrayList<>());
        int end = list.size();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get("uid").getAsString().equals(beforeUid)) end = i;
        }
        int start = Math.max(0, end - 50);
        Page page = new Page();
        for (JsonObject m : list.subList(start, end)) page.messages.add(m.deepCopy());
        page.hasOlder = start > 0;
        return page;
    }
}
