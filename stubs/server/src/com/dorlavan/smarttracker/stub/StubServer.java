/*
 * Stand-in (not app code): one small HTTP server on 127.0.0.1 that replaces the hosts the app
 * cannot reach here: the backend (the paths of Api.kt under /api/), the geocoder (GeocodeApi's
 * 1.x) and the directions service (the backend's google_maps). It keeps real state, seeded from
 * stubs/server/data/seed.json (see StubState), and computes every answer from that state and the
 * request. Route photos are served by the server itself under /files/photos/. Verification codes
 * that a real server would send by SMS are printed to standard output as the SMS text.
 *
 * Run alone: java -cp <classes>:<gson jar> com.dorlavan.smarttracker.stub.StubServer [port]
 * (port also from -Dstub.server.port, 0 = a free one; seed file from -Dstub.server.seed).
 */
package com.dorlavan.smarttracker.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    public static final String SEED_PROPERTY = "stub.server.seed";
    public static final String PORT_PROPERTY = "stub.server.port";
    public static final String DEFAULT_SEED = "stubs/server/data/seed.json";

    private static final long CODE_LIFETIME = 5 * 60 * 1000L;
    /** A code asked for again within this time of the last one is refused with -10. */
    private static final long CODE_RESEND = 60 * 1000L;
    private static final int CODE_TRIES = 3;
    private static final int CODE_SENDS_PER_HOUR = 5;
    /** Route steps are about this long. */
    private static final double STEP_KM = 25.0;
    private static final int[] PHOTO_COLORS = {0x4E79A7, 0xF28E2B, 0x59A14F, 0xE15759, 0x76B7B2, 0xB07AA1};

    private final Gson mGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final StubState mState;
    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mUrl;

    /** Starts on 127.0.0.1 at port (0 = a free one) with the seed file of the setting. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
    }

    public static StubServer start(int port, Path seedFile) throws IOException {
        return new StubServer(port, StubState.read(seedFile));
    }

    private StubServer(int port, StubState state) throws IOException {
        mState = state;
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        for (StubState.Order order : mState.orders) {
            for (StubState.PhotoType type : order.photo) {
                if (type.route_photo == null) continue;
                for (StubState.Photo photo : type.route_photo) photo.url = photoUrl(photo);
            }
        }
        mServer.createContext("/", this::handle);
        mExecutor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "StubServer");
            thread.setDaemon(true);
            return thread;
        });
        mServer.setExecutor(mExecutor);
        mServer.start();
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/": the app's API base URL is this plus "api/", the geocoder's is this. */
    public String url() {
        return mUrl;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /** The live state; hold its lock to read or change it while the server runs. */
    public StubState state() {
        return mState;
    }

    public String lastSmsCode() {
        synchronized (mState) {
            return mState.lastSmsCode;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty(PORT_PROPERTY, "8080"));
        StubServer server = start(port);
        System.out.println("StubServer: API " + server.url() + "api/ , geocoder " + server.url() + "1.x");
    }

    // Transport

    /** An error answer: HTTP status and the body {"code": code} that AppError reads. */
    private static class Failure extends RuntimeException {
        final int mHttp;
        final int mCode;

        Failure(int http, int code) {
            super(null, null, false, false);
            mHttp = http;
            mCode = code;
        }
    }

    private static Failure fail(int code) {
        return new Failure(code == -401 ? 401 : code == -5 ? 404 : 400, code);
    }

    private static Failure badRequest() {
        return new Failure(400, -400);
    }

    private static class Request {
        final String mMethod;
        final String[] mPath;
        final Map<String, String> mQuery = new HashMap<>();
        final HttpExchange mExchange;
        final byte[] mBody;
        final List<Integer> mArgs = new ArrayList<>();

        Request(HttpExchange exchange, byte[] body) {
            mExchange = exchange;
            mBody = body;
            mMethod = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath();
            mPath = Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    if (i < 0) continue;
                    mQuery.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                }
            }
        }

        /** Matches "GET api/orders/#/main", where # takes a number into mArgs. */
        boolean is(String method, String pattern) {
            if (!mMethod.equals(method)) return false;
            String[] parts = pattern.split("/");
            if (parts.length != mPath.length) return false;
            mArgs.clear();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].equals("#")) {
                    if (!mPath[i].matches("-?\\d{1,9}")) return false;
                    mArgs.add(Integer.parseInt(mPath[i]));
                } else if (!parts[i].equals(mPath[i])) {
                    return false;
                }
            }
            return true;
        }

        int arg(int i) {
            return mArgs.get(i);
        }

        String header(String name) {
            return mExchange.getRequestHeaders().getFirst(name);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    private static class Answer {
        final String mType;
        final byte[] mBytes;

        Answer(String type, byte[] bytes) {
            mType = type;
            mBytes = bytes;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Answer answer;
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (mState) {
                answer = route(new Request(exchange, body));
            }
        } catch (Failure failure) {
            status = failure.mHttp;
            answer = json(code(failure.mCode));
        } catch (JsonParseException | IllegalStateException | NullPointerException
                 | NumberFormatException | UnsupportedOperationException e) {
            status = 400;
            answer = json(code(-400));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = json(code(-500));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.mType);
        exchange.sendResponseHeaders(status, answer.mBytes.length == 0 ? -1 : answer.mBytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.mBytes);
        }
    }

    private Answer json(JsonElement element) {
        return new Answer("application/json; charset=utf-8", mGson.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    /** The answer of calls the app reads as Unit: 200 with a body, as Single needs one. */
    private Answer done() {
        return json(new JsonObject());
    }

    private static JsonObject code(int code) {
        JsonObject object = new JsonObject();
        object.addProperty("code", code);
        return object;
    }

    private JsonObject body(Request request) {
        return mGson.fromJson(new String(request.mBody, StandardCharsets.UTF_8), JsonObject.class);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) return null;
        return element.getAsString();
    }

    private static String required(JsonObject object, String name) {
        String value = string(object, name);
        if (value == null) throw badRequest();
        return value.trim();
    }

    private static int requiredInt(JsonObject object, String name) {
        JsonElement element = object.get(name);
        if (element == null || element.isJsonNull()) throw badRequest();
        return element.getAsInt();
    }

    private Answer route(Request r) {
        if (r.mPath.length > 0 && r.mPath[r.mPath.length - 1].equals("1.x") && r.mMethod.equals("GET")) {
            return geocode(r);
        }
        if (r.is("GET", "files/photos/#")) return photoFile(r.arg(0));
        if (r.mPath.length == 0 || !r.mPath[0].equals("api")) throw new Failure(404, -404);

        // Public calls
        if (r.is("POST", "api/login")) return login(body(r));
        if (r.is("POST", "api/registration")) return registration(body(r));
        if (r.is("POST", "api/restore")) return restore(body(r));
        if (r.is("GET", "api/code_list")) return json(mGson.toJsonTree(mState.phone_codes));
        if (r.is("POST", "api/user/send_phone_code")) return sendPhoneCode(optionalAccount(r), body(r));
        if (r.is("POST", "api/user/send_restoring_phone_code")) return sendRestoringPhoneCode(body(r));
        if (r.is("POST", "api/user/verify_phone_code")) return verifyPhoneCode(body(r));
        if (r.is("GET", "api/online")) return done();
        if (r.is("PUT", "api/feedback")) return feedback(optionalAccount(r), body(r));

        // Calls with the token of a signed-in driver
        if (r.is("GET", "api/orders")) return orders(account(r), false);
        if (r.is("GET", "api/orders/history")) return orders(account(r), true);
        if (r.is("GET", "api/orders/#/main")) return json(orderJson(order(account(r), r.arg(0))));
        if (r.is("POST", "api/orders/#/status/#")) return orderStatus(order(account(r), r.arg(0)), r.arg(1));
        if (r.is("POST", "api/orders/#/photo_type/#/photo")) return addPhoto(order(account(r), r.arg(0)), r.arg(1), r);
        if (r.is("POST", "api/orders/#/photo/#")) return replacePhoto(order(account(r), r.arg(0)), r.arg(1), r);
        if (r.is("DELETE", "api/orders/#/photo/#")) return removePhoto(order(account(r), r.arg(0)), r.arg(1));
        if (r.is("GET", "api/user")) return json(accountJson(account(r)));
        if (r.is("POST", "api/user")) return saveUser(account(r), body(r));
        if (r.is("POST", "api/user/password")) return changePassword(account(r), body(r));
        if (r.is("POST", "api/user/photo")) return setAvatar(account(r), required(body(r), "avatar"));
        if (r.is("DELETE", "api/user/photo")) return setAvatar(account(r), null);
        if (r.is("PUT", "api/user/notification")) return pushToken(account(r), body(r));
        if (r.is("GET", "api/sync")) return sync(account(r));
        if (r.is("POST", "api/logout")) return logout(r);
        if (r.is("GET", "api/notification/#")) return notifications(account(r), r.arg(0));
        if (r.is("PUT", "api/notification/#")) return readNotification(account(r), r.arg(0), body(r));
        if (r.is("GET", "api/google_maps")) return directions(account(r), r);
        if (r.is("POST", "api/coordinates")) return coordinates(account(r), r);
        throw new Failure(404, -404);
    }

    // Accounts and sessions

    private static String token(Request r) {
        String header = r.header("Authorization");
        if (header == null) return null;
        header = header.trim();
        return header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : header;
    }

    private StubState.Account optionalAccount(Request r) {
        Integer id = mState.tokens.get(token(r));
        return id == null ? null : mState.account(id);
    }

    private StubState.Account account(Request r) {
        StubState.Account account = optionalAccount(r);
        if (account == null) throw fail(-401);
        return account;
    }

    private JsonObject accountJson(StubState.Account account) {
        JsonObject object = new JsonObject();
        object.addProperty("id", account.id);
        object.addProperty("login", account.login);
        object.addProperty("phone", account.phone);
        object.addProperty("phone_code", account.phone_code);
        object.addProperty("name", account.name);
        object.addProperty("surname", account.surname);
        object.addProperty("second_name", account.second_name);
        object.addProperty("avatar", account.avatar);
        object.addProperty("add_phone_code", account.add_phone_code);
        object.addProperty("add_phone", account.add_phone);
        return object;
    }

    private Answer login(JsonObject body) {
        StubState.Account account = mState.accountByLogin(required(body, "login"));
        if (account == null || !account.password.equals(string(body, "password"))) throw fail(-4);
        String token = UUID.randomUUID().toString().replace("-", "");
        mState.tokens.put(token, account.id);
        JsonObject answer = new JsonObject();
        answer.add("account", accountJson(account));
        answer.addProperty("code", 0);
        answer.addProperty("token", token);
        return json(answer);
    }

    private Answer logout(Request r) {
        account(r);
        mState.tokens.remove(token(r));
        return json(code(0));
    }

    private Answer registration(JsonObject body) {
        String login = required(body, "login");
        int phoneCodeId = requiredInt(body, "phone_code_id");
        String phone = StubState.digits(required(body, "phone"));
        String password = required(body, "password");
        if (login.isEmpty() || mState.accountByLogin(login) != null) throw fail(-6);
        if (phoneOwner(phoneCodeId, phone) != null) throw fail(-7);
        if (password.isEmpty()) throw fail(-15);
        useVerified(StubState.phoneKey(login, phoneCodeId, phone));
        StubState.Account account = new StubState.Account();
        for (StubState.Account other : mState.accounts) account.id = Math.max(account.id, other.id);
        account.id++;
        account.login = login;
        account.password = password;
        account.phone_code = phoneCodeId;
        account.phone = phone;
        mState.accounts.add(account);
        return done();
    }

    private Answer restore(JsonObject body) {
        StubState.Account account = restoringAccount(body);
        String password = required(body, "password");
        if (password.isEmpty()) throw fail(-15);
        useVerified(StubState.phoneKey(account.login, account.phone_code, account.phone));
        account.password = password;
        return done();
    }

    /** The account of a restore call: -6 for an unknown login, -7 for a phone not its own. */
    private StubState.Account restoringAccount(JsonObject body) {
        StubState.Account account = mState.accountByLogin(required(body, "login"));
        if (account == null) throw fail(-6);
        if (requiredInt(body, "phone_code_id") != account.phone_code
                || !StubState.digits(required(body, "phone")).equals(account.phone)) {
            throw fail(-7);
        }
        return account;
    }

    private StubState.Account phoneOwner(int phoneCodeId, String phone) {
        for (StubState.Account account : mState.accounts) {
            if (account.phone_code == phoneCodeId && account.phone.equals(StubState.digits(phone))) return account;
        }
        return null;
    }

    private void useVerified(String phoneKey) {
        if (!mState.verified.remove(phoneKey)) throw fail(-14);
    }

    private Answer saveUser(StubState.Account account, JsonObject body) {
        String login = required(body, "login");
        StubState.Account loginOwner = mState.accountByLogin(login);
        if (login.isEmpty() || (loginOwner != null && loginOwner != account)) throw fail(-15);
        String phone = StubState.digits(required(body, "phone"));
        int phoneCodeId = phoneCodeId(account, login, requiredInt(body, "phone_code"), phone);
        if (phoneCodeId != account.phone_code || !phone.equals(account.phone)) {
            StubState.Account phoneOwner = phoneOwner(phoneCodeId, phone);
            if (phoneOwner != null && phoneOwner != account) throw fail(-15);
            String newKey = StubState.phoneKey(login, phoneCodeId, phone);
            String oldKey = StubState.phoneKey(account.login, phoneCodeId, phone);
            if (!mState.verified.remove(newKey) && !mState.verified.remove(oldKey)) throw fail(-14);
        }
        account.login = login;
        account.phone_code = phoneCodeId;
        account.phone = phone;
        account.name = string(body, "name");
        account.surname = string(body, "surname");
        account.second_name = string(body, "second_name");
        JsonElement addPhoneCode = body.get("add_phone_code");
        account.add_phone_code = addPhoneCode == null || addPhoneCode.isJsonNull() ? null : addPhoneCode.getAsInt();
        account.add_phone = string(body, "add_phone");
        if (string(body, "avatar") != null) account.avatar = string(body, "avatar");
        if (body.get("payload") != null && body.get("payload").isJsonObject()) {
            account.payload = body.getAsJsonObject("payload");
        }
        return done();
    }

    /**
     * user POST carries the dial digits ("7"), not a code list id; several countries share some.
     * A phone verified under one of them wins, then the account's current code, then the first
     * of the list; -15 when no code has these digits.
     */
    private int phoneCodeId(StubState.Account account, String login, int dialDigits, String phone) {
        List<StubState.PhoneCode> candidates = new ArrayList<>();
        for (StubState.PhoneCode phoneCode : mState.phone_codes) {
            if (StubState.digits(phoneCode.code).equals(String.valueOf(dialDigits))) candidates.add(phoneCode);
        }
        if (candidates.isEmpty()) throw fail(-15);
        for (StubState.PhoneCode phoneCode : candidates) {
            if (mState.verified.contains(StubState.phoneKey(login, phoneCode.id, phone))
                    || mState.verified.contains(StubState.phoneKey(account.login, phoneCode.id, phone))) {
                return phoneCode.id;
            }
        }
        for (StubState.PhoneCode phoneCode : candidates) {
            if (phoneCode.id == account.phone_code) return phoneCode.id;
        }
        return candidates.get(0).id;
    }

    private Answer changePassword(StubState.Account account, JsonObject body) {
        if (!account.password.equals(string(body, "old_password"))) throw fail(-4);
        String password = required(body, "password");
        if (password.isEmpty()) throw fail(-15);
        account.password = password;
        return done();
    }

    private Answer setAvatar(StubState.Account account, String avatar) {
        account.avatar = avatar;
        return done();
    }

    private Answer pushToken(StubState.Account account, JsonObject body) {
        account.push_token = required(body, "token");
        return done();
    }

    // Phone codes

    private Answer sendPhoneCode(StubState.Account requester, JsonObject body) {
        String login = required(body, "login");
        int phoneCodeId = requiredInt(body, "phone_code_id");
        String phone = required(body, "phone");
        // A signed-in driver verifies a new phone of its own login; anyone else needs a free login
        StubState.Account loginOwner = mState.accountByLogin(login);
        if (login.isEmpty() || (loginOwner != null && loginOwner != requester)) throw fail(-6);
        StubState.Account phoneOwner = phoneOwner(phoneCodeId, phone);
        if (phoneOwner != null && phoneOwner != requester) throw fail(-7);
        return sendCode(login, phoneCodeId, phone);
    }

    private Answer sendRestoringPhoneCode(JsonObject body) {
        StubState.Account account = restoringAccount(body);
        return sendCode(account.login, account.phone_code, account.phone);
    }

    /**
     * -9 for an unknown phone code or a number shorter than its length, -10 while the last code
     * is live and younger than CODE_RESEND, -8 after CODE_SENDS_PER_HOUR codes in an hour.
     */
    private Answer sendCode(String login, int phoneCodeId, String phone) {
        StubState.PhoneCode phoneCode = mState.phoneCode(phoneCodeId);
        String digits = StubState.digits(phone);
        if (phoneCode == null || digits.length() < phoneCode.length) throw fail(-9);
        String key = StubState.phoneKey(login, phoneCodeId, phone);
        long now = System.currentTimeMillis();
        StubState.SentCode last = mState.codes.get(key);
        if (last != null && now - last.sentAt < CODE_RESEND && last.tries < CODE_TRIES) throw fail(-10);
        List<Long> times = mState.sendTimes.computeIfAbsent(key, k -> new ArrayList<>());
        times.removeIf(time -> now - time > 60 * 60 * 1000L);
        if (times.size() >= CODE_SENDS_PER_HOUR) throw fail(-8);
        times.add(now);

        StubState.SentCode sent = new StubState.SentCode();
        sent.code = String.format(Locale.ROOT, "%04d", mRandom.nextInt(10000));
        sent.sentAt = now;
        mState.codes.put(key, sent);
        mState.verified.remove(key);
        String sms = "<#> Код подтверждения: " + sent.code;
        mState.sms.add(sms);
        mState.lastSmsCode = sent.code;
        // The console is the SMS gateway; UTF-8 whatever the platform's default is
        new PrintStream(System.out, true, StandardCharsets.UTF_8)
            .println(sms + "  (login " + login + ", phone " + phoneCode.code + " " + digits + ")");
        return done();
    }

    /** -13 when no live code is there (none, expired, tries used up), -12 for a wrong one. */
    private Answer verifyPhoneCode(JsonObject body) {
        String key = StubState.phoneKey(required(body, "login"), requiredInt(body, "phone_code_id"), required(body, "phone"));
        String code = required(body, "code");
        StubState.SentCode sent = mState.codes.get(key);
        if (sent == null || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME || sent.tries >= CODE_TRIES) {
            throw fail(-13);
        }
        if (!sent.code.equals(code)) {
            sent.tries++;
            throw fail(sent.tries >= CODE_TRIES ? -13 : -12);
        }
        mState.codes.remove(key);
        mState.verified.add(key);
        return done();
    }

    // Orders and photos

    private Answer orders(StubState.Account account, boolean history) {
        JsonArray list = new JsonArray();
        for (StubState.Order order : mState.orders) {
            if (order.driver_id != account.id) continue;
            boolean active = order.status == 1 || order.status == 2 || order.status == 5;
            if (history ? order.status != 4 : !active) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", order.id);
            item.addProperty("num", order.num);
            item.addProperty("route", order.route);
            item.addProperty("loading_date", order.loading_date);
            item.addProperty("unloading_date", order.unloading_date);
            item.addProperty("status", order.status);
            item.addProperty("is_working", order.status == 2 || order.status == 5 ? 1 : 0);
            list.add(item);
        }
        // The app reads -5 as "no orders"
        if (list.isEmpty()) throw fail(-5);
        return json(list);
    }

    /** The driver's order, else -5. */
    private StubState.Order order(StubState.Account account, int orderId) {
        StubState.Order order = mState.order(orderId);
        if (order == null || order.driver_id != account.id) throw fail(-5);
        return order;
    }

    private JsonObject orderJson(StubState.Order order) {
        JsonObject object = mGson.toJsonTree(order).getAsJsonObject();
        object.remove("driver_id");
        return object;
    }

    private Answer orderStatus(StubState.Order order, int status) {
        if (status < 1 || status > 5) throw fail(-5);
        order.status = status;
        return done();
    }

    private StubState.PhotoType photoType(StubState.Order order, StubState.Photo photo) {
        for (StubState.PhotoType type : order.photo) {
            if (type.route_photo != null && type.route_photo.contains(photo)) return type;
        }
        return null;
    }

    private StubState.Photo orderPhoto(StubState.Order order, int photoId) {
        StubState.Photo photo = mState.photo(photoId);
        if (photo == null || photoType(order, photo) == null) throw fail(-5);
        return photo;
    }

    private Answer addPhoto(StubState.Order order, int typeId, Request r) {
        StubState.PhotoType type = null;
        for (StubState.PhotoType candidate : order.photo) if (candidate.id == typeId) type = candidate;
        if (type == null) throw fail(-5);
        byte[] data = photoPart(r);
        StubState.Photo photo = new StubState.Photo();
        photo.id = mState.nextPhotoId();
        photo.status = 3;
        photo.data = data;
        photo.url = photoUrl(photo);
        if (type.route_photo == null) type.route_photo = new ArrayList<>();
        type.route_photo.add(photo);
        return photoAnswer(photo);
    }

    private Answer replacePhoto(StubState.Order order, int photoId, Request r) {
        StubState.Photo photo = orderPhoto(order, photoId);
        photo.data = photoPart(r);
        photo.status = 3;
        photo.comment = null;
        photo.version++;
        photo.url = photoUrl(photo);
        return photoAnswer(photo);
    }

    private Answer removePhoto(StubState.Order order, int photoId) {
        StubState.Photo photo = orderPhoto(order, photoId);
        photoType(order, photo).route_photo.remove(photo);
        return done();
    }

    private Answer photoAnswer(StubState.Photo photo) {
        JsonObject answer = new JsonObject();
        answer.addProperty("photo_id", photo.id);
        answer.addProperty("url", photo.url);
        return json(answer);
    }

    /** The version changes with each replacement, so image caches fetch the new one. */
    private String photoUrl(StubState.Photo photo) {
        return mUrl + "files/photos/" + photo.id + "?v=" + photo.version;
    }

    private Answer photoFile(int photoId) {
        StubState.Photo photo = mState.photo(photoId);
        if (photo == null) throw new Failure(404, -404);
        byte[] data = photo.data != null ? photo.data : solidPng(160, 120, PHOTO_COLORS[photoId % PHOTO_COLORS.length]);
        String type = data.length > 2 && (data[0] & 0xff) == 0xFF && (data[1] & 0xff) == 0xD8 ? "image/jpeg"
            : data.length > 1 && (data[0] & 0xff) == 0x89 && data[1] == 'P' ? "image/png" : "application/octet-stream";
        return new Answer(type, data);
    }

    /** The content of the multipart part "photo" that carries a filename. */
    private static byte[] photoPart(Request r) {
        String contentType = r.header("Content-Type");
        if (contentType == null) throw badRequest();
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            parameter = parameter.trim();
            if (parameter.startsWith("boundary=")) boundary = parameter.substring(9).replace("\"", "");
        }
        if (boundary == null) throw badRequest();
        byte[] body = r.mBody;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length + 2;
            int contentStart = indexOf(body, headersEnd, start);
            if (contentStart < 0) break;
            String headers = new String(body, start, contentStart - start, StandardCharsets.UTF_8);
            contentStart += headersEnd.length;
            int next = indexOf(body, delimiter, contentStart);
            if (next < 0) break;
            if (headers.contains("name=\"photo\"") && headers.contains("filename=")) {
                return Arrays.copyOfRange(body, contentStart, next - 2);
            }
            position = next;
        }
        throw badRequest();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** A PNG of one colour, for seeded photos that have no image of their own. */
    private static byte[] solidPng(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                pixels.write(0);
                for (int x = 0; x < width; x++) {
                    pixels.write(rgb >> 16 & 0xff);
                    pixels.write(rgb >> 8 & 0xff);
                    pixels.write(rgb & 0xff);
                }
            }
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                pixels.writeTo(deflater);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
            pngChunk(png, "IDAT", compressed.toByteArray());
            pngChunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // Notifications, sync, coordinates, feedback

    /** typeId 1: unread ones, 2: all; -5 when there are none. */
    private Answer notifications(StubState.Account account, int typeId) {
        if (typeId != 1 && typeId != 2) throw fail(-5);
        JsonArray list = new JsonArray();
        for (StubState.Notification notification : mState.notifications) {
            if (notification.driver_id != account.id || (typeId == 1 && notification.status_id != 1)) continue;
            JsonObject item = mGson.toJsonTree(notification).getAsJsonObject();
            item.remove("driver_id");
            list.add(item);
        }
        if (list.isEmpty()) throw fail(-5);
        return json(list);
    }

    private Answer readNotification(StubState.Account account, int notificationId, JsonObject body) {
        int status = requiredInt(body, "status_id");
        for (StubState.Notification notification : mState.notifications) {
            if (notification.id == notificationId && notification.driver_id == account.id && (status == 1 || status == 2)) {
                notification.status_id = status;
                return done();
            }
        }
        throw fail(-5);
    }

    private Answer sync(StubState.Account account) {
        return json(mGson.toJsonTree(mState.sync));
    }

    private Answer coordinates(StubState.Account account, Request r) {
        JsonArray items = mGson.fromJson(new String(r.mBody, StandardCharsets.UTF_8), JsonArray.class);
        List<StubState.Coordinate> received = new ArrayList<>();
        for (JsonElement element : items) {
            StubState.Coordinate coordinate = mGson.fromJson(element, StubState.Coordinate.class);
            coordinate.account_id = account.id;
            received.add(coordinate);
        }
        mState.coordinates.addAll(received);
        return done();
    }

    private Answer feedback(StubState.Account account, JsonObject body) {
        StubState.Feedback feedback = new StubState.Feedback();
        feedback.account_id = account == null ? null : account.id;
        feedback.message = required(body, "message");
        mState.feedback.add(feedback);
        return done();
    }

    // Directions and geocoder

    /** "lat,lng" -> {lat, lng} */
    private static double[] point(String value) {
        if (value == null) throw badRequest();
        String[] parts = value.split(",");
        if (parts.length != 2) throw badRequest();
        return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static JsonObject location(double[] point) {
        JsonObject object = new JsonObject();
        object.addProperty("lat", point[0]);
        object.addProperty("lng", point[1]);
        return object;
    }

    /**
     * One route with one leg from origin to destination, cut into steps of about STEP_KM along
     * the line between them; each step's polyline is encoded on its own. No route when a point
     * is 0,0.
     */
    private Answer directions(StubState.Account account, Request r) {
        double[] origin = point(r.mQuery.get("origin"));
        double[] destination = point(r.mQuery.get("destination"));
        JsonObject answer = new JsonObject();
        JsonArray routes = new JsonArray();
        answer.add("routes", routes);
        if ((origin[0] == 0 && origin[1] == 0) || (destination[0] == 0 && destination[1] == 0)) return json(answer);

        // Each step lies on the straight line between origin and destination, whereas a real
        // directions service lays its steps along roads, so drawn routes here are straight however
        // the roads run.
        int count = (int) Math.max(1, Math.min(50, Math.round(distanceKm(origin, destination) / STEP_KM)));
        JsonArray steps = new JsonArray();
        for (int i = 0; i < count; i++) {
            double[] from = between(origin, destination, (double) i / count);
            double[] to = between(origin, destination, (double) (i + 1) / count);
            JsonObject polyline = new JsonObject();
            polyline.addProperty("points", encodePolyline(new double[][] {from, to}));
            JsonObject step = new JsonObject();
            step.add("start_location", location(from));
            step.add("end_location", location(to));
            step.add("polyline", polyline);
            steps.add(step);
        }
        JsonObject leg = new JsonObject();
        leg.add("start_location", location(origin));
        leg.add("end_location", location(destination));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        routes.add(route);
        return json(answer);
    }

    private static double[] between(double[] a, double[] b, double fraction) {
        return new double[] {a[0] + (b[0] - a[0]) * fraction, a[1] + (b[1] - a[1]) * fraction};
    }

    private static double distanceKm(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }

    /** The encoded polyline format: 1e-5 degree units, deltas, zigzag sign, 5-bit groups + 63. */
    static String encodePolyline(double[][] points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] point : points) {
            long lat = Math.round(point[0] * 1e5);
            long lng = Math.round(point[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long value, StringBuilder out) {
        long v = value < 0 ? ~(value << 1) : value << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    /** GET 1.x?geocode=lon,lat&format=json: the nearest place of the seed as a locality. */
    private Answer geocode(Request r) {
        if (!"json".equals(r.mQuery.get("format"))) throw badRequest();
        String request = r.mQuery.get("geocode");
        double[] lonLat = point(request);
        double[] latLon = {lonLat[1], lonLat[0]};
        StubState.Place nearest = null;
        // At most one object comes back: the nearest seeded place, however far from the point,
        // always as a locality. A real reverse geocoder answers with the objects actually at the
        // point (house, street, district and up), as many as the results parameter allows. Here
        // that parameter is only echoed back in the metadata.
        for (StubState.Place place : mState.places) {
            if (nearest == null || distanceKm(latLon, new double[] {place.lat, place.lon})
                    < distanceKm(latLon, new double[] {nearest.lat, nearest.lon})) {
                nearest = place;
            }
        }
        JsonArray members = new JsonArray();
        if (nearest != null) members.add(featureMember(nearest));

        JsonObject requestPoint = new JsonObject();
        requestPoint.addProperty("pos", pos(lonLat[0], lonLat[1]));
        JsonObject responseMeta = new JsonObject();
        responseMeta.addProperty("request", request);
        responseMeta.addProperty("found", String.valueOf(members.size()));
        responseMeta.addProperty("results", r.mQuery.getOrDefault("results", "10"));
        responseMeta.add("Point", requestPoint);
        JsonObject collectionMeta = new JsonObject();
        collectionMeta.add("GeocoderResponseMetaData", responseMeta);
        JsonObject collection = new JsonObject();
        collection.add("metaDataProperty", collectionMeta);
        collection.add("featureMember", members);
        JsonObject response = new JsonObject();
        response.add("GeoObjectCollection", collection);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        return json(answer);
    }

    private static JsonObject featureMember(StubState.Place place) {
        String text = place.country + ", " + place.province + ", " + place.name;
        JsonArray components = new JsonArray();
        components.add(component("country", place.country));
        components.add(component("province", place.province));
        components.add(component("locality", place.name));
        JsonObject address = new JsonObject();
        address.addProperty("country_code", place.country_code);
        address.addProperty("formatted", text);
        address.add("Components", components);
        JsonObject country = new JsonObject();
        country.addProperty("AddressLine", text);
        country.addProperty("CountryNameCode", place.country_code);
        country.addProperty("CountryName", place.country);
        JsonObject details = new JsonObject();
        details.add("Country", country);
        JsonObject geocoderMeta = new JsonObject();
        geocoderMeta.addProperty("kind", "locality");
        geocoderMeta.addProperty("text", text);
        geocoderMeta.addProperty("precision", "other");
        geocoderMeta.add("Address", address);
        geocoderMeta.add("AddressDetails", details);
        JsonObject meta = new JsonObject();
        meta.add("GeocoderMetaData", geocoderMeta);
        JsonObject envelope = new JsonObject();
        envelope.addProperty("lowerCorner", pos(place.lon - 0.1, place.lat - 0.1));
        envelope.addProperty("upperCorner", pos(place.lon + 0.1, place.lat + 0.1));
        JsonObject boundedBy = new JsonObject();
        boundedBy.add("Envelope", envelope);
        JsonObject point = new JsonObject();
        point.addProperty("pos", pos(place.lon, place.lat));
        JsonObject geoObject = new JsonObject();
        geoObject.add("metaDataProperty", meta);
        geoObject.addProperty("name", place.name);
        geoObject.add("boundedBy", boundedBy);
        geoObject.add("Point", point);
        JsonObject member = new JsonObject();
        member.add("GeoObject", geoObject);
        return member;
    }

    private static JsonObject component(String kind, String name) {
        JsonObject object = new JsonObject();
        object.addProperty("kind", kind);
        object.addProperty("name", name);
        return object;
    }

    /** "lon lat", as the geocoder writes positions. */
    private static String pos(double lon, double lat) {
        return String.format(Locale.ROOT, "%.6f %.6f", lon, lat);
    }
}
