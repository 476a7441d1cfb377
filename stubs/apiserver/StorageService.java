package apiserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;

/**
 * Stand-in for the cloud storage service (Qiniu's upload and download hosts) that the app's uploader,
 * the Qiniu Android SDK in domain/interactor/qiniu, sends files to at the deployment's upload address
 * (NetConstant.PrivateQiniuUp); ApiServer serves it on its own port, at whatever path that address has.
 * An upload is a multipart form POST with the fields token, key and file; a file over the SDK's 4 MB
 * threshold comes through the resumable block API instead: {@code mkblk/<block size>},
 * {@code bput/<ctx>/<offset>} and {@code mkfile/<size>/.../key/<base64 key>} under the upload address,
 * with the token in the header {@code Authorization: UpToken <token>}. The file is stored at
 * {@code <folder>/<bucket>/<key>}, the bucket being the token policy's scope up to ":" (the key is the
 * file's hash when the upload names none). The answer is the policy's returnBody with $(key), $(hash),
 * $(fsize), $(fname), $(mimeType), $(ext) and $(bucket) filled in, or {@code {"hash":..,"key":..}}
 * without one, as the service answers. A GET of {@code /<bucket>/<key>} (any file under the folder)
 * returns the stored bytes, from the offset of a {@code Range: bytes=N-} header on. Tokens are not
 * checked for their signature (the stand-in knows no secret key); one that is not
 * {@code <access key>:<sign>:<policy>} with a scope in its policy is refused with 401.
 */
class StorageService {

    private static final int BLOCK_SIZE = 4 * 1024 * 1024;

    private final File mFolder;
    private final Map<String, ByteArrayOutputStream> mBlocks = new ConcurrentHashMap<>();

    StorageService(File folder) {
        mFolder = folder;
    }

    /** Answers an upload or the download of a stored file and returns true, or returns false for other requests. */
    boolean answer(HttpExchange exchange, String path, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if ("POST".equals(exchange.getRequestMethod()) && type != null && type.startsWith("multipart/form-data")) {
            Map<String, byte[]> fields = multipart(body, type.substring(type.indexOf("boundary=") + 9));
            if (!fields.containsKey("token") || !fields.containsKey("file")) {
                return false;
            }
            String key = fields.containsKey("key") ? new String(fields.get("key"), StandardCharsets.UTF_8) : null;
            store(exchange, path, new String(fields.get("token"), StandardCharsets.UTF_8), key,
                    new String(fields.getOrDefault("file.filename", new byte[0]), StandardCharsets.UTF_8), fields.get("file"));
        } else if ("POST".equals(exchange.getRequestMethod()) && authorization != null && authorization.startsWith("UpToken ")) {
            String[] parts = path.split("/");
            int at = 0;
            while (at < parts.length - 1 && !parts[at].matches("mkblk|bput|mkfile")) {
                at++;
            }
            if (at == parts.length - 1) {
                return false;
            }
            if (parts[at].equals("mkfile")) {
                Map<String, String> options = new HashMap<>();
                for (int i = at + 2; i + 1 < parts.length; i += 2) {
                    options.put(parts[i], new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream file = new ByteArrayOutputStream();
                for (String ctx : new String(body, StandardCharsets.UTF_8).split(",")) {
                    mBlocks.remove(ctx).writeTo(file);
                }
                store(exchange, path, authorization.substring(8), options.get("key"),
                        options.containsKey("fname") ? options.get("fname") : "", file.toByteArray());
            } else {
                System.out.println("STORAGE POST /" + path + " (" + body.length + " bytes)");
                String ctx = parts[at].equals("mkblk") ? UUID.randomUUID().toString() : parts[at + 1];
                ByteArrayOutputStream block = mBlocks.computeIfAbsent(ctx, c -> new ByteArrayOutputStream());
                block.write(body);
                CRC32 crc = new CRC32();
                crc.update(body);
                JsonObject reply = new JsonObject();
                reply.addProperty("ctx", ctx);
                reply.addProperty("checksum", ctx);
                reply.addProperty("crc32", crc.getValue());
                reply.addProperty("offset", block.size());
                send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
            }
        } else if ("GET".equals(exchange.getRequestMethod()) && new File(mFolder, path).isFile()) {
            byte[] file = Files.readAllBytes(new File(mFolder, path).toPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
            System.out.println("STORAGE GET /" + path + (range == null ? "" : " " + range) + " (" + file.length + " bytes)");
            String mimeType = URLConnection.guessContentTypeFromName(path);
            if (from > 0 && from >= file.length) {
                send(exchange, 416, "application/json", "{\"error\":\"invalid range\"}".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, range == null ? 200 : 206, mimeType == null ? "application/octet-stream" : mimeType,
                        Arrays.copyOfRange(file, from, file.length));
            }
        } else {
            return false;
        }
        return true;
    }

    /** Stores one uploaded file under its token's bucket and answers with the token's returnBody. */
    private void store(HttpExchange exchange, String path, String token, String key, String fname, byte[] file) throws IOException {
        String[] parts = token.split(":");
        JsonObject policy = null;
        try {
            policy = parts.length == 3 ? JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject() : null;
        } catch (RuntimeException e) {
            // An undecodable policy is a bad token, as below.
        }
        if (policy == null || !policy.has("scope")) {
            System.out.println("STORAGE POST /" + path + " refused, bad token");
            send(exchange, 401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String bucket = policy.get("scope").getAsString().split(":")[0];
        String hash = etag(file);
        String saved = key != null ? key : hash;
        File target = new File(mFolder, bucket + "/" + saved);
        target.getParentFile().mkdirs();
        Files.write(target.toPath(), file);
        System.out.println("STORAGE POST /" + path + " key=" + saved + " fname=" + fname + " (" + file.length
                + " bytes) stored at " + bucket + "/" + saved);
        String mimeType = URLConnection.guessContentTypeFromName(fname);
        Map<String, String> values = new HashMap<>();
        values.put("key", saved);
        values.put("hash", hash);
        values.put("fsize", String.valueOf(file.length));
        values.put("fname", fname);
        values.put("mimeType", mimeType == null ? "application/octet-stream" : mimeType);
        values.put("ext", fname.lastIndexOf('.') != -1 ? fname.substring(fname.lastIndexOf('.')) : "");
        values.put("bucket", bucket);
        String reply = policy.has("returnBody") ? policy.get("returnBody").getAsString()
                : "{\"hash\":\"$(hash)\",\"key\":\"$(key)\"}";
        for (Entry<String, String> value : values.entrySet()) {
            reply = reply.replace("$(" + value.getKey() + ")", value.getValue());
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        send(exchange, 200, "application/json", reply.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The service's file hash: the SHA-1 of a file of one 4 MB block or less after the byte 0x16, else the
     * SHA-1 of its blocks' SHA-1s after 0x96, in URL-safe base64.
     */
    private static String etag(byte[] file) {
        try {
            ByteArrayOutputStream hashes = new ByteArrayOutputStream();
            for (int start = 0; start < file.length || start == 0; start += BLOCK_SIZE) {
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                sha1.update(file, start, Math.min(BLOCK_SIZE, file.length - start));
                hashes.write(sha1.digest());
            }
            byte[] sha1s = hashes.toByteArray();
            boolean oneBlock = sha1s.length == 20;
            ByteArrayOutputStream etag = new ByteArrayOutputStream();
            etag.write(oneBlock ? 0x16 : 0x96);
            etag.write(oneBlock ? sha1s : MessageDigest.getInstance("SHA-1").digest(sha1s));
            return Base64.getUrlEncoder().encodeToString(etag.toByteArray());
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The parts of a multipart/form-data body by their names; a file part's file name comes under
     * {@code <name>.filename}.
     */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> fields = new HashMap<>();
        byte[] delimiter = ("\r\n--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        // The first delimiter has no line break before it.
        int start = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (start != -1) {
            int headers = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 2;
            int content = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            int end = indexOf(body, delimiter, headers);
            if (headers == 1 || content == -1 || end == -1) {
                break;
            }
            String head = new String(body, headers, content - headers, StandardCharsets.UTF_8);
            String name = attribute(head, "name");
            if (name != null) {
                fields.put(name, Arrays.copyOfRange(body, content + 4, end));
                if (attribute(head, "filename") != null) {
                    fields.put(name + ".filename", attribute(head, "filename").getBytes(StandardCharsets.UTF_8));
                }
            }
            start = end + 2;
        }
        return fields;
    }

    private static String attribute(String head, String attribute) {
        int at = head.indexOf("; " + attribute + "=\"");
        return at == -1 ? null : head.substring(at + attribute.length() + 4, head.indexOf('"', at + attribute.length() + 4));
    }

    private static int indexOf(byte[] body, byte[] part, int from) {
        for (int i = from; i <= body.length - part.length; i++) {
            int j = 0;
            while (j < part.length && body[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
