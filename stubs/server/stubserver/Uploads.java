/*
 * Stand-in for Qiniu's upload host and file domain (qiniu/getToken, the form upload to "/", the
 * files under realm). Not the real service: files are kept in memory.
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds uploaded files only in memory under their key, so they are gone once the server stops,
 * unlike Qiniu's lasting storage; the token, the form upload and the file serving work together
 * through the server's token set and file maps.
 */
final class Uploads {
    private Uploads() {
    }

    static void register(StubServer s) {
        s.on("qiniu/getToken", p -> {
            JsonObject r = new JsonObject();
            r.addProperty("token", token(s));
            r.addProperty("realm", s.realm());
            return StubServer.ok(r);
        });
    }

    /** A token in Qiniu's form (access key, sign, policy with scope and deadline) that upload accepts. */
    static String token(StubServer s) {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = "{\"scope\":\"shipmaster\",\"deadline\":" + deadline + "}";
        // The middle part is random hex, whereas Qiniu's is an HMAC-SHA1 signature of the encoded
        // policy made with the secret key.
        String token = "stub:" + Long.toHexString(s.random.nextLong()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        s.tokens.add(token);
        return token;
    }

    /** Qiniu form upload: multipart fields token, key, file (others ignored); answers {key, hash}. */
    static void upload(StubServer s, HttpExchange ex, byte[] body) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        Map<String, byte[]> fields = new HashMap<>();
        String fileName = at < 0 ? "" : multipart(body, type.substring(at + 9).replace("\"", "").split(";")[0].trim(), fields);
        String token = text(fields.get("token"));
        byte[] file = fields.get("file");
        JsonObject answer = new JsonObject();
        // A token counts only if this server issued it; its deadline is never checked here, while
        // Qiniu refuses an expired token.
        if (!s.tokens.contains(token) || file == null) {
            answer.addProperty("error", file == null ? "file not specified" : "bad token");
            StubServer.send(ex, 401, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        String hash = StubServer.sha1(file);
        String key = fields.containsKey("key") ? text(fields.get("key")) : hash;
        s.files.put(key, file);
        s.fileNames.put(key, fileName.isEmpty() ? key : fileName);
        answer.addProperty("key", key);
        answer.addProperty("hash", hash);
        StubServer.send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void serve(StubServer s, HttpExchange ex, String key) throws IOException {
        byte[] file = s.files.get(key);
        if (file == null) StubServer.send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else StubServer.send(ex, 200, key.endsWith(".png") ? "image/png" : "image/jpeg", file);
    }

    /** The name of the file behind a URL under realm (the uploaded file's own name), else the URL's last part. */
    static String fileName(StubServer s, String url) {
        String key = url.substring(url.lastIndexOf('/') + 1);
        return s.fileNames.getOrDefault(key, key);
    }

    /** A poster image naming the user's invite link, stored under realm; returns its URL. */
    static String poster(StubServer s, String uid) {
        BufferedImage img = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 360, 120);
        g.setColor(Color.BLACK);
        g.drawString("Shipmaster invite", 20, 40);
        g.drawString("http://www.share.example/app/index.jsp?id=" + uid, 20, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String key = "invite_" + uid + ".png";
        s.files.put(key, out.toByteArray());
        s.fileNames.put(key, key);
        return s.realm() + key;
    }

    /** Fills fields with the parts of a multipart body; returns the file part's file name. */
    private static String multipart(byte[] body, String boundary, Map<String, byte[]> fields) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        String fileName = "";
        int from = indexOf(body, delim, 0);
        while (from >= 0) {
            int start = from + delim.length;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                String name = attribute(head, "name");
                if (name != null) {
                    fields.put(name, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                    String file = attribute(head, "filename");
                    if ("file".equals(name) && file != null) fileName = file;
                }
            }
            from = next;
        }
        return fileName;
    }

    private static String attribute(String head, String attr) {
        int at = head.indexOf("; " + attr + "=\"");
        if (at < 0) return null;
        int start = at + attr.length() + 4;
        return head.substring(start, head.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String text(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }
}
