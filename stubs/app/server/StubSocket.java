package app.server;

import com.corundumstudio.socketio.AuthTokenResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.MultiTypeArgs;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's chat socket (socket.io v4, which the real server speaks): connects a user
 * by the access token in the socket.io auth {@code {token}} and relays the PV events between two
 * users the way app/chat/sync emits and listens for them. What a receiver can't take yet waits in
 * {@link StubStore} until it connects and acknowledges it.
 *
 * <ul>
 * <li>in {@code pvMessage(json)}: stored with sender and time; sender gets {@code messageSent(uid, time)},
 * receiver gets {@code pvMessage(json)} until it answers {@code messageReceived(uid)}</li>
 * <li>in {@code messageRead(uid, peer)}: the sender gets {@code messageRead(uid)} until it answers
 * {@code messageReadReceived(uid)}</li>
 * <li>in {@code typing(to, font, textColor, bubbleStart, bubbleEnd, event, name)}: {@code to} gets
 * {@code typing(from, gender, age, stateId, cityId, name, event)}</li>
 * <li>connect, disconnect and in {@code onlineTime(online)}: the contacts get
 * {@code onlineTime(uid, 0 | time gone)}</li>
 * <li>in {@code joinGroup(group)} / {@code leaveGroup(group)}: the user joins or leaves the group</li>
 * <li>in {@code groupMessageList(group, beforeUid, focusUid)}: the user gets
 * {@code groupMessageList(json array, group, hasOlder, false, focusUid)}, up to 50 of the group's
 * messages before beforeUid (the newest for none), oldest first</li>
 * <li>in {@code groupMessage(json)} from a member: stored with sender and time; the sender gets
 * {@code groupMessageSent(uid, time, group)}, the other members online {@code groupMessage(json)}</li>
 * </ul>
 */
final class StubSocket {
    private final StubStore store;
    private final Map<String, SocketIOClient> online = new ConcurrentHashMap<>();
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
    private SocketIOServer server;
    private int port;

    StubSocket(StubStore store) {
        this.store = store;
    }

    String url() {
        return "http://127.0.0.1:" + port;
    }

    void start() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.getNamespace("").addAuthTokenListener((auth, client) -> {
            Object token = auth instanceof Map ? ((Map<?, ?>) auth).get("token") : null;
            String uid = store.uidFor(token == null ? null : token.toString());
            if (uid == null) return new AuthTokenResult(false, Collections.singletonMap("message", "401"));
            client.set("uid", uid);
            // The client takes events only after the CONNECT answer that follows this return
            later.schedule(() -> connected(client), 200, TimeUnit.MILLISECONDS);
            return AuthTokenResult.AuthTokenResultSuccess;
        });
        server.addDisconnectListener(client -> {
            String uid = client.get("uid");
            if (uid == null || !online.remove(uid, client)) return;
            // The user's other connection (an app that opened its next socket before closing this one) stays online.
            SocketIOClient other = openConnection(uid, client);
            if (other != null) {
                online.put(uid, other);
                return;
            }
            tellContacts(uid, store.setOnline(uid, false));
        });
        server.addEventListener("pvMessage", Object.class, (client, data, ack) -> {
            String from = client.get("uid");
            String json = data instanceof String ? (String) data : new Gson().toJson(data);
            synchronized (this) {
                JsonObject m = store.putMessage(from, JsonParser.parseString(json).getAsJsonObject());
                client.sendEvent("messageSent", m.get("uid").getAsString(), m.get("time").getAsLong());
                send(m.get("receiverUid").getAsString(), "pvMessage", m.toString());
            }
        });
        server.addEventListener("messageReceived", Object.class,
                (client, data, ack) -> store.received(client.get("uid"), data.toString()));
        server.addMultiTypeEventListener("messageRead", (client, args, ack) -> {
            List<Object> a = args.getArgs();
            String uid = a.get(0).toString();
            String sender = store.read(client.get("uid"), uid, a.size() > 1 ? String.valueOf(a.get(1)) : null);
            if (sender != null) send(sender, "messageRead", uid);
        }, Object.class, Object.class);
        server.addEventListener("messageReadReceived", Object.class,
                (client, data, ack) -> store.readReceived(client.get("uid"), data.toString()));
        server.addMultiTypeEventListener("typing", this::typing,
                Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
        server.addEventListener("onlineTime", Boolean.class, (client, isOnline, ack) -> {
            String uid = client.get("uid");
            tellContacts(uid, store.setOnline(uid, isOnline));
        });
        // Chat screen (i16a): the group chat's events
        server.addEventListener("joinGroup", Object.class,
                (client, group, ack) -> store.joinGroup(String.valueOf(group), client.get("uid")));
        server.addEventListener("leaveGroup", Object.class,
                (client, group, ack) -> store.leaveGroup(String.valueOf(group), client.get("uid")));
        server.addMultiTypeEventListener("groupMessageList", (client, args, ack) -> {
            List<Object> a = args.getArgs();
            String group = String.valueOf(a.get(0));
            // A private chat's uid names no group: nothing to answer.
            if (store.group(group) == null) return;
            String focus = a.size() > 2 && a.get(2) != null ? a.get(2).toString() : "";
            StubStore.Page page = store.groupMessages(group, a.size() > 1 && a.get(1) != null ? a.get(1).toString() : "");
            client.sendEvent("groupMessageList", page.messages.toString(), group, page.hasOlder, false, focus);
        }, Object.class, Object.class, Object.class);
        server.addEventListener("groupMessage", Object.class, (client, data, ack) -> {
            String from = client.get("uid");
            String json = data instanceof String ? (String) data : new Gson().toJson(data);
            JsonObject m = store.putGroupMessage(from, JsonParser.parseString(json).getAsJsonObject());
            if (m == null) return;
            String group = m.get("receiverUid").getAsString();
            client.sendEvent("groupMessageSent", m.get("uid").getAsString(), m.get("time").getAsLong(), group);
            for (String member : store.groupMemberUids(group)) {
                if (!member.equals(from)) send(member, "groupMessage", m.toString());
            }
        });
        server.start();
    }

    void stop() {
        later.shutdownNow();
        if (server != null) server.stop();
        online.clear();
    }

    private synchronized void connected(SocketIOClient client) {
        String uid = client.get("uid");
        if (!client.isChannelOpen()) return;
        online.put(uid, client);
        tellContacts(uid, store.setOnline(uid, true));
        for (JsonObject m : store.undelivered(uid)) client.sendEvent("pvMessage", m.toString());
        for (String read : store.readReceipts(uid)) client.sendEvent("messageRead", read);
    }

    private void typing(SocketIOClient client, MultiTypeArgs args, Object ack) {
        JsonObject from = store.user(client.get("uid"));
        if (from == null) return;
        List<Object> a = args.getArgs();
        send(a.get(0).toString(), "typing", from.get("uid").getAsString(), number(from, "gender"),
                number(from, "age"), number(from, "stateId"), number(from, "cityId"),
                String.valueOf(a.get(6)), a.get(5));
    }

    private static long number(JsonObject user, String key) {
        return user.has(key) ? user.get(key).getAsLong() : 0;
    }

    private void tellContacts(String uid, long time) {
        List<String> contacts = store.contacts(uid);
        for (String c : contacts) send(c, "onlineTime", uid, time);
    }

    private void send(String uid, String event, Object... args) {
        SocketIOClient c = online.get(uid);
        if ((c == null || !c.isChannelOpen()) && !event.equals("pvMessage") && !event.equals("messageRead")) {
            // The user's open connection whose connect step (connected(), 200 ms after its sign-in) has not run
            // yet takes it: an app that swaps its socket is online through the new one at once. Private
            // messages and read marks wait for that step, which replays those not yet received.
            c = openConnection(uid, null);
        }
        if (c != null) c.sendEvent(event, args);
    }

    /** An open connection signed in as the user, other than [except]; null when there is none. */
    private SocketIOClient openConnection(String uid, SocketIOClient except) {
        for (SocketIOClient other : server.getAllClients()) {
            if (other != except && uid.equals(other.get("uid")) && other.isChannelOpen()) return other;
        }
        return null;
    }
}
