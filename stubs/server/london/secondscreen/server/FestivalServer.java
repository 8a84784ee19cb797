/*
 * Replacement of the festival's backend, for tests and runs (not part of the app): the server and
 * its router. On 127.0.0.1 it serves the app's REST API, the raw STOMP chat socket at
 * /ws/websocket, and the placeholder images (one solid colour each), audio and pages the data
 * points at, with the state of FestivalState, seeded from stubs/server/seed.json. Built on OkHttp's
 * MockWebServer with its own Dispatcher.
 *
 * In-process: FestivalServer server = FestivalServer.start(0); server.baseUrl(); server.chatUrl();
 * server.close(). Alone: main with the port (and optionally the seed file) as arguments.
 */
package london.secondscreen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import london.secondscreen.server.FestivalState.ApiError;
import london.secondscreen.server.FestivalState.StoredFile;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

public final class FestivalServer extends Dispatcher implements Closeable {

    /** System property naming the seed file; default stubs/server/seed.json (from the project root). */
    public static final String SEED_PROPERTY = "secondscreen.server.seed";
    /** Kept so the quieter level stays: MockWebServer logs every request at INFO. */
    private static final Logger MOCK_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final Pattern IMAGE = Pattern.compile("([0-9a-fA-F]{6})\\.png");
    private static final Pattern AUDIO = Pattern.compile("(\\d+)\\.wav");
    private static final Pattern PAGE = Pattern.compile("[A-Za-z0-9_-]+");

    private final MockWebServer mServer = new MockWebServer();
    private final StompSession.Topics mTopics = new StompSession.Topics();
    private final Map<String, byte[]> mGenerated = new ConcurrentHashMap<>();
    private volatile FestivalState mState;
    private long mDelayMillis;
    private int mAnswering;

    private FestivalServer() {
    }

    public static FestivalServer start(int port) throws IOException {
        return start(port, new File(System.getProperty(SEED_PROPERTY, "stubs/server/seed.json")));
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port) with the state of the seed file. */
    public static FestivalServer start(int port, File seed) throws IOException {
        String text = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        MOCK_LOG.setLevel(Level.WARNING);
        FestivalServer server = new FestivalServer();
        server.mServer.setDispatcher(server);
        server.mServer.start(InetAddress.getByName("127.0.0.1"), port);
        server.mState = new FestivalState(text, "http://127.0.0.1:" + server.mServer.getPort(), server.mTopics);
        return server;
    }

    public int port() {
        return mServer.getPort();
    }

    /** The REST base, with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The chat socket; OkHttp upgrades this http URL to a WebSocket. */
    public String chatUrl() {
        return "http://127.0.0.1:" + port() + "/ws/websocket";
    }

    /** Forgets every issued token, as when sessions expire. */
    public void expireTokens() {
        FestivalState state = mState;
        synchronized (state) {
            state.expireTokens();
        }
    }

    /** Another person sends a message in a chat of theirs, from their own phone. */
    public void send(String userName, long chatId, String text) {
        FestivalState state = mState;
        synchronized (state) {
            state.sendAs(userName, chatId, text);
        }
    }

    /** Holds each answer that long, as a slow network does; 0 answers at once, the held answers too. */
    public synchronized void delay(long millis) {
        mDelayMillis = millis;
        notifyAll();
    }

    /** Waits until every request that came is answered. */
    public synchronized void awaitAnswered() throws InterruptedException {
        while (mAnswering > 0) {
            wait();
        }
    }

    private synchronized void answering(int change) throws InterruptedException {
        mAnswering += change;
        notifyAll();
        for (long end = System.currentTimeMillis() + mDelayMillis; change > 0 && mDelayMillis > 0
                && System.currentTimeMillis() < end; ) {
            wait(end - System.currentTimeMillis());
        }
    }

    @Override
    public void close() throws IOException {
        mServer.shutdown();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        FestivalServer server = args.length > 1 ? start(port, new File(args[1])) : start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.close();
            } catch (IOException ignored) {
                // stopping anyway
            }
        }));
        System.out.println("Festival server at " + server.baseUrl() + " (chat " + server.chatUrl() + ")");
        System.out.println("App settings: -Dsecondscreen.api.url=" + server.baseUrl()
                + " -Dsecondscreen.chat.url=" + server.chatUrl());
        new CountDownLatch(1).await();
    }

    // ---- dispatching ----

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        try {
            answering(1);
            return answer(request);
        } finally {
            answering(-1);
        }
    }

    private MockResponse answer(RecordedRequest request) {
        try {
            // MockWebServer also queues every request for tests to take; nobody takes them here.
            while (mServer.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // drop
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        FestivalState state = mState;
        if (state == null) return error(503, "The server is starting");
        try {
            Req q = new Req(request);
            synchronized (state) {
                q.viewer = state.userForTokens(q.tokens());
                Object result = route(state, q);
                return result instanceof MockResponse ? (MockResponse) result : json(200, (JsonElement) result);
            }
        } catch (ApiError e) {
            return error(e.status, e.getMessage());
        } catch (NumberFormatException | IllegalStateException e) {
            return error(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            return error(500, String.valueOf(e));
        }
    }

    private Object route(FestivalState s, Req q) {
        Long v = q.viewer;
        switch (q.method + " " + q.path) {
            case "GET /api/domains/settings": return s.settings();
            case "POST /api/users/login": return s.login(q.need("username"), q.need("password"), q.get("deviceId"));
            case "POST /api/users/loginFacebook": return s.socialLogin("facebook", q.need("username"), q.get("fb_token"));
            case "POST /api/users/loginGoogle": return s.socialLogin("google", q.need("username"), q.get("google_token"));
            case "POST /api/users/singUpRegister": return s.signUp(q.form(), q.firstFile(), null);
            case "POST /api/users/singUpFacebook": return s.signUp(q.form(), q.firstFile(), "facebook");
            case "POST /api/users/singUpGoogle": return s.signUp(q.form(), q.firstFile(), "google");
            case "GET /api/users/checkUsername": return s.checkUsername(q.get("username"));
            case "GET /api/users/checkEmail": return s.checkEmail(q.get("email"));
            case "POST /api/users/forgotPassword": return s.forgotPassword(q.get("email"));
            case "POST /api/users/changePassword":
                return s.changePassword(need(v), q.get("old_password"), q.get("new_password"));
            case "POST /api/users/saveNewsletter":
                return s.saveNewsletter(need(v), q.bool("receiveClientEmails"), q.bool("receiveSecondScreenEmails"));
            case "POST /api/users/logout": return s.logout(q.tokens());
            case "POST /api/users/profileByUsername": return s.profile(v, q.need("username"), q.bool("properties"));
            case "POST /api/users/uploadCoverPhoto": return s.uploadCoverPhoto(need(v), q.firstFile());
            case "POST /api/users/saveProfile": return s.saveProfile(need(v), q.form(), q.firstFile());
            case "POST /api/users/followers":
                return s.followers(v, q.id("user_id"), q.bool("properties"), q.page(), q.size());
            case "POST /api/users/following":
                return s.following(v, q.id("user_id"), q.bool("properties"), q.page(), q.size());
            case "POST /api/users/search": return s.searchUsers(v, q.get("search"), q.bool("properties"), q.page(), q.size());
            case "POST /api/users/leaderboard": return s.leaderboard(v, q.page(), q.size());
            case "POST /api/users/block": return s.block(need(v), q.id("user_id"));
            case "POST /api/users/unblock": return s.unblock(need(v), q.id("user_id"));
            case "POST /api/users/followUser": return s.follow(need(v), q.id("user_id"));
            case "POST /api/users/unFollowUser": return s.unfollow(need(v), q.id("user_id"));
            case "POST /api/users/report": return s.reportUser(need(v), q.id("user_id"), q.get("reason"));
            case "POST /api/users/properties": return s.properties(q.need("username"));
            case "POST /api/users/properties/me": return s.myProperties(need(v));
            case "POST /api/users/save_push_token":
                return s.savePushToken(v, q.get("token"), q.get("deviceId"), q.get("os"), q.bool("sandbox"));
            case "POST /api/nh/user": return s.scan(v, q.need("username"));
            case "POST /api/events/events": return s.events(v, q.optId("user_id"), q.page(), q.size());
            case "POST /api/events/followEvent": return s.followEvent(need(v), q.id("event_id"), true);
            case "POST /api/events/unFollowEvent": return s.followEvent(need(v), q.id("event_id"), false);
            case "POST /api/events/songs": return s.songs(v, q.id("event_id"), q.page(), q.size());
            case "POST /api/polls/polls": return s.polls(v, q.page(), q.size());
            case "POST /api/polls/vote": return s.vote(need(v), q.id("song_id"));
            case "POST /api/likes/lineup": return s.likeLineup(need(v), q.id("lineup_id"));
            case "POST /api/likes/post": return s.likePost(need(v), q.id("post_id"));
            case "POST /api/likes/comment": return s.likeComment(need(v), q.id("comment_id"));
            case "GET /api/lineups/dates": return s.lineupDates();
            case "POST /api/lineups/lineups": return s.lineups(q.id("date"), q.get("order"));
            case "POST /api/lineups/artists": return s.artists(q.page(), q.size());
            case "GET /api/maps/maps": return s.maps();
            case "GET /api/sitemap/sitemap": return s.sitemap();
            case "POST /api/notifications/notifications": return s.notifications(need(v), q.page(), q.size());
            case "GET /api/notifications/config": return s.notificationConfig(need(v));
            case "POST /api/notifications/config":
                return s.saveNotificationConfig(need(v), q.need("type"), q.bool("enabled"));
            case "POST /api/posts/create": return s.savePost(need(v), null, q.form(), q.files);
            case "POST /api/posts/report": return s.reportPost(need(v), q.id("post_id"), q.get("reason"));
            case "POST /api/posts/posts":
                return s.posts(v, q.optId("user_id"), q.optId("event_id"), q.optBool("live"), q.page(), q.size());
            case "POST /api/posts/delete": return s.deletePost(need(v), q.id("post_id"));
            case "POST /api/posts/likes": return s.postLikes(v, q.id("post_id"), q.page(), q.size());
            case "POST /api/posts/discover": return s.discover(v, q.page(), q.size());
            case "POST /api/posts/tag": return s.tagPosts(v, q.need("tag"), q.page(), q.size());
            case "POST /api/comments/comments": return s.comments(v, q.id("post_id"), q.page(), q.size());
            case "POST /api/comments/create": return s.createComment(need(v), q.id("post_id"), q.get("text"));
            case "POST /api/comments/delete": return s.deleteComment(need(v), q.id("comment_id"));
            case "POST /api/gallery/galleries": return s.galleries(q.page(), q.size());
            case "POST /api/gallery/photos": return s.galleryPhotos(v, q.id("gallery_id"), q.page(), q.size());
            case "POST /api/categories/categories": return s.categories(q.get("type"));
            case "POST /api/search/search": return s.search(v, q.get("search"), q.get("type"), q.page(), q.size());
            case "GET /api/musics/musics": return s.music();
            case "GET /api/advertising/ads": return s.ads();
            case "GET /api/messages/chats": return s.chats(need(v), q.page(), q.size());
            case "POST /api/messages": return s.createChat(need(v), q.need("userName"));
            case "POST /api/messages/markRead": return s.markRead(need(v), q.ids("ids"));
            case "GET /ws/websocket": return upgrade(s, q);
            default: break;
        }
        // Paths that end in a variable: literal paths above win (chats, markRead, update...).
        int slash = q.path.lastIndexOf('/');
        String prefix = q.path.substring(0, Math.max(slash, 0));
        String arg = q.path.substring(slash + 1);
        switch (q.method + " " + prefix) {
            case "GET /api/events": return s.event(v, Long.parseLong(arg));
            case "GET /api/lineups/lineup": return s.lineup(Long.parseLong(arg));
            case "GET /api/lineups/artist": return s.artist(Long.parseLong(arg));
            case "GET /api/posts": return s.post(v, Long.parseLong(arg));
            case "POST /api/posts/update": return s.savePost(need(v), Long.parseLong(arg), q.form(), q.files);
            case "GET /api/messages": return s.messages(need(v), Long.parseLong(arg), q.page(), q.size());
            case "POST /api/messages": return s.send(need(v), Long.parseLong(arg), q.get("message"));
            case "GET /files":
                StoredFile file = s.file(arg);
                return bytes(file.contentType, file.data);
            case "GET /img": return image(arg);
            case "GET /audio": return audio(arg);
            case "GET /pages": return page(arg);
            default: throw new ApiError(404, "No endpoint " + q.method + " " + q.path);
        }
    }

    private static long need(Long viewer) {
        return FestivalState.need(viewer);
    }

    /** The chat socket: only for a logged-in user, who is the STOMP session's user. */
    private MockResponse upgrade(FestivalState s, Req q) {
        long user = need(q.viewer);
        if (!"websocket".equalsIgnoreCase(q.raw.getHeader("Upgrade"))) {
            throw new ApiError(400, "Expected a WebSocket upgrade");
        }
        return new MockResponse().withWebSocketUpgrade(new StompSession(s, mTopics, user));
    }

    // ---- responses ----

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=UTF-8")
                .setBody(FestivalState.GSON.toJson(body));
    }

    /** The {status,error,message} body the app reads as ErrorResponse. */
    private static MockResponse error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("error", status == 400 ? "Bad Request" : status == 401 ? "Unauthorized"
                : status == 404 ? "Not Found" : status == 409 ? "Conflict"
                : status == 503 ? "Service Unavailable" : "Internal Server Error");
        o.addProperty("message", message);
        return json(status, o);
    }

    private static MockResponse bytes(String contentType, byte[] data) {
        return new MockResponse().setHeader("Content-Type", contentType).setBody(new okio.Buffer().write(data));
    }

    /** /img/rrggbb.png: a 64 by 64 PNG of that one colour. */
    private MockResponse image(String name) {
        Matcher m = IMAGE.matcher(name);
        if (!m.matches()) throw new ApiError(404, "No image " + name);
        return bytes("image/png", mGenerated.computeIfAbsent(name, n -> png(Integer.parseInt(m.group(1), 16), 64)));
    }

    /** /audio/id.wav: a one-minute tone, its pitch taken from the id. */
    private MockResponse audio(String name) {
        Matcher m = AUDIO.matcher(name);
        if (!m.matches()) throw new ApiError(404, "No audio " + name);
        return bytes("audio/wav", mGenerated.computeIfAbsent(name, n -> wav(Long.parseLong(m.group(1)))));
    }

    /** /pages/name: a plain page for the menu's web links. */
    private static MockResponse page(String name) {
        if (!PAGE.matcher(name).matches()) throw new ApiError(404, "No page " + name);
        return new MockResponse().setHeader("Content-Type", "text/html; charset=UTF-8")
                .setBody("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
    }

    static byte[] png(int rgb, int size) {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16 & 0xff);
                rows.write(rgb >> 8 & 0xff);
                rows.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
            deflater.write(rows.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // width, height, 8 bits, truecolour, default compression, filter and interlace
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static byte[] wav(long id) {
        int rate = 8000;
        int samples = rate * 60;
        double hertz = 220 * Math.pow(2, (id % 12) / 12.0);
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        // PCM, mono, 8000 Hz, 8000 bytes a second, 1 byte a frame, 8 bits
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hertz * i / rate)));
        return b.array();
    }

    // ---- requests ----

    /** A request's path (doubled slashes folded), its query, form or multipart fields and files. */
    private static final class Req {
        final RecordedRequest raw;
        final String method;
        final String path;
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, StoredFile> files = new LinkedHashMap<>();
        Long viewer;

        Req(RecordedRequest r) {
            raw = r;
            method = r.getMethod();
            String full = r.getPath() == null ? "/" : r.getPath();
            int query = full.indexOf('?');
            // The re-login URLs come as //api/users/login: the base URL ends in a slash too.
            path = (query < 0 ? full : full.substring(0, query)).replaceAll("/{2,}", "/");
            if (query >= 0) parseForm(full.substring(query + 1));
            String type = r.getHeader("Content-Type");
            String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseForm(r.getBody().snapshot().utf8());
            } else if (lower.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (!m.find()) throw new ApiError(400, "The multipart body has no boundary");
                parseMultipart(r.getBody().snapshot(), m.group(1));
            }
        }

        private void add(String key, String value) {
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }

        private void parseForm(String text) {
            try {
                for (String pair : text.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    add(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                throw new ApiError(400, "Bad form encoding");
            }
        }

        private void parseMultipart(ByteString body, String boundary) {
            ByteString delimiter = ByteString.encodeUtf8("--" + boundary);
            ByteString headEnd = ByteString.encodeUtf8("\r\n\r\n");
            int at = body.indexOf(delimiter);
            while (at >= 0) {
                int start = at + delimiter.size();
                if (body.rangeEquals(start, ByteString.encodeUtf8("--"), 0, 2)) break;
                int head = body.indexOf(headEnd, start);
                int next = head < 0 ? -1 : body.indexOf(delimiter, head + 4);
                if (next < 0) throw new ApiError(400, "Broken multipart body");
                String headers = body.substring(start, head).utf8();
                byte[] content = body.substring(head + 4, next - 2).toByteArray();
                Matcher name = Pattern.compile("(?i)(?<![a-z])name=\"([^\"]*)\"").matcher(headers);
                Matcher fileName = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
                Matcher contentType = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        files.put(name.group(1), new StoredFile(
                                contentType.find() ? contentType.group(1) : "application/octet-stream", content));
                    } else {
                        add(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
        }

        List<String> tokens() {
            return raw.getHeaders().values("X-AUTH-TOKEN");
        }

        String get(String key) {
            List<String> values = params.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String need(String key) {
            String value = get(key);
            if (value == null || value.isEmpty()) throw new ApiError(400, key + " is missing");
            return value;
        }

        long id(String key) {
            return Long.parseLong(need(key).trim());
        }

        Long optId(String key) {
            String value = get(key);
            return value == null || value.isEmpty() ? null : Long.valueOf(value.trim());
        }

        boolean bool(String key) {
            return Boolean.parseBoolean(get(key));
        }

        Boolean optBool(String key) {
            String value = get(key);
            return value == null || value.isEmpty() ? null : Boolean.valueOf(value);
        }

        int page() {
            String value = get("page");
            return value == null ? 0 : Integer.parseInt(value);
        }

        int size() {
            String value = get("size");
            return value == null ? 15 : Integer.parseInt(value);
        }

        /** Repeated fields (ids=1&ids=2). */
        List<Long> ids(String key) {
            List<Long> ids = new ArrayList<>();
            for (String value : params.getOrDefault(key, new ArrayList<>())) ids.add(Long.valueOf(value.trim()));
            return ids;
        }

        /** The first value of every field. */
        Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            for (String key : params.keySet()) form.put(key, get(key));
            return form;
        }

        StoredFile firstFile() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }
    }
}
