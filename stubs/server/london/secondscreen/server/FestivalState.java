/*
 * Replacement of the festival's backend, for tests and runs (not part of the app): the server's
 * state in memory. It starts from seed.json and holds accounts and tokens, the festival's content
 * and everything users change (posts, comments, likes, votes, follows, blocks, reports, chats,
 * notifications). Each public method serves one endpoint and returns the JSON the app reads, with
 * the app's model field names. Callers hold the lock of this object.
 */
package london.secondscreen.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class FestivalState {

    /** A refused request; the server answers it with {status,error,message}. */
    public static final class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** An uploaded file or a file part of a request. */
    public static final class StoredFile {
        public final String contentType;
        public final byte[] data;

        public StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** Writes responses; null fields are left out. */
    static final Gson GSON = new Gson();
    static final List<String> NOTIFICATION_TYPES = Arrays.asList(
            "FOLLOW_ME", "COMMENT_MY_POST", "MENTION_ME", "LIKE_MY_POST", "SHARED_MY_POST", "CHAT_MESSAGE");
    private static final List<String> DATE_KEYS = Arrays.asList(
            "date", "startDate", "endDate", "dayDate", "startTime", "finishTime");
    private static final String[] USER_PUBLIC = {"id", "userName", "firstName", "lastName", "photoImage",
            "coverImage", "bio", "city", "verified"};
    private static final String[] USER_OWN = {"email", "gender", "dayOfBirth", "monthOfBirth", "yearOfBirth",
            "country", "receiveClientEmails", "receiveSecondScreenEmails"};
    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "bio", "city", "gender", "country"};
    private static final String[] PROFILE_NUMBERS = {"dayOfBirth", "monthOfBirth", "yearOfBirth"};
    private static final Pattern USER_NAME = Pattern.compile("[A-Za-z0-9._-]{3,30}");
    private static final Pattern MENTION = Pattern.compile("@([A-Za-z0-9._-]{3,30})");
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final String mBase;
    private final StompSession.Topics mTopics;
    /** What every seed date moves by: whole days, so the festival lies ahead of the server's start. */
    private final long mShift;
    private long mNextId;

    private final JsonObject mSettings;
    private final JsonObject mPropertyMeta;
    private final String mSitemap;
    private final Map<Long, JsonObject> mUsers = new LinkedHashMap<>();
    private final Map<String, Long> mTokens = new HashMap<>();
    private final Map<Long, Set<Long>> mFollowing = new HashMap<>();
    private final Map<Long, Set<Long>> mBlocked = new HashMap<>();
    private final Map<Long, Set<String>> mDisabledTypes = new HashMap<>();
    private final Map<Long, JsonObject> mStages = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mArtists = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mLineups = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mEvents = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mPolls = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mSongs = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mGalleries = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mPosts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mComments = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mChats = new LinkedHashMap<>();
    private final Map<Long, JsonObject> mMessages = new LinkedHashMap<>();
    private final List<JsonObject> mNotifications = new ArrayList<>();
    private final List<JsonObject> mReports = new ArrayList<>();
    private final List<JsonObject> mPushTokens = new ArrayList<>();
    private final JsonArray mMaps, mCategories, mMusic, mAds;
    /** Who likes or voted: keyed by the id of the post, comment, lineup or song. */
    private final Map<Long, Set<Long>> mLikes = new HashMap<>();
    private final Map<Long, Set<Long>> mEventFollowers = new HashMap<>();
    private final Map<Long, Set<Long>> mReadBy = new HashMap<>();
    private final Map<String, StoredFile> mFiles = new HashMap<>();

    /**
     * @param seedText the seed data; "{base}" in it becomes the server's address
     * @param base     the server's address without the trailing slash, e.g. http://127.0.0.1:8080
     */
    public FestivalState(String seedText, String base, StompSession.Topics topics) {
        mBase = base;
        mTopics = topics;
        JsonObject seed = new JsonParser().parse(seedText.replace("{base}", base)).getAsJsonObject();
        mShift = shift(seed);
        prepare(seed);
        mSettings = seed.getAsJsonObject("settings");
        mPropertyMeta = seed.has("propertyMeta") ? seed.getAsJsonObject("propertyMeta") : new JsonObject();
        mSitemap = str(seed, "sitemap");
        for (JsonObject u : objects(seed, "users")) {
            mUsers.put(id(u), u);
            for (JsonElement f : remove(u, "follows")) set(mFollowing, id(u)).add(f.getAsLong());
        }
        for (JsonObject o : objects(seed, "stages")) mStages.put(id(o), o);
        for (JsonObject o : objects(seed, "artists")) mArtists.put(id(o), o);
        for (JsonObject o : objects(seed, "lineups")) {
            mLineups.put(id(o), o);
            copyIds(remove(o, "likes"), set(mLikes, id(o)));
        }
        for (JsonObject o : objects(seed, "events")) {
            mEvents.put(id(o), o);
            copyIds(remove(o, "followers"), set(mEventFollowers, id(o)));
            addSongs(remove(o, "songs"), "event", id(o));
        }
        for (JsonObject o : objects(seed, "polls")) {
            mPolls.put(id(o), o);
            addSongs(remove(o, "votes"), "poll", id(o));
        }
        for (JsonObject o : objects(seed, "galleries")) mGalleries.put(id(o), o);
        for (JsonObject o : objects(seed, "posts")) {
            mPosts.put(id(o), o);
            copyIds(remove(o, "likes"), set(mLikes, id(o)));
        }
        for (JsonObject o : objects(seed, "comments")) {
            mComments.put(id(o), o);
            copyIds(remove(o, "likes"), set(mLikes, id(o)));
        }
        for (JsonObject chat : objects(seed, "chats")) {
            JsonArray messages = remove(chat, "messages");
            mChats.put(id(chat), chat);
            for (JsonElement e : messages) {
                JsonObject m = e.getAsJsonObject();
                m.addProperty("chatId", id(chat));
                mMessages.put(id(m), m);
                // "read": false in the seed leaves it unread; otherwise every other member read it.
                boolean read = !m.has("read") || m.remove("read").getAsBoolean();
                if (read) {
                    for (long member : members(chat)) if (member != num(m, "userId")) set(mReadBy, id(m)).add(member);
                }
            }
        }
        mNotifications.addAll(objects(seed, "notifications"));
        mMaps = array(seed, "maps");
        mCategories = array(seed, "categories");
        mMusic = array(seed, "music");
        mAds = array(seed, "ads");
    }

    // ---- seed helpers ----

    /** The whole days from the seed's first lineup day to three days after today (UTC). */
    private static long shift(JsonObject seed) {
        LocalDate ahead = LocalDate.now(ZoneOffset.UTC).plusDays(3);
        return objects(seed, "lineups").stream().map(l -> LocalDate.parse(str(l, "dayDate")))
                .min(Comparator.naturalOrder()).map(first -> ChronoUnit.DAYS.between(first, ahead) * DAY).orElse(0L);
    }

    /** Turns ISO dates into epoch milliseconds, moved by the shift, and finds the largest id in use. */
    private void prepare(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) prepare(c);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
                JsonElement v = entry.getValue();
                if (DATE_KEYS.contains(entry.getKey()) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    String s = v.getAsString();
                    entry.setValue(new JsonPrimitive(mShift + (s.contains("T") ? Instant.parse(s).toEpochMilli()
                            : LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())));
                } else if (entry.getKey().equals("id") && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    mNextId = Math.max(mNextId, v.getAsLong() + 1);
                } else {
                    prepare(v);
                }
            }
        }
    }

    private void addSongs(JsonArray songs, String kind, long parentId) {
        for (JsonElement e : songs) {
            JsonObject song = e.getAsJsonObject();
            song.addProperty("parentId", parentId);
            song.addProperty("parentKind", kind);
            mSongs.put(id(song), song);
            copyIds(remove(song, "likes"), set(mLikes, id(song)));
        }
    }

    private static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(o, key)) list.add(e.getAsJsonObject());
        return list;
    }

    private static JsonArray array(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static JsonArray remove(JsonObject o, String key) {
        JsonElement e = o.has(key) && o.get(key).isJsonArray() ? o.remove(key) : null;
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static void copyIds(JsonArray ids, Set<Long> into) {
        for (JsonElement e : ids) into.add(e.getAsLong());
    }

    // ---- small helpers ----

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static <K, V> Set<V> set(Map<K, Set<V>> map, K key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static <T> JsonArray toArray(Collection<T> items, Function<T, JsonElement> view) {
        JsonArray a = new JsonArray();
        for (T t : items) a.add(view.apply(t));
        return a;
    }

    /** A 0-based page in the shape of the app's PageResponse. */
    static <T> JsonObject page(List<T> all, int page, int size, Function<T, JsonElement> view) {
        if (size <= 0) size = 15;
        if (page < 0) page = 0;
        int total = all.size();
        int pages = (total + size - 1) / size;
        int from = (int) Math.min(total, (long) page * size);
        int to = Math.min(total, from + size);
        JsonObject o = new JsonObject();
        o.add("data", toArray(all.subList(from, to), view));
        o.addProperty("totalPages", pages);
        o.addProperty("totalElements", total);
        o.addProperty("first", page == 0);
        o.addProperty("last", page >= pages - 1);
        o.addProperty("hasNext", page < pages - 1);
        o.addProperty("hasPrevious", page > 0);
        return o;
    }

    private long newId() {
        return mNextId++;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static JsonObject found(JsonObject o, String what) {
        if (o == null) throw new ApiError(404, what + " not found");
        return o;
    }

    static long need(Long viewer) {
        if (viewer == null) throw new ApiError(401, "Please log in to do this");
        return viewer;
    }

    private static String trimmed(String s) {
        return s == null ? null : s.trim();
    }

    // ---- accounts and tokens ----

    /** The user of the first valid token among the request's X-AUTH-TOKEN values, or null. */
    public Long userForTokens(List<String> tokens) {
        for (String t : tokens) {
            Long id = mTokens.get(t);
            if (id != null && mUsers.containsKey(id)) return id;
        }
        return null;
    }

    /** Forgets every issued token, as when sessions expire; users must log in again. */
    public void expireTokens() {
        mTokens.clear();
    }

    /** Another person, as from their own phone: sends a message in a chat of theirs. */
    public JsonObject sendAs(String userName, long chatId, String text) {
        return send(id(found(findUserByName(userName), "User")), chatId, text);
    }

    private JsonObject findUser(String nameOrEmail) {
        if (nameOrEmail == null) return null;
        for (JsonObject u : mUsers.values()) {
            if (nameOrEmail.trim().equalsIgnoreCase(str(u, "userName"))
                    || nameOrEmail.trim().equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    private JsonObject user(long id) {
        return found(mUsers.get(id), "User");
    }

    private JsonObject loginResponse(JsonObject u) {
        String token = UUID.randomUUID().toString();
        mTokens.put(token, id(u));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("user", userView(u, id(u), false));
        return o;
    }

    public JsonObject login(String username, String password, String deviceId) {
        JsonObject u = findUser(username);
        if (u == null || password == null || !password.equals(str(u, "password"))) {
            throw new ApiError(401, "Wrong username or password");
        }
        if (deviceId != null) u.addProperty("deviceId", deviceId);
        return loginResponse(u);
    }

    /** Facebook or Google login: the account must have been made with that service. */
    public JsonObject socialLogin(String service, String username, String serviceToken) {
        JsonObject u = findUser(username);
        if (u == null || serviceToken == null || serviceToken.isEmpty() || !flag(u, service)) {
            throw new ApiError(401, "No account is linked to this " + service + " login");
        }
        return loginResponse(u);
    }

    /** Makes an account from the sign-up form; service is null, "facebook" or "google". */
    public JsonObject signUp(Map<String, String> form, StoredFile photo, String service) {
        String userName = trimmed(form.containsKey("userName") ? form.get("userName") : form.get("username"));
        String email = trimmed(form.get("email"));
        String password = form.get("password");
        if (userName == null || !USER_NAME.matcher(userName).matches()) {
            throw new ApiError(400, "A username has 3 to 30 letters, digits, dots, dashes or underscores");
        }
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(400, "Please enter a valid email");
        if (service == null && (password == null || password.length() < 6)) {
            throw new ApiError(400, "The password needs at least 6 characters");
        }
        if (form.containsKey("repeatPassword") && !form.get("repeatPassword").equals(password)) {
            throw new ApiError(400, "The passwords don't match");
        }
        if (findUser(userName) != null) throw new ApiError(409, "This username is already taken");
        if (findUser(email) != null) throw new ApiError(409, "An account with this email already exists");
        JsonObject u = new JsonObject();
        u.addProperty("id", newId());
        u.addProperty("userName", userName);
        u.addProperty("email", email);
        if (password != null) u.addProperty("password", password);
        if (service != null) u.addProperty(service, true);
        applyProfile(u, form, photo);
        mUsers.put(id(u), u);
        return loginResponse(u);
    }

    private void applyProfile(JsonObject u, Map<String, String> form, StoredFile photo) {
        for (String k : PROFILE_FIELDS) if (form.containsKey(k)) u.addProperty(k, trimmed(form.get(k)));
        for (String k : PROFILE_NUMBERS) {
            String v = trimmed(form.get(k));
            if (v != null) {
                try {
                    u.addProperty(k, v.isEmpty() ? null : Integer.valueOf(v));
                } catch (NumberFormatException e) {
                    throw new ApiError(400, k + " must be a number");
                }
            }
        }
        if (form.containsKey("userPhoto") && !form.get("userPhoto").isEmpty()) {
            u.addProperty("photoImage", form.get("userPhoto"));
        }
        if (photo != null) u.addProperty("photoImage", storeFile(photo));
        for (String k : new String[]{"receiveClientEmails", "receiveSecondScreenEmails"}) {
            if (form.containsKey(k)) u.addProperty(k, Boolean.parseBoolean(form.get(k)));
        }
    }

    public JsonObject checkUsername(String userName) {
        if (userName == null || !USER_NAME.matcher(userName.trim()).matches()) {
            throw new ApiError(400, "A username has 3 to 30 letters, digits, dots, dashes or underscores");
        }
        if (findUser(userName) != null) throw new ApiError(409, "This username is already taken");
        return message("This username is available");
    }

    public JsonObject checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(400, "Please enter a valid email");
        if (findUser(email) != null) throw new ApiError(409, "An account with this email already exists");
        return message("This email is available");
    }

    public JsonObject forgotPassword(String email) {
        JsonObject u = email == null || !email.contains("@") ? null : findUser(email);
        if (u == null) throw new ApiError(404, "There is no account with this email");
        return message("We sent a link to reset your password to " + str(u, "email"));
    }

    public JsonObject changePassword(long me, String oldPassword, String newPassword) {
        JsonObject u = user(me);
        if (str(u, "password") != null && !str(u, "password").equals(oldPassword)) {
            throw new ApiError(400, "The old password is wrong");
        }
        if (newPassword == null || newPassword.length() < 6) throw new ApiError(400, "The password needs at least 6 characters");
        u.addProperty("password", newPassword);
        return message("Your password was changed");
    }

    public JsonObject saveNewsletter(long me, boolean client, boolean secondScreen) {
        JsonObject u = user(me);
        u.addProperty("receiveClientEmails", client);
        u.addProperty("receiveSecondScreenEmails", secondScreen);
        return message("Your email settings were saved");
    }

    public JsonObject logout(List<String> tokens) {
        for (String t : tokens) mTokens.remove(t);
        return message("You are logged out");
    }

    public JsonObject profile(Long viewer, String userName, boolean properties) {
        return userView(found(findUserByName(userName), "User"), viewer, properties);
    }

    private JsonObject findUserByName(String userName) {
        for (JsonObject u : mUsers.values()) if (str(u, "userName").equalsIgnoreCase(trimmed(userName))) return u;
        return null;
    }

    public JsonObject uploadCoverPhoto(long me, StoredFile photo) {
        if (photo == null) throw new ApiError(400, "No photo was sent");
        JsonObject u = user(me);
        u.addProperty("coverImage", storeFile(photo));
        return userView(u, me, false);
    }

    public JsonObject saveProfile(long me, Map<String, String> form, StoredFile photo) {
        JsonObject u = user(me);
        String email = trimmed(form.get("email"));
        if (email != null && !email.equalsIgnoreCase(str(u, "email"))) {
            if (!email.matches("[^@\\s]+@[^@\\s]+")) throw new ApiError(400, "Please enter a valid email");
            if (findUser(email) != null) throw new ApiError(409, "An account with this email already exists");
            u.addProperty("email", email);
        }
        applyProfile(u, form, photo);
        return userView(u, me, false);
    }

    private List<JsonObject> followersOf(long id) {
        return mUsers.values().stream().filter(u -> set(mFollowing, id(u)).contains(id)).collect(Collectors.toList());
    }

    public JsonObject followers(Long viewer, long userId, boolean properties, int page, int size) {
        user(userId);
        return page(followersOf(userId), page, size, u -> userView(u, viewer, properties));
    }

    public JsonObject following(Long viewer, long userId, boolean properties, int page, int size) {
        user(userId);
        List<JsonObject> list = new ArrayList<>();
        for (long id : set(mFollowing, userId)) if (mUsers.containsKey(id)) list.add(mUsers.get(id));
        return page(list, page, size, u -> userView(u, viewer, properties));
    }

    public JsonObject searchUsers(Long viewer, String text, boolean properties, int page, int size) {
        return page(matchingUsers(text), page, size, u -> userView(u, viewer, properties));
    }

    private List<JsonObject> matchingUsers(String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return mUsers.values().stream()
                .filter(u -> str(u, "userName").toLowerCase(Locale.ROOT).contains(q)
                        || fullName(u).toLowerCase(Locale.ROOT).contains(q))
                .sorted(Comparator.comparing(u -> str(u, "userName").toLowerCase(Locale.ROOT)))
                .collect(Collectors.toList());
    }

    /** Users with the most followers first. */
    public JsonObject leaderboard(Long viewer, int page, int size) {
        List<JsonObject> list = new ArrayList<>(mUsers.values());
        list.sort(Comparator.comparingInt((JsonObject u) -> -followersOf(id(u)).size())
                .thenComparing(u -> str(u, "userName").toLowerCase(Locale.ROOT)));
        return page(list, page, size, u -> userView(u, viewer, false));
    }

    public JsonObject block(long me, long userId) {
        JsonObject u = otherUser(me, userId);
        set(mBlocked, me).add(userId);
        set(mFollowing, me).remove(userId);
        set(mFollowing, userId).remove(me);
        return message(str(u, "userName") + " is blocked");
    }

    public JsonObject unblock(long me, long userId) {
        JsonObject u = otherUser(me, userId);
        set(mBlocked, me).remove(userId);
        return message(str(u, "userName") + " is no longer blocked");
    }

    public JsonObject follow(long me, long userId) {
        JsonObject u = otherUser(me, userId);
        if (blockedBetween(me, userId)) throw new ApiError(409, "You can't follow " + str(u, "userName"));
        if (set(mFollowing, me).add(userId)) {
            notify(userId, me, "FOLLOW_ME", "started following you", null, null, null, null);
        }
        return message("You follow " + str(u, "userName"));
    }

    public JsonObject unfollow(long me, long userId) {
        JsonObject u = otherUser(me, userId);
        set(mFollowing, me).remove(userId);
        return message("You no longer follow " + str(u, "userName"));
    }

    private JsonObject otherUser(long me, long userId) {
        JsonObject u = user(userId);
        if (userId == me) throw new ApiError(400, "You can't do this to yourself");
        return u;
    }

    private boolean blockedBetween(long a, long b) {
        return set(mBlocked, a).contains(b) || set(mBlocked, b).contains(a);
    }

    public JsonObject reportUser(long me, long userId, String reason) {
        user(userId);
        return report(me, "user", userId, reason);
    }

    private JsonObject report(long me, String kind, long id, String reason) {
        if (reason == null || reason.trim().isEmpty()) throw new ApiError(400, "Please say what is wrong");
        JsonObject r = new JsonObject();
        r.addProperty("reporter", me);
        r.addProperty(kind, id);
        r.addProperty("reason", reason);
        r.addProperty("date", now());
        mReports.add(r);
        return message("Thank you, we will look into it");
    }

    public JsonObject properties(String userName) {
        JsonObject u = found(findUserByName(userName), "User");
        return u.has("properties") ? u.getAsJsonObject("properties") : new JsonObject();
    }

    public JsonObject myProperties(long me) {
        return properties(str(user(me), "userName"));
    }

    public JsonObject savePushToken(Long viewer, String token, String deviceId, String os, boolean sandbox) {
        if (token == null || token.isEmpty()) throw new ApiError(400, "No push token was sent");
        mPushTokens.removeIf(p -> token.equals(str(p, "token")) || (deviceId != null && deviceId.equals(str(p, "deviceId"))));
        JsonObject p = new JsonObject();
        p.addProperty("id", newId());
        p.addProperty("token", token);
        p.addProperty("deviceId", deviceId);
        p.addProperty("os", os);
        p.addProperty("sandbox", sandbox);
        p.addProperty("userId", viewer);
        mPushTokens.add(p);
        return pick(p, "id");
    }

    public JsonObject scan(Long viewer, String userName) {
        JsonObject u = found(findUserByName(userName), "User");
        JsonObject o = new JsonObject();
        o.add("user", userView(u, viewer, true));
        o.add("properties", properties(userName));
        o.add("meta", mPropertyMeta);
        return o;
    }

    private static String fullName(JsonObject u) {
        String full = ((str(u, "firstName") == null ? "" : str(u, "firstName")) + " "
                + (str(u, "lastName") == null ? "" : str(u, "lastName"))).trim();
        return full.isEmpty() ? str(u, "userName") : full;
    }

    private JsonObject userView(JsonObject u, Long viewer, boolean properties) {
        long id = id(u);
        JsonObject v = pick(u, USER_PUBLIC);
        if (viewer != null && viewer == id) {
            for (String k : USER_OWN) if (u.has(k)) v.add(k, u.get(k));
        }
        v.addProperty("fullName", fullName(u));
        v.addProperty("numberOfFollowers", followersOf(id).size());
        v.addProperty("numberOfFollowing", set(mFollowing, id).size());
        v.addProperty("following", viewer != null && set(mFollowing, viewer).contains(id));
        v.addProperty("blocked", viewer != null && set(mBlocked, viewer).contains(id));
        if (properties && u.has("properties") && u.getAsJsonObject("properties").size() > 0) {
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("properties").entrySet()) {
                JsonObject meta = mPropertyMeta.has(e.getKey()) ? mPropertyMeta.getAsJsonObject(e.getKey()) : null;
                String label = meta != null && meta.has("label") ? str(meta, "label") : e.getKey();
                if (text.length() > 0) text.append('\n');
                text.append(label).append(": ").append(e.getValue().getAsString());
            }
            v.addProperty("textProperties", text.toString());
        }
        return v;
    }

    private void putAuthor(JsonObject v, long userId) {
        JsonObject u = mUsers.get(userId);
        if (u == null) return;
        v.addProperty("userName", str(u, "userName"));
        v.addProperty("fullName", fullName(u));
        v.addProperty("userPhoto", str(u, "photoImage"));
        v.addProperty("verified", flag(u, "verified"));
    }

    private JsonObject likeResponse(long id, long me) {
        JsonObject o = new JsonObject();
        o.addProperty("count", set(mLikes, id).size());
        o.addProperty("hasLike", set(mLikes, id).contains(me));
        return o;
    }

    // ---- settings, lineup, events, polls, maps, content ----

    public JsonObject settings() {
        return mSettings;
    }

    public JsonArray lineupDates() {
        JsonArray a = new JsonArray();
        mLineups.values().stream().map(l -> num(l, "dayDate")).distinct().sorted().forEach(a::add);
        return a;
    }

    /** Every stage with its sets on the given day, ordered by start time. */
    public JsonArray lineups(long date, String order) {
        boolean desc = "DESC".equalsIgnoreCase(order);
        JsonArray a = new JsonArray();
        for (JsonObject stage : mStages.values()) {
            List<JsonObject> sets = mLineups.values().stream()
                    .filter(l -> num(l, "stageId") == id(stage) && Math.floorDiv(num(l, "dayDate"), DAY) == Math.floorDiv(date, DAY))
                    .sorted(Comparator.comparingLong(l -> (desc ? -1 : 1) * num(l, "startTime")))
                    .collect(Collectors.toList());
            a.add(stageView(stage, sets));
        }
        return a;
    }

    public JsonObject lineup(long lineupId) {
        JsonObject l = found(mLineups.get(lineupId), "Set");
        return stageView(found(mStages.get(num(l, "stageId")), "Stage"), List.of(l));
    }

    private JsonObject stageView(JsonObject stage, List<JsonObject> sets) {
        JsonObject v = pick(stage, "id", "title", "photoFile");
        v.add("lineups", toArray(sets, this::lineupView));
        return v;
    }

    private JsonObject lineupView(JsonObject l) {
        JsonObject v = pick(l, "id", "name", "image", "dayDate", "startTime", "finishTime");
        JsonArray artists = new JsonArray();
        for (JsonElement id : array(l, "artistIds")) {
            JsonObject artist = mArtists.get(id.getAsLong());
            if (artist != null) artists.add(artist);
        }
        v.add("artists", artists);
        return v;
    }

    public JsonObject artist(long artistId) {
        return found(mArtists.get(artistId), "Artist");
    }

    public JsonObject artists(int page, int size) {
        List<JsonObject> list = new ArrayList<>(mArtists.values());
        list.sort(Comparator.comparing(a -> str(a, "name").toLowerCase(Locale.ROOT)));
        return page(list, page, size, a -> a);
    }

    /** Adds the set to the user's favourites, or takes it away. */
    public JsonObject likeLineup(long me, long lineupId) {
        found(mLineups.get(lineupId), "Set");
        toggle(set(mLikes, lineupId), me);
        return likeResponse(lineupId, me);
    }

    private static boolean toggle(Set<Long> set, long me) {
        if (set.remove(me)) return false;
        set.add(me);
        return true;
    }

    public JsonObject events(Long viewer, Long userId, int page, int size) {
        List<JsonObject> list = mEvents.values().stream()
                .filter(e -> userId == null || set(mEventFollowers, id(e)).contains(userId))
                .sorted(Comparator.comparingLong(e -> num(e, "startDate")))
                .collect(Collectors.toList());
        return page(list, page, size, e -> eventView(e, viewer));
    }

    public JsonObject event(Long viewer, long eventId) {
        return eventView(found(mEvents.get(eventId), "Event"), viewer);
    }

    private JsonObject eventView(JsonObject e, Long viewer) {
        JsonObject v = pick(e, "id", "name", "venue", "photoImage", "description", "ticketLink", "startDate", "endDate");
        v.addProperty("following", viewer != null && set(mEventFollowers, id(e)).contains(viewer));
        v.addProperty("numberOfFollowers", set(mEventFollowers, id(e)).size());
        v.add("songs", toArray(songsOf("event", id(e)), s -> songView(s, viewer)));
        return v;
    }

    public JsonObject followEvent(long me, long eventId, boolean follow) {
        JsonObject e = found(mEvents.get(eventId), "Event");
        if (follow) set(mEventFollowers, eventId).add(me);
        else set(mEventFollowers, eventId).remove(me);
        return message((follow ? "You follow " : "You no longer follow ") + str(e, "name"));
    }

    private List<JsonObject> songsOf(String kind, long parentId) {
        return mSongs.values().stream()
                .filter(s -> kind.equals(str(s, "parentKind")) && num(s, "parentId") == parentId)
                .collect(Collectors.toList());
    }

    private JsonObject songView(JsonObject s, Long viewer) {
        JsonObject v = pick(s, "id", "parentId", "title", "subTitle", "photoImage", "url");
        v.addProperty("numberOfLikes", set(mLikes, id(s)).size());
        v.addProperty("liked", viewer != null && set(mLikes, id(s)).contains(viewer));
        return v;
    }

    public JsonObject songs(Long viewer, long eventId, int page, int size) {
        found(mEvents.get(eventId), "Event");
        return page(songsOf("event", eventId), page, size, s -> songView(s, viewer));
    }

    public JsonObject polls(Long viewer, int page, int size) {
        return page(new ArrayList<>(mPolls.values()), page, size, p -> {
            JsonObject v = pick(p, "id", "name");
            v.add("votes", toArray(songsOf("poll", id(p)), s -> songView(s, viewer)));
            return v;
        });
    }

    /**
     * A vote for a song of a poll or an event. One vote per poll or event: a vote for another
     * song moves it there, a second vote for the same song takes it back.
     */
    public JsonObject vote(long me, long songId) {
        JsonObject song = found(mSongs.get(songId), "Song");
        boolean had = set(mLikes, songId).contains(me);
        for (JsonObject other : songsOf(str(song, "parentKind"), num(song, "parentId"))) {
            set(mLikes, id(other)).remove(me);
        }
        if (!had) set(mLikes, songId).add(me);
        return likeResponse(songId, me);
    }

    public JsonArray maps() {
        return mMaps;
    }

    public JsonObject sitemap() {
        JsonObject o = new JsonObject();
        o.addProperty("url", mSitemap);
        return o;
    }

    public JsonArray categories(String type) {
        JsonArray a = new JsonArray();
        for (JsonElement c : mCategories) {
            if (type == null || type.equalsIgnoreCase(str(c.getAsJsonObject(), "type"))) a.add(c);
        }
        return a;
    }

    public JsonArray music() {
        return mMusic;
    }

    public JsonArray ads() {
        return mAds;
    }

    public JsonObject galleries(int page, int size) {
        return page(new ArrayList<>(mGalleries.values()), page, size, g -> {
            JsonObject v = pick(g, "id", "name");
            List<JsonObject> photos = galleryPosts(id(g));
            v.addProperty("numberOfPhotos", photos.size());
            if (!photos.isEmpty()) {
                JsonObject cover = photos.get(0);
                for (String k : new String[]{"photoFile", "thumbnail", "videoFile"}) if (cover.has(k)) v.add(k, cover.get(k));
            }
            return v;
        });
    }

    private List<JsonObject> galleryPosts(long galleryId) {
        return mPosts.values().stream().filter(p -> num(p, "galleryId") == galleryId)
                .sorted(Comparator.comparingLong(p -> num(p, "date"))).collect(Collectors.toList());
    }

    public JsonObject galleryPhotos(Long viewer, long galleryId, int page, int size) {
        found(mGalleries.get(galleryId), "Gallery");
        return page(galleryPosts(galleryId), page, size, p -> postView(p, viewer));
    }

    /** Users, events and artists whose names hold the text; type USER, EVENT or ARTIST, or all. */
    public JsonObject search(Long viewer, String text, String type, int page, int size) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> results = new ArrayList<>();
        if (type == null || type.equalsIgnoreCase("USER")) {
            for (JsonObject u : matchingUsers(text)) {
                JsonObject r = searchResult(id(u), "USER", fullName(u), "@" + str(u, "userName"), str(u, "photoImage"));
                r.addProperty("userName", str(u, "userName"));
                JsonElement props = userView(u, viewer, true).get("textProperties");
                if (props != null) r.add("textProperties", props);
                results.add(r);
            }
        }
        if (type == null || type.equalsIgnoreCase("EVENT")) {
            for (JsonObject e : mEvents.values()) {
                if (str(e, "name").toLowerCase(Locale.ROOT).contains(q)) {
                    results.add(searchResult(id(e), "EVENT", str(e, "name"), str(e, "venue"), str(e, "photoImage")));
                }
            }
        }
        if (type == null || type.equalsIgnoreCase("ARTIST")) {
            for (JsonObject a : mArtists.values()) {
                if (str(a, "name").toLowerCase(Locale.ROOT).contains(q)) {
                    String stage = mLineups.values().stream()
                            .filter(l -> array(l, "artistIds").contains(new JsonPrimitive(id(a))))
                            .map(l -> str(mStages.get(num(l, "stageId")), "title")).findFirst().orElse(null);
                    results.add(searchResult(id(a), "ARTIST", str(a, "name"), stage, str(a, "photoFile")));
                }
            }
        }
        return page(results, page, size, r -> r);
    }

    private static JsonObject searchResult(long id, String type, String title, String subTitle, String photo) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("type", type);
        r.addProperty("title", title);
        r.addProperty("subTitle", subTitle);
        r.addProperty("photo", photo);
        return r;
    }

    // ---- posts, comments, likes ----

    private JsonObject postView(JsonObject p, Long viewer) {
        JsonObject v = pick(p, "id", "date", "text", "photoFile", "thumbnail", "videoFile", "galleryId", "eventId",
                "numberOfShares", "viewCount");
        putAuthor(v, num(p, "userId"));
        v.addProperty("numberOfComments", visibleComments(id(p), viewer).size());
        v.addProperty("numberOfLikes", set(mLikes, id(p)).size());
        v.addProperty("liked", viewer != null && set(mLikes, id(p)).contains(viewer));
        return v;
    }

    /** The viewer does not see what users they blocked write. */
    private Predicate<JsonObject> notBlockedBy(Long viewer) {
        return o -> viewer == null || !set(mBlocked, viewer).contains(num(o, "userId"));
    }

    public JsonObject posts(Long viewer, Long userId, Long eventId, Boolean live, int page, int size) {
        List<JsonObject> list = mPosts.values().stream()
                .filter(p -> userId == null || num(p, "userId") == userId)
                .filter(p -> eventId == null || num(p, "eventId") == eventId)
                .filter(p -> live == null || flag(p, "live") == live)
                .filter(notBlockedBy(viewer))
                .sorted(Comparator.comparingLong(p -> -num(p, "date")))
                .collect(Collectors.toList());
        return page(list, page, size, p -> postView(p, viewer));
    }

    /** Posts with a photo or a video, the most liked first. */
    public JsonObject discover(Long viewer, int page, int size) {
        List<JsonObject> list = mPosts.values().stream()
                .filter(p -> p.has("photoFile") || p.has("videoFile"))
                .filter(notBlockedBy(viewer))
                .sorted(Comparator.comparingLong((JsonObject p) -> -set(mLikes, id(p)).size())
                        .thenComparingLong(p -> -num(p, "date")))
                .collect(Collectors.toList());
        return page(list, page, size, p -> postView(p, viewer));
    }

    /** Posts whose text holds the #tag (any case), newest first. */
    public JsonObject tagPosts(Long viewer, String tag, int page, int size) {
        Pattern hashtag = Pattern.compile("(?<![\\p{L}\\p{N}_#])#" + Pattern.quote(tag) + "(?![\\p{L}\\p{N}_])",
                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        List<JsonObject> list = mPosts.values().stream()
                .filter(p -> str(p, "text") != null && hashtag.matcher(str(p, "text")).find())
                .filter(notBlockedBy(viewer))
                .sorted(Comparator.comparingLong(p -> -num(p, "date")))
                .collect(Collectors.toList());
        return page(list, page, size, p -> postView(p, viewer));
    }

    /** One post; every read counts as a view. */
    public JsonObject post(Long viewer, long postId) {
        JsonObject p = found(mPosts.get(postId), "Post");
        p.addProperty("viewCount", num(p, "viewCount") + 1);
        return postView(p, viewer);
    }

    /** A new post, or a change of the caller's own post, from the multipart form. */
    public JsonObject savePost(long me, Long postId, Map<String, String> form, Map<String, StoredFile> files) {
        if (flag(mSettings, "readOnly")) throw new ApiError(409, "Posting is closed");
        JsonObject p;
        if (postId == null) {
            p = new JsonObject();
            p.addProperty("userId", me);
        } else {
            p = found(mPosts.get(postId), "Post");
            if (num(p, "userId") != me) throw new ApiError(409, "You can only change your own posts");
        }
        String photo = media(form, files, "photo_url", "photo_file");
        String video = media(form, files, "video_url", "video_file");
        String thumbnail = media(form, files, "thumbnail_url", "thumbnail");
        String text = trimmed(form.get("text"));
        if (photo != null) {
            p.addProperty("photoFile", photo);
            p.addProperty("thumbnail", photo);
            p.remove("videoFile");
        } else if (video != null) {
            p.addProperty("videoFile", video);
            p.addProperty("thumbnail", thumbnail);
            p.remove("photoFile");
        }
        if (text != null) p.addProperty("text", text);
        if (form.get("event_id") != null && !form.get("event_id").isEmpty()) {
            long eventId = Long.parseLong(form.get("event_id"));
            found(mEvents.get(eventId), "Event");
            p.addProperty("eventId", eventId);
        }
        if (str(p, "text") == null && !p.has("photoFile") && !p.has("videoFile")) {
            throw new ApiError(400, "A post needs a text, a photo or a video");
        }
        if (postId == null) {
            p.addProperty("id", newId());
            p.addProperty("date", now());
            mPosts.put(id(p), p);
        }
        notifyMentions(me, text, "mentioned you in a post", id(p));
        return pick(p, "id");
    }

    private String media(Map<String, String> form, Map<String, StoredFile> files, String urlKey, String fileKey) {
        if (files.containsKey(fileKey)) return storeFile(files.get(fileKey));
        String url = trimmed(form.get(urlKey));
        return url == null || url.isEmpty() ? null : url;
    }

    public JsonObject deletePost(long me, long postId) {
        JsonObject p = found(mPosts.get(postId), "Post");
        if (num(p, "userId") != me) throw new ApiError(409, "You can only delete your own posts");
        mPosts.remove(postId);
        mComments.values().removeIf(c -> num(c, "postId") == postId);
        return message("The post was deleted");
    }

    public JsonObject reportPost(long me, long postId, String reason) {
        found(mPosts.get(postId), "Post");
        return report(me, "post", postId, reason);
    }

    public JsonObject postLikes(Long viewer, long postId, int page, int size) {
        found(mPosts.get(postId), "Post");
        List<JsonObject> list = new ArrayList<>();
        for (long id : set(mLikes, postId)) if (mUsers.containsKey(id)) list.add(mUsers.get(id));
        return page(list, page, size, u -> userView(u, viewer, false));
    }

    public JsonObject likePost(long me, long postId) {
        JsonObject p = found(mPosts.get(postId), "Post");
        if (toggle(set(mLikes, postId), me)) {
            notify(num(p, "userId"), me, "LIKE_MY_POST", "likes your post", "post", postId, null, str(p, "thumbnail"));
        }
        return likeResponse(postId, me);
    }

    private List<JsonObject> visibleComments(long postId, Long viewer) {
        return mComments.values().stream().filter(c -> num(c, "postId") == postId).filter(notBlockedBy(viewer))
                .sorted(Comparator.comparingLong(c -> num(c, "date"))).collect(Collectors.toList());
    }

    private JsonObject commentView(JsonObject c, Long viewer) {
        JsonObject v = pick(c, "id", "postId", "date", "text");
        putAuthor(v, num(c, "userId"));
        v.addProperty("numberOfLikes", set(mLikes, id(c)).size());
        v.addProperty("liked", viewer != null && set(mLikes, id(c)).contains(viewer));
        return v;
    }

    /** The comments of a post, oldest first. */
    public JsonObject comments(Long viewer, long postId, int page, int size) {
        found(mPosts.get(postId), "Post");
        return page(visibleComments(postId, viewer), page, size, c -> commentView(c, viewer));
    }

    public JsonObject createComment(long me, long postId, String text) {
        JsonObject p = found(mPosts.get(postId), "Post");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "The comment is empty");
        if (blockedBetween(me, num(p, "userId"))) throw new ApiError(409, "You can't comment on this post");
        JsonObject c = new JsonObject();
        c.addProperty("id", newId());
        c.addProperty("postId", postId);
        c.addProperty("userId", me);
        c.addProperty("date", now());
        c.addProperty("text", text.trim());
        mComments.put(id(c), c);
        notify(num(p, "userId"), me, "COMMENT_MY_POST", "commented on your post: " + text.trim(), "post", postId,
                null, str(p, "thumbnail"));
        notifyMentions(me, text, "mentioned you in a comment", postId);
        return commentView(c, me);
    }

    /** The comment's writer or the post's writer may delete a comment. */
    public JsonObject deleteComment(long me, long commentId) {
        JsonObject c = found(mComments.get(commentId), "Comment");
        JsonObject p = mPosts.get(num(c, "postId"));
        if (num(c, "userId") != me && (p == null || num(p, "userId") != me)) {
            throw new ApiError(409, "You can only delete your own comments");
        }
        mComments.remove(commentId);
        return message("The comment was deleted");
    }

    public JsonObject likeComment(long me, long commentId) {
        found(mComments.get(commentId), "Comment");
        toggle(set(mLikes, commentId), me);
        return likeResponse(commentId, me);
    }

    private void notifyMentions(long me, String text, String what, long postId) {
        if (text == null) return;
        Matcher m = MENTION.matcher(text);
        while (m.find()) {
            JsonObject u = findUserByName(m.group(1));
            if (u != null) notify(id(u), me, "MENTION_ME", what, "post", postId, null, null);
        }
    }

    // ---- notifications ----

    private void notify(long to, long actor, String type, String text, String shareableType, Long shareableId,
                        Long chatId, String image) {
        if (to == actor || !mUsers.containsKey(to) || set(mDisabledTypes, to).contains(type)
                || set(mBlocked, to).contains(actor)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", newId());
        n.addProperty("recipientId", to);
        n.addProperty("actorId", actor);
        n.addProperty("date", now());
        n.addProperty("type", type);
        n.addProperty("message", text);
        n.addProperty("image", image);
        n.addProperty("shareableType", shareableType);
        n.addProperty("shareableId", shareableId == null ? null : String.valueOf(shareableId));
        n.addProperty("chatId", chatId);
        mNotifications.add(n);
    }

    public JsonObject notifications(long me, int page, int size) {
        List<JsonObject> list = mNotifications.stream().filter(n -> num(n, "recipientId") == me)
                .sorted(Comparator.comparingLong(n -> -num(n, "date"))).collect(Collectors.toList());
        return page(list, page, size, n -> {
            JsonObject v = pick(n, "id", "date", "type", "message", "image", "shareableType", "shareableId", "chatId");
            JsonObject actor = mUsers.get(num(n, "actorId"));
            if (actor != null) {
                v.addProperty("userName", str(actor, "userName"));
                v.addProperty("fullName", fullName(actor));
                v.addProperty("userPhoto", str(actor, "photoImage"));
            }
            return v;
        });
    }

    /** The notification types the user gets. */
    public JsonArray notificationConfig(long me) {
        JsonArray a = new JsonArray();
        for (String t : NOTIFICATION_TYPES) if (!set(mDisabledTypes, me).contains(t)) a.add(t);
        return a;
    }

    public JsonArray saveNotificationConfig(long me, String type, boolean enabled) {
        if (!NOTIFICATION_TYPES.contains(type)) throw new ApiError(400, "Unknown notification type " + type);
        if (enabled) set(mDisabledTypes, me).remove(type);
        else set(mDisabledTypes, me).add(type);
        return notificationConfig(me);
    }

    // ---- chats ----

    private static List<Long> members(JsonObject chat) {
        List<Long> list = new ArrayList<>();
        for (JsonElement e : array(chat, "members")) list.add(e.getAsLong());
        return list;
    }

    private JsonObject memberChat(long me, long chatId) {
        JsonObject chat = found(mChats.get(chatId), "Chat");
        if (!members(chat).contains(me)) throw new ApiError(409, "This is not your chat");
        return chat;
    }

    /** Whether a user may listen to a STOMP topic: their own notify topic, chats they are in. */
    public boolean maySubscribe(long userId, String destination) {
        if (destination.equals("/topic/private.notify." + userId)) return true;
        if (destination.startsWith("/topic/private.chat.")) {
            try {
                JsonObject chat = mChats.get(Long.parseLong(destination.substring("/topic/private.chat.".length())));
                return chat != null && members(chat).contains(userId);
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    private List<JsonObject> chatMessages(long chatId) {
        return mMessages.values().stream().filter(m -> num(m, "chatId") == chatId)
                .sorted(Comparator.comparingLong((JsonObject m) -> -num(m, "date")).thenComparingLong(m -> -id(m)))
                .collect(Collectors.toList());
    }

    private JsonObject chatView(JsonObject chat, long me) {
        JsonObject v = pick(chat, "id");
        JsonObject other = members(chat).stream().filter(id -> id != me).map(mUsers::get).findFirst().orElse(null);
        if (other != null) {
            v.addProperty("chatTitle", fullName(other));
            v.addProperty("chatPhoto", str(other, "photoImage"));
        }
        v.addProperty("messages", chatMessages(id(chat)).stream()
                .filter(m -> num(m, "userId") != me && !set(mReadBy, id(m)).contains(me)).count());
        return v;
    }

    private JsonObject messageView(JsonObject m, long me) {
        JsonObject v = pick(m, "id", "chatId", "message", "date");
        JsonObject sender = mUsers.get(num(m, "userId"));
        v.addProperty("userName", sender == null ? "" : str(sender, "userName"));
        boolean read;
        if (num(m, "userId") == me) {
            read = set(mReadBy, id(m)).containsAll(members(mChats.get(num(m, "chatId"))).stream()
                    .filter(id -> id != me).collect(Collectors.toList()));
        } else {
            read = set(mReadBy, id(m)).contains(me);
        }
        v.addProperty("readFlag", read);
        return v;
    }

    /** The user's chats, the one with the latest message first. */
    public JsonObject chats(long me, int page, int size) {
        List<JsonObject> list = mChats.values().stream().filter(c -> members(c).contains(me))
                .sorted(Comparator.comparingLong(c -> -chatMessages(id(c)).stream()
                        .mapToLong(m -> num(m, "date")).max().orElse(num(c, "date"))))
                .collect(Collectors.toList());
        return page(list, page, size, c -> chatView(c, me));
    }

    /** The chat with that user, made if there is none yet. */
    public JsonObject createChat(long me, String userName) {
        JsonObject other = found(findUserByName(userName), "User");
        if (id(other) == me) throw new ApiError(400, "You can't chat with yourself");
        if (blockedBetween(me, id(other))) throw new ApiError(409, "You can't chat with " + str(other, "userName"));
        for (JsonObject c : mChats.values()) {
            List<Long> members = members(c);
            if (members.size() == 2 && members.contains(me) && members.contains(id(other))) return chatView(c, me);
        }
        JsonObject chat = new JsonObject();
        chat.addProperty("id", newId());
        chat.addProperty("date", now());
        JsonArray members = new JsonArray();
        members.add(me);
        members.add(id(other));
        chat.add("members", members);
        mChats.put(id(chat), chat);
        return chatView(chat, me);
    }

    /** The chat's messages, newest first. */
    public JsonObject messages(long me, long chatId, int page, int size) {
        memberChat(me, chatId);
        return page(chatMessages(chatId), page, size, m -> messageView(m, me));
    }

    /**
     * Stores the message, pushes it to the chat's topic and tells the other members on their
     * notify topics.
     */
    public JsonObject send(long me, long chatId, String text) {
        JsonObject chat = memberChat(me, chatId);
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "The message is empty");
        for (long other : members(chat)) {
            if (other != me && blockedBetween(me, other)) throw new ApiError(409, "You can't send messages in this chat");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("chatId", chatId);
        m.addProperty("userId", me);
        m.addProperty("date", now());
        m.addProperty("message", text);
        mMessages.put(id(m), m);
        JsonObject view = messageView(m, me);
        mTopics.publish("/topic/private.chat." + chatId, GSON.toJson(view));
        for (long other : members(chat)) {
            if (other == me || set(mDisabledTypes, other).contains("CHAT_MESSAGE")) continue;
            JsonObject note = new JsonObject();
            note.addProperty("chatId", chatId);
            note.addProperty("messageId", id(m));
            note.addProperty("message", text);
            mTopics.publish("/topic/private.notify." + other, GSON.toJson(note));
            notify(other, me, "CHAT_MESSAGE", "sent you a message: " + text, null, null, chatId, null);
        }
        return view;
    }

    public JsonObject markRead(long me, List<Long> ids) {
        int count = 0;
        for (long id : ids) {
            JsonObject m = mMessages.get(id);
            if (m != null && members(mChats.get(num(m, "chatId"))).contains(me) && num(m, "userId") != me) {
                if (set(mReadBy, id).add(me)) count++;
            }
        }
        return message(count + " messages marked as read");
    }

    // ---- files ----

    /** Keeps an uploaded file and gives the address it is served at. */
    public String storeFile(StoredFile file) {
        String type = file.contentType == null ? "application/octet-stream" : file.contentType;
        String ext = type.startsWith("image/png") ? ".png" : type.startsWith("image/") ? ".jpg"
                : type.startsWith("video/") ? ".mp4" : "";
        String name = newId() + ext;
        mFiles.put(name, file);
        return mBase + "/files/" + name;
    }

    public StoredFile file(String name) {
        StoredFile f = mFiles.get(name);
        if (f == null) throw new ApiError(404, "File not found");
        return f;
    }
}
