// Stand-in for the app's cloud: the HTTPS API behind LambdaUtils/HttpUtils
// (https://lambda-api.example/prod/appapi_*, HttpURL.BASE_URL) and the image store behind the
// presigned uploads (https://cdn.example/public/...). One small server on loopback; a JVM hosts file
// points those names at 127.0.0.1 and a trust store made at build time trusts its certificate.
// The device side (DeviceCloud) is a plain stand-in that keeps one JSON document per device; the
// content side (ContentStore) keeps posts, comments, logbooks and profiles for real.
package cloudstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CloudServer {
    private static HttpsServer server;
    private static HttpServer plain;
    private static CameraVendorApi cameraVendor;
    private static DeviceCloud devices;
    private static ContentStore content;
    private static File uploads;

    /**
     * Starts the server once. System properties: cloudstub.port (443), cloudstub.keystore
     * (target/cloud-keystore.p12), cloudstub.seed (stubs/cloudstub/seed.json), cloudstub.dataDir
     * (where state and uploads are kept; none: state in memory, uploads in a temp folder).
     */
    public static synchronized void start() throws Exception {
        if (server != null) return;
        int port = Integer.getInteger("cloudstub.port", 443);
        String dataDir = System.getProperty("cloudstub.dataDir");
        File dir = dataDir == null ? null : new File(dataDir);
        if (dir != null) dir.mkdirs();
        uploads = dir != null ? new File(dir, "uploads") : Files.createTempDirectory("cloudstub-uploads").toFile();
        uploads.mkdirs();
        devices = new DeviceCloud(new File(System.getProperty("cloudstub.seed", "stubs/cloudstub/seed.json")),
                dir == null ? null : new File(dir, "devices.json"));
        content = new ContentStore(dir == null ? null : new File(dir, "content.json"));
        content.devices = devices;
        cameraVendor = new CameraVendorApi(new File(new File(System.getProperty("cloudstub.seed", "stubs/cloudstub/seed.json")).getParentFile(),
                "camera_vendor.json"));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = System.getProperty("cloudstub.storepass", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("cloudstub.keystore", "target/cloud-keystore.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(ssl));
        s.createContext("/", CloudServer::handle);
        // Daemon threads: a run that starts the server in-process ends without stopping it.
        s.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloudstub");
            t.setDaemon(true);
            return t;
        }));
        s.start();
        server = s;
        System.out.println("cloudstub: listening on https://127.0.0.1:" + s.getAddress().getPort());
        // The one name called over plain http (cloudstub.httpPort, 80): the camera warehouse check.
        plain = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("cloudstub.httpPort", 80)), 0);
        plain.createContext("/cameraApi/device/warehouse/checkTuyaDid/", ex -> send(ex, 200, cameraVendor.warehouse(ex.getRequestURI().getPath())));
        plain.setExecutor(s.getExecutor());
        plain.start();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        server = null;
        plain.stop(0);
        cameraVendor.stop();
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** What the content store holds in one table, as JSON (for checks of what the app stored). */
    public static String contentTable(String name) {
        return content.table(name);
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            if (path.startsWith("/public/")) {
                files(ex, path.substring("/public/".length()));
            } else if (path.startsWith("/api/v2/")) {
                send(ex, 200, cameraVendor.api(ex, path.substring("/api/v2/".length())));
            } else if (path.startsWith("/prod/appapi_") && "POST".equals(ex.getRequestMethod())) {
                api(ex, path.substring("/prod/appapi_".length()));
            } else {
                send(ex, 404, "{\"message\":\"Not Found\"}");
            }
            System.out.println("cloudstub: " + ex.getRequestMethod() + " " + host + path + " -> " + ex.getResponseCode());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, error(e.getClass().getSimpleName(), String.valueOf(e.getMessage())));
        }
    }

    private static void api(HttpExchange ex, String endpoint) throws IOException {
        String user = userOf(ex.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            // What the API's authorizer answers without a valid token; the errorType makes the
            // app treat it as a failed call.
            send(ex, 401, "{\"message\":\"Unauthorized\",\"errorType\":\"Unauthorized\"}");
            return;
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String answer;
        switch (endpoint) {
            case "app_plus_community_entrance":
            case "app_plus_main_entrance":
            case "com_systemg_generator":
            case "mw_tm_data_storage":
                answer = content.answer(endpoint, user, body);
                break;
            case "s3_presign_upload":
                answer = presign(body);
                break;
            default:
                answer = devices.answer(endpoint, user, body);
        }
        send(ex, 200, answer);
    }

    /** Presigned upload targets: each key is PUT to https://cdn.example/public/KEY and read back there. */
    private static String presign(JsonObject body) {
        int count = body.has("files") ? body.getAsJsonArray("files").size() : 1;
        com.google.gson.JsonArray results = new com.google.gson.JsonArray();
        for (int i = 0; i < count; i++) {
            String key = "NeedCompressFile/" + java.util.UUID.randomUUID() + ".jpg";
            JsonObject r = new JsonObject();
            r.addProperty("key", key);
            r.addProperty("uploadUrl", "https://cdn.example/public/" + key);
            r.addProperty("contentType", "image/jpeg");
            results.add(r);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("results", results);
        return o.toString();
    }

    private static void files(HttpExchange ex, String key) throws IOException {
        // Thumbnails are asked for under "Thumbnail/" and stored under "NeedCompressFile/".
        File f = new File(uploads, key.replace("Thumbnail/", "NeedCompressFile/"));
        if (!f.getCanonicalPath().startsWith(uploads.getCanonicalPath())) {
            send(ex, 403, "");
        } else if ("PUT".equals(ex.getRequestMethod())) {
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), ex.getRequestBody().readAllBytes());
            send(ex, 200, "");
        } else if (f.isFile()) {
            byte[] b = Files.readAllBytes(f.toPath());
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } else {
            send(ex, 404, "");
        }
    }

    /**
     * The user a token names: the middle part of a JWT-shaped id token, read as base64url JSON,
     * gives cognito:username (else username, else sub). Null when there is no such token.
     */
    static String userOf(String token) {
        if (token == null) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        String[] parts = token.split("\\.");
        if (parts.length < 2) return null;
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : new String[]{"cognito:username", "username", "sub"}) {
                if (claims.has(k) && !claims.get(k).isJsonNull()) return claims.get(k).getAsString();
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** A Lambda error body; the app prefixes any answer holding "errorType" with LambdaUtilsError:. */
    static String error(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorType", type);
        o.addProperty("errorMessage", message);
        return o.toString();
    }

    static String text(JsonElement e) {
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? e.getAsString() : e.toString();
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
        ex.close();
    }
}
