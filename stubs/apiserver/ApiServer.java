package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Stand-in for the app's HTTP API server, which is not rebuilt here. It listens on loopback, on the
 * port of the system property lorbedor.api.port (the app's NetConstant reads the same one), and
 * answers each request from the data folder it is given: the JSON at {@code <folder>/<path>.json}
 * goes back inside the envelope {@code {"success":true,"data":...}}; a file that is already an
 * envelope (it has "success") or that is named {@code <path>.bare.json} goes back as it is; with no
 * file the reply is {@code {"success":true,"data":null}}. Each request's method, path and fields
 * are printed. Uploads to the storage service and downloads of the stored files are answered by
 * {@link StorageService}. Run alone: {@code java apiserver.ApiServer <data folder>}.
 * <p>
 * It also stands in for the app's chat push server (NetConstant.API_SOCKET, the same address): a
 * socket.io endpoint at {@code /socket.io/} for socket.io-client 1.x (engine.io protocol 3, long
 * polling only, no upgrades). A connection's account is the one that
 * {@code <folder>/socket.io/tokens.json} ({@code {"<token>": "<account id>"}}) gives its query's
 * {@code token}; an unknown token is refused. "send message" goes to the connections of its
 * {@code toAccountId} as "new message", "send group message" to every other connection (the
 * stand-in knows no group members) as "new group message", each with a new message id that the
 * sender's acknowledgement carries; "remove session" reaches the account's other connections as
 * "session removed". The other events are only printed.
 */
public class ApiServer {

    public static final String PORT_PROPERTY = "lorbedor.api.port";
    public static final String DEFAULT_PORT = "18080";

    private static final int PING_INTERVAL = 25000;

    private final File mFolder;
    private final StorageService mStorage;
    private final Map<String, Connection> mConnections = new ConcurrentHashMap<>();
    private HttpServer mServer;
    private ExecutorService mExecutor;

    public ApiServer(File folder) {
        mFolder = folder;
        mStorage = new StorageService(folder);
    }

    public ApiServer start() throws IOException {
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, DEFAULT_PORT));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::answer);
        mServer.createContext("/socket.io/", this::socket);
        // Long polls wait for their connection's packets, so each request gets its own thread.
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/ from " + mFolder.getAbsolutePath());
        return this;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        byte[] body = readAll(exchange.getRequestBody());
        if (mStorage.answer(exchange, path, body)) {
            return;
        }
        String fields = fields(exchange, body);
        System.out.println("API " + exchange.getRequestMethod() + " /" + path + (fields.isEmpty() ? "" : " " + fields));
        send(exchange, 200, "application/json", reply(path));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] reply = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** One socket.io client: its account and the packets waiting for its next poll. */
    private static class Connection {
        final String mAccount;
        final BlockingQueue<String> mOutbox = new LinkedBlockingQueue<>();

        Connection(String account) {
            mAccount = account;
        }
    }

    /**
     * Engine.io long polling: a request without sid opens a connection, a POST brings the client's
     * packets, a GET waits for the connection's packets. Payloads are {@code <length>:<packet>...}.
     */
    private void socket(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String sid = query.get("sid");
        Connection connection = sid == null ? null : mConnections.get(sid);
        if (sid == null) {
            File tokens = new File(mFolder, "socket.io/tokens.json");
            JsonElement account = tokens.isFile() && query.containsKey("token")
                    ? JsonParser.parseString(read(tokens)).getAsJsonObject().get(query.get("token")) : null;
            System.out.println("SOCKET open " + (account == null ? "refused, unknown token" : account.getAsString()));
            if (account == null) {
                send(exchange, 401, "application/json", "{\"code\":4,\"message\":\"Forbidden\"}");
                return;
            }
            sid = UUID.randomUUID().toString();
            connection = new Connection(account.getAsString());
            connection.mOutbox.add("40");
            mConnections.put(sid, connection);
            send(exchange, 200, "text/plain", frame("0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":"
                    + PING_INTERVAL + ",\"pingTimeout\":60000}"));
        } else if (connection == null) {
            send(exchange, 400, "application/json", "{\"code\":1,\"message\":\"Session ID unknown\"}");
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String payload = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            for (int start = 0; start < payload.length(); ) {
                int colon = payload.indexOf(':', start);
                int end = colon + 1 + Integer.parseInt(payload.substring(start, colon));
                receive(sid, connection, payload.substring(colon + 1, end));
                start = end;
            }
            send(exchange, 200, "text/html", "ok");
        } else {
            StringBuilder payload = new StringBuilder();
            try {
                for (String packet = connection.mOutbox.poll(PING_INTERVAL, TimeUnit.MILLISECONDS); packet != null;
                     packet = connection.mOutbox.poll()) {
                    payload.append(frame(packet));
                }
            } catch (InterruptedException e) {
                exchange.close();
                return;
            }
            send(exchange, 200, "text/plain", payload.length() == 0 ? frame("6") : payload.toString());
        }
    }

    private static String frame(String packet) {
        return packet.length() + ":" + packet;
    }

    /**
     * One engine.io packet from the client: ping (2), close (1) or a socket.io event (42, with an
     * ack id between "42" and the JSON array when the client waits for an acknowledgement).
     */
    private void receive(String sid, Connection connection, String packet) {
        if (packet.equals("2")) {
            connection.mOutbox.add("3");
        } else if (packet.equals("1")) {
            mConnections.remove(sid);
            connection.mOutbox.add("6");
        } else if (packet.startsWith("42")) {
            int bracket = packet.indexOf('[');
            String ackId = packet.substring(2, bracket);
            JsonArray args = JsonParser.parseString(packet.substring(bracket)).getAsJsonArray();
            String event = args.get(0).getAsString();
            JsonObject data = args.size() > 1 && args.get(1).isJsonObject() ? args.get(1).getAsJsonObject() : new JsonObject();
            System.out.println("SOCKET " + connection.mAccount + " " + event + " " + data);
            if (event.equals("send message") || event.equals("send group message")) {
                boolean toGroup = event.equals("send group message");
                String id = UUID.randomUUID().toString();
                String to = data.has("toAccountId") ? data.get("toAccountId").getAsString() : null;
                JsonObject from = data.has("from") && data.get("from").isJsonObject() ? data.getAsJsonObject("from") : new JsonObject();
                from.addProperty("id", connection.mAccount);
                data.add("from", from);
                data.addProperty("id", id);
                data.addProperty("sessionId", toGroup ? data.get("toGroupId").getAsString() : connection.mAccount);
                deliver(toGroup ? "new group message" : "new message", data,
                        other -> other != connection && (toGroup || other.mAccount.equals(to)));
                if (!ackId.isEmpty()) {
                    connection.mOutbox.add("43" + ackId + "[{\"id\":\"" + id + "\"}]");
                }
            } else if (event.equals("remove session")) {
                deliver("session removed", data, other -> other != connection && other.mAccount.equals(connection.mAccount));
            }
        }
    }

    private void deliver(String event, JsonObject data, Predicate<Connection> to) {
        JsonArray args = new JsonArray();
        args.add(event);
        args.add(data);
        for (Connection other : mConnections.values()) {
            if (to.test(other)) {
                other.mOutbox.add("42" + args);
            }
        }
    }

    String reply(String path) throws IOException {
        File bare = new File(mFolder, path + ".bare.json");
        if (bare.isFile()) {
            return read(bare);
        }
        File file = new File(mFolder, path + ".json");
        if (!file.isFile()) {
            return "{\"success\":true,\"data\":null}";
        }
        JsonElement json = JsonParser.parseString(read(file));
        if (json.isJsonObject() && json.getAsJsonObject().has("success")) {
            return json.toString();
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.add("data", json);
        return envelope.toString();
    }

    private static String fields(HttpExchange exchange, byte[] body) throws IOException {
        StringBuilder fields = new StringBuilder();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            fields.append(URLDecoder.decode(query, "UTF-8"));
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (body.length > 0) {
            if (fields.length() > 0) {
                fields.append(' ');
            }
            String text = new String(body, StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                fields.append(URLDecoder.decode(text, "UTF-8"));
            } else if (type != null && (type.contains("json") || type.startsWith("text/"))) {
                fields.append(text);
            } else {
                fields.append('(').append(body.length).append(" bytes of ").append(type).append(')');
            }
        }
        return fields.toString();
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(new File(args.length > 0 ? args[0] : "stubs/apiserver/data")).start();
    }
}
