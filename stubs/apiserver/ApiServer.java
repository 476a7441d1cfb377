package apiserver;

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

/**
 * Stand-in for the app's HTTP API server, which is not rebuilt here. It listens on loopback, on the
 * port of the system property lorbedor.api.port (the app's NetConstant reads the same one), and
 * answers each request from the data folder it is given: the JSON at {@code <folder>/<path>.json}
 * goes back inside the envelope {@code {"success":true,"data":...}}; a file that is already an
 * envelope (it has "success") or that is named {@code <path>.bare.json} goes back as it is; with no
 * file the reply is {@code {"success":true,"data":null}}. Each request's method, path and fields
 * are printed. Run alone: {@code java apiserver.ApiServer <data folder>}.
 */
public class ApiServer {

    public static final String PORT_PROPERTY = "lorbedor.api.port";
    public static final String DEFAULT_PORT = "18080";

    private final File mFolder;
    private HttpServer mServer;

    public ApiServer(File folder) {
        mFolder = folder;
    }

    public ApiServer start() throws IOException {
        int port = Integer.parseInt(System.getProperty(PORT_PROPERTY, DEFAULT_PORT));
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
        System.out.println("API stand-in on http://127.0.0.1:" + port + "/ from " + mFolder.getAbsolutePath());
        return this;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String fields = fields(exchange);
        System.out.println("API " + exchange.getRequestMethod() + " /" + path + (fields.isEmpty() ? "" : " " + fields));
        byte[] reply = reply(path).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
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

    private static String fields(HttpExchange exchange) throws IOException {
        StringBuilder fields = new StringBuilder();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            fields.append(URLDecoder.decode(query, "UTF-8"));
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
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
