// Stand-in for the app's own servers, the backend behind ApiFactory.getApi() and getCndApi(): a small
// working HTTP server on the loopback interface (JDK com.sun.net.httpserver + Gson) over the catalogue in
// stubs/backend/catalogue.json and in-memory state (the device's user, VIP status, watch history, experience,
// levels, wallet, withdrawals, VIP orders, SMS codes). Run alone: `backend.BackendServer [port]` (8787);
// tests and the start runner call BackendServer.start(port) in-process.
//
// Requests carry the headers Device-Id (the device's user is keyed on it and made on first use) and
// Version-Name. POST endpoints take a JSON object body (numbers may come as 1, 1.0 or "1"); GET ones take
// query parameters. An answer is the bean's JSON itself (HTTP 200); a failure is an HTTP 4xx with {"msg": "..."}.
// Money is in cents.
//   GET  user/me              the device's user (UserMesBean), made on first call; without Device-Id an unstored guest
//   GET  user/{id}            the user with that id (UserMesBean)
//   POST user/auth_cancel     deletes the device's user
//   GET  common/init          AppInitBean: the current 30-day activity cycle's start and end dates
//   POST drama/list           page (20 a page), type? (type_name), key? (title substring) -> dramas
//   GET  drama/types          the catalogue's distinct types -> [{type_name}]
//   POST drama/info           drama_id, episode -> DramaInfo {drama_id, episode, video_url}
//   POST drama/view/add       user_id?, drama_id, episode: stores the last episode watched of that drama
//   POST drama/view/list      user_id? -> the dramas watched, newest first, index = last episode
//   GET  drama/view_record    ?drama_id -> per episode [{episode_index, is_unlock}] (episode 1, watched ones, all if VIP)
//   GET  drama/is_collect     ?drama_id&type -> {} (nothing can be collected in this version)
//   GET  ads                  the ad setting for the user's VIP state
//   POST vip/buy              pay_type (2 Alipay), vip_level 1-3: stores an unpaid order -> BuyVipBean {pay_form}
//   GET  app/check_update     compares Version-Name with the catalogue's latest_version -> CheckUpdateBean
//   GET  download/{file}.apk  the latest version's package (a few bytes whose MD5 check_update gives)
//   POST experience           type, experience_type?, view_time?: adds points and a reward -> AdExperienceBean
//   POST experience/v2        the same (the share reward)
//   GET  share                the share content {title, description, url}
//   GET  user/level_use       the level boxes from the user's level -> [BoxUseBean]
//   POST box/open             type 100, level: opens a reached level's box once, credits its amount -> OpenBoxBean
//   POST box/open_v2          type 400, level: draws a wheel prize (cash or experience), credits it -> OpenBoxBean
//   POST wallet/withdraw      amount: checked against the balance, deducted, stored pending -> OpenBoxBean
//   GET  wallet/record        ?type (withdrawal, box, experience)&date (yyyyMMdd) -> WalletRecordBean
//   POST sms/send             mobile: makes a 6-digit code, printed on this server's log
//   POST user/bind_mobile     mobile, code: checks the code, binds the mobile
//   POST user/real_name       real_name, id_card (18 characters), mobile, code: checks them, sets is_realname 1
//   GET  page/{name}          a plain HTML page titled by its name (agreement, privacy, feedback...)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 20;
    private static final int BOXES_PER_DAY = 10;
    /** Experience points (no cash) for the day's last red packet. */
    private static final int BOXES_DONE_BONUS = 2000;
    /** Levels: level, experience points needed (cumulative), the level box's withdrawal amount. */
    private static final int[][] LEVELS = {
            {1, 0, 30}, {2, 100, 50}, {3, 300, 100}, {4, 600, 200},
            {5, 1000, 500}, {6, 2000, 1000}, {7, 4000, 5000}, {8, 8000, 10000}};
    /** Experience points by request type: 100 red packet / rewarded ad, 2000 share, 2100 watching (plus view_time). */
    private static final Map<Integer, Integer> POINTS_BY_TYPE = Map.of(100, 10, 2000, 50, 2100, 0);
    /** Reward credited per experience point of the request type. */
    private static final int AMOUNT_PER_POINT = 1;
    /** The prize wheel's cash tiles (0.3, 0.4, 0.5, 1, 2, 5 yuan), then experience, then the "???" tile. */
    private static final int[] WHEEL = {30, 40, 50, 100, 200, 500, 0, -1};
    private static final int[] WHEEL_WEIGHTS = {25, 15, 12, 8, 4, 1, 25, 10};
    private static final int WHEEL_POINTS = 50;
    /** VIP prices by vip_level. */
    private static final Map<Integer, Integer> VIP_PRICES = Map.of(1, 1, 2, 9800, 3, 4990);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final DateTimeFormatter CYCLE_DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    private final HttpServer server;
    private final List<Drama> dramas;
    private final Map<String, Object> latest;
    private final byte[] apk;
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final Random random = new Random();
    private int nextUserId = 10001;
    private int vipStatus = 0;
    private boolean down = false;

    static class Drama {
        long id;
        int status, total;
        String title, desc, cover_image, type_name, from_type, video_url, script_name, script_author;
    }

    static class User {
        int id, vipStatus, points, isRealname, boxesToday;
        long balance;
        String deviceId, nickname, mobile, realName;
        LocalDate boxDay = LocalDate.now();
        final Set<Integer> openedBoxes = new LinkedHashSet<>();
        /** drama id -> last episode, in watch order (oldest first). */
        final LinkedHashMap<Long, Integer> history = new LinkedHashMap<>();
        final List<Map<String, Object>> records = new ArrayList<>();
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    @SuppressWarnings("unchecked")
    private BackendServer(int port) throws IOException {
        JsonObject catalogue;
        try (Reader in = openCatalogue()) {
            catalogue = GSON.fromJson(in, JsonObject.class);
        }
        dramas = new ArrayList<>();
        catalogue.getAsJsonArray("dramas").forEach(d -> dramas.add(GSON.fromJson(d, Drama.class)));
        latest = GSON.fromJson(catalogue.get("latest_version"), Map.class);
        apk = ("Stand-in package of version " + latest.get("name") + "\n").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    private static Reader openCatalogue() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/catalogue.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/backend/catalogue.json"));
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** Starts the server on localhost; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets the VIP status of every current and future user. */
    public synchronized void setVip(int vipStatus) {
        this.vipStatus = vipStatus;
        usersById.values().forEach(u -> u.vipStatus = vipStatus);
    }

    /** While down, every request fails with HTTP 503, as an unreachable server does for the app. */
    public synchronized void setDown(boolean down) {
        this.down = down;
    }

    /** The SMS code last sent to this mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8787);
        System.out.println("Backend stand-in listening on http://localhost:" + backend.port() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (down) throw new Fail(503, "服务暂不可用");
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, Object> in = post ? body(ex) : query(ex);
            if (!post && path.startsWith("download/")) {
                if (!path.equals(latestPath().substring(1))) throw new Fail(404, "没有这个文件");
                // The answer is the short UTF-8 text built in the constructor, not an Android
                // package, even though the Content-Type names one. Because check_update's apk_md5
                // is the MD5 of these same bytes, a download checked against that hash still
                // matches.
                out = apk;
                type = "application/vnd.android.package-archive";
            } else if (!post && path.matches("page/\\w+")) {
                String name = path.substring(5);
                out = ("<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>")
                        .getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                out = GSON.toJson(route(ex, post, path, in)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(Map.of("msg", f.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = GSON.toJson(Map.of("msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex, boolean post, String path, Map<String, Object> in) {
        if (!post) {
            switch (path) {
                case "user/me": return userJson(userOrGuest(ex));
                case "common/init": return commonInit();
                case "drama/types": return dramaTypes();
                case "drama/view_record": return viewRecord(user(ex), drama(in));
                case "drama/is_collect": drama(in); return Map.of();
                case "ads": return ads(user(ex));
                case "app/check_update": return checkUpdate(ex);
                case "share": return share(ex, user(ex));
                case "user/level_use": return levelUse(user(ex));
                case "wallet/record": return walletRecord(user(ex), in);
                default:
                    if (path.matches("user/\\d{1,9}")) {
                        User u = usersById.get(Integer.parseInt(path.substring(5)));
                        if (u == null) throw new Fail(404, "用户不存在");
                        return userJson(u);
                    }
            }
        } else {
            switch (path) {
                case "user/auth_cancel": return authCancel(ex);
                case "drama/list": return dramaList(in);
                case "drama/info": return dramaInfo(in);
                case "drama/view/add": return addView(userFor(ex, in), in);
                case "drama/view/list": return viewList(userFor(ex, in));
                case "vip/buy": return buyVip(user(ex), in);
                case "experience":
                case "experience/v2": return experience(user(ex), in);
                case "box/open": return openBox(user(ex), in);
                case "box/open_v2": return openWheel(user(ex), in);
                case "wallet/withdraw": return withdraw(user(ex), in);
                case "sms/send": return sendSms(in);
                case "user/bind_mobile": return bindMobile(user(ex), in);
                case "user/real_name": return realName(user(ex), in);
                default:
            }
        }
        throw new Fail(404, "没有这个接口: " + ex.getRequestMethod() + " /" + path);
    }

    // ---- users ----

    /** The device's user, made on first use. */
    private User user(HttpExchange ex) {
        String device = ex.getRequestHeaders().getFirst("Device-Id");
        if (device == null || device.isBlank()) throw new Fail(400, "缺少 Device-Id");
        return usersByDevice.computeIfAbsent(device, d -> {
            User u = new User();
            u.id = nextUserId++;
            u.deviceId = d;
            u.nickname = "用户" + u.id;
            u.vipStatus = vipStatus;
            usersById.put(u.id, u);
            return u;
        });
    }

    /** The device's user; with no Device-Id (before consent) a guest that is not stored. */
    private User userOrGuest(HttpExchange ex) {
        String device = ex.getRequestHeaders().getFirst("Device-Id");
        if (device != null && !device.isBlank()) return user(ex);
        User guest = new User();
        guest.nickname = "游客";
        return guest;
    }

    /** The user named by user_id, or the device's user when the body has none. */
    private User userFor(HttpExchange ex, Map<String, Object> in) {
        if (in.get("user_id") == null) return user(ex);
        User u = usersById.get(intArg(in, "user_id"));
        if (u == null) throw new Fail(404, "用户不存在");
        return u;
    }

    private Object authCancel(HttpExchange ex) {
        String device = ex.getRequestHeaders().getFirst("Device-Id");
        User u = device == null ? null : usersByDevice.remove(device);
        if (u == null) throw new Fail(404, "用户不存在");
        usersById.remove(u.id);
        return Map.of("id", u.id);
    }

    private Map<String, Object> userJson(User u) {
        rollBoxDay(u);
        int level = level(u.points);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", "");
        m.put("mobile", u.mobile);
        m.put("vip_status", u.vipStatus);
        m.put("balance", u.balance);
        m.put("experience_level", level);
        m.put("experience_points", u.points);
        m.put("experience_next_points", level < LEVELS.length ? LEVELS[level][1] : Math.max(u.points, 1));
        m.put("experience_box_level", BOXES_PER_DAY);
        m.put("experience_box_level_today", u.boxesToday);
        m.put("is_realname", u.isRealname);
        return m;
    }

    private static int level(int points) {
        int level = 1;
        for (int[] row : LEVELS) if (points >= row[1]) level = row[0];
        return level;
    }

    private static void rollBoxDay(User u) {
        if (!u.boxDay.equals(LocalDate.now())) {
            u.boxDay = LocalDate.now();
            u.boxesToday = 0;
        }
    }

    // ---- dramas and history ----

    private Drama drama(Map<String, Object> in) {
        long id = longArg(in, "drama_id");
        for (Drama d : dramas) if (d.id == id) return d;
        throw new Fail(404, "短剧不存在: " + id);
    }

    private static Map<String, Object> dramaJson(Drama d, int index) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("title", d.title);
        m.put("coverImage", d.cover_image);
        m.put("status", d.status);
        m.put("total", d.total);
        m.put("desc", d.desc);
        m.put("index", index);
        m.put("from_type", d.from_type);
        m.put("type_name", d.type_name);
        return m;
    }

    private Object dramaList(Map<String, Object> in) {
        int page = in.get("page") == null ? 1 : intArg(in, "page");
        if (page < 1) throw new Fail(400, "page 从 1 开始");
        String type = in.get("type") == null ? null : String.valueOf(in.get("type"));
        String key = in.get("key") == null ? "" : String.valueOf(in.get("key")).trim().toLowerCase();
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Drama d : dramas) {
            if (type != null && !type.equals(d.type_name)) continue;
            if (!d.title.toLowerCase().contains(key)) continue;
            hits.add(dramaJson(d, 1));
        }
        int from = Math.min((page - 1) * PAGE_SIZE, hits.size());
        return hits.subList(from, Math.min(from + PAGE_SIZE, hits.size()));
    }

    private Object dramaTypes() {
        Set<String> types = new LinkedHashSet<>();
        dramas.forEach(d -> types.add(d.type_name));
        List<Map<String, Object>> list = new ArrayList<>();
        types.forEach(t -> list.add(Map.of("type_name", t)));
        return list;
    }

    private static int episode(Drama d, Map<String, Object> in) {
        int episode = intArg(in, "episode");
        if (episode < 1 || episode > d.total) throw new Fail(400, "集数超出范围 1-" + d.total);
        return episode;
    }

    private Object dramaInfo(Map<String, Object> in) {
        Drama d = drama(in);
        int episode = episode(d, in);
        return Map.of("drama_id", d.id, "episode", episode,
                "video_url", d.video_url.replace("{episode}", String.valueOf(episode)));
    }

    private Object addView(User u, Map<String, Object> in) {
        Drama d = drama(in);
        int episode = episode(d, in);
        u.history.remove(d.id);
        u.history.put(d.id, episode);
        return Map.of("drama_id", d.id, "episode", episode);
    }

    private Object viewList(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : u.history.entrySet()) {
            for (Drama d : dramas) if (d.id == e.getKey()) list.add(0, dramaJson(d, e.getValue()));
        }
        return list;
    }

    private Object viewRecord(User u, Drama d) {
        int watched = u.history.getOrDefault(d.id, 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= d.total; i++) {
            boolean unlocked = u.vipStatus != 0 || i == 1 || i <= watched;
            list.add(Map.of("episode_index", i, "is_unlock", unlocked ? 1 : 0));
        }
        return list;
    }

    // ---- app settings, VIP, update, share ----

    private Object commonInit() {
        long day = LocalDate.now().toEpochDay();
        LocalDate start = LocalDate.ofEpochDay(Math.floorDiv(day, 30) * 30);
        Map<String, Object> cycle = Map.of("start_date", start.format(CYCLE_DAY),
                "end_date", start.plusDays(29).format(CYCLE_DAY));
        return Map.of("active", Map.of("cycle", cycle));
    }

    private Object ads(User u) {
        boolean vip = u.vipStatus != 0;
        return Map.of("vip_status", u.vipStatus, "show_ad", !vip, "unlock_by_ad", !vip);
    }

    private Object buyVip(User u, Map<String, Object> in) {
        int payType = intArg(in, "pay_type");
        if (payType != 2) throw new Fail(400, "不支持的支付方式: " + payType);
        int vipLevel = intArg(in, "vip_level");
        Integer price = VIP_PRICES.get(vipLevel);
        if (price == null) throw new Fail(400, "没有这个会员等级: " + vipLevel);
        String orderNo = "VIP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_no", orderNo);
        order.put("user_id", u.id);
        order.put("vip_level", vipLevel);
        order.put("amount", price);
        order.put("status", "unpaid");
        orders.add(order);
        // The pay form carries only the method, charset, order number, amount and subject, with no
        // app_id, sign or biz_content, which Alipay's app payment order string carries. Nothing in
        // this server ever changes an order's status from "unpaid", and buying never sets the
        // user's VIP status.
        String payForm = "method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderNo
                + "&total_amount=" + String.format("%.2f", price / 100.0) + "&subject=VIP" + vipLevel;
        return Map.of("pay_form", payForm, "order_no", orderNo);
    }

    private String latestPath() {
        return URI.create(String.valueOf(latest.get("url"))).getPath();
    }

    private Object checkUpdate(HttpExchange ex) {
        String current = ex.getRequestHeaders().getFirst("Version-Name");
        if (current == null || current.isBlank()) throw new Fail(400, "缺少 Version-Name");
        String name = String.valueOf(latest.get("name"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isUpdate", compareVersions(name, current) > 0);
        m.put("name", name);
        m.put("url", base(ex) + latestPath());
        m.put("apk_md5", md5(apk));
        return m;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? versionPart(x[i]) : 0, i < y.length ? versionPart(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int versionPart(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "localhost:" + port() : host);
    }

    private Object share(HttpExchange ex, User u) {
        return Map.of("title", "好剧天天看", "description", u.nickname + " 邀请你一起看短剧",
                "url", base(ex) + "/share?inviter=" + u.id);
    }

    // ---- experience, levels, wallet ----

    private Map<String, Object> record(User u, String type, String status, long amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        LocalDateTime now = LocalDateTime.now();
        long times = u.records.stream().filter(o -> type.equals(o.get("type"))
                && ((String) o.get("created_at")).startsWith(now.format(DateTimeFormatter.ISO_LOCAL_DATE))).count();
        r.put("type", type);
        r.put("status", status);
        r.put("amount", amount);
        r.put("balance", u.balance);
        r.put("withdrawal_times", times + 1);
        r.put("created_at", now.format(TIME));
        u.records.add(r);
        return r;
    }

    private Object experience(User u, Map<String, Object> in) {
        int type = intArg(in, "type");
        Integer base = POINTS_BY_TYPE.get(type);
        if (base == null) throw new Fail(400, "未知的经验类型: " + type);
        int points = base + (in.get("view_time") == null ? 0 : Math.max(0, intArg(in, "view_time")));
        if (points == 0) throw new Fail(400, "没有可领取的经验");
        long amount = (long) points * AMOUNT_PER_POINT;
        rollBoxDay(u);
        if (type == 100 && u.boxesToday < BOXES_PER_DAY && ++u.boxesToday == BOXES_PER_DAY) points += BOXES_DONE_BONUS;
        u.points += points;
        u.balance += amount;
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("balance", u.balance);
        wallet.put("record", record(u, "experience", "completed", amount));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("experience_points_add", points);
        m.put("experience_level", level(u.points));
        m.put("user_wallet", wallet);
        return m;
    }

    private static int[] levelRow(Map<String, Object> in) {
        int level = intArg(in, "level");
        for (int[] row : LEVELS) if (row[0] == level) return row;
        throw new Fail(400, "没有这个等级: " + level);
    }

    private Object levelUse(User u) {
        int level = level(u.points);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            int[] row = LEVELS[i];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("level", level);
            m.put("level_need", row[0]);
            m.put("type", row[0] == 1 ? 10 : 100);
            m.put("is_unlock", level >= row[0]);
            m.put("is_receive", u.openedBoxes.contains(row[0]));
            m.put("withdrawal_amount", row[2]);
            m.put("points", Math.min(u.points, row[1]));
            m.put("points_diff", Math.max(0, row[1] - u.points));
            m.put("balance", u.balance);
            m.put("index", i);
            list.add(m);
        }
        return list;
    }

    private static int[] reachedLevel(User u, Map<String, Object> in, int type) {
        if (intArg(in, "type") != type) throw new Fail(400, "type 应为 " + type);
        int[] row = levelRow(in);
        if (level(u.points) < row[0]) throw new Fail(400, "还未到达等级" + row[0]);
        return row;
    }

    private static Map<String, Object> boxJson(long amount, int points, User u) {
        return Map.of("amount", amount, "points", String.valueOf(points), "balance", u.balance);
    }

    private Object openBox(User u, Map<String, Object> in) {
        int[] row = reachedLevel(u, in, 100);
        if (!u.openedBoxes.add(row[0])) throw new Fail(400, "等级" + row[0] + "的宝箱已领取");
        u.balance += row[2];
        record(u, "box", "completed", row[2]);
        return boxJson(row[2], 0, u);
    }

    private Object openWheel(User u, Map<String, Object> in) {
        reachedLevel(u, in, 400);
        int roll = random.nextInt(100), i = 0;
        while (roll >= WHEEL_WEIGHTS[i]) roll -= WHEEL_WEIGHTS[i++];
        if (WHEEL[i] == 0) {
            u.points += WHEEL_POINTS;
            return boxJson(0, WHEEL_POINTS, u);
        }
        long amount = WHEEL[i] > 0 ? WHEEL[i] : 1 + random.nextInt(29);
        u.balance += amount;
        record(u, "box", "completed", amount);
        return boxJson(amount, 0, u);
    }

    private Object withdraw(User u, Map<String, Object> in) {
        long amount = Math.round(numArg(in, "amount"));
        if (amount <= 0) throw new Fail(400, "提现金额须大于 0");
        if (amount > u.balance) throw new Fail(400, "余额不足");
        u.balance -= amount;
        record(u, "withdrawal", "pending", amount);
        return boxJson(amount, 0, u);
    }

    private Object walletRecord(User u, Map<String, Object> in) {
        String type = String.valueOf(in.getOrDefault("type", ""));
        if (type.isBlank()) throw new Fail(400, "缺少参数 type");
        LocalDate day;
        try {
            day = LocalDate.parse(String.valueOf(in.get("date")), DAY);
        } catch (DateTimeParseException e) {
            throw new Fail(400, "date 应为 yyyyMMdd");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : u.records) {
            if (type.equals(r.get("type")) && ((String) r.get("created_at")).startsWith(day.toString())) list.add(0, r);
        }
        return Map.of("total", list.size(), "list", list);
    }

    // ---- SMS code, mobile, real name ----

    private static String mobile(Map<String, Object> in) {
        String mobile = String.valueOf(in.get("mobile"));
        if (!mobile.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        return mobile;
    }

    private Object sendSms(Map<String, Object> in) {
        String mobile = mobile(in);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        // The code is only printed to this process's standard output, and nothing is sent to the
        // mobile. Tests read it back through smsCode(mobile) until bind_mobile or real_name
        // consumes it.
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return Map.of("mobile", mobile);
    }

    private void checkCode(String mobile, Map<String, Object> in) {
        String code = String.valueOf(in.get("code"));
        if (!code.equals(smsCodes.get(mobile))) throw new Fail(400, "验证码错误");
        smsCodes.remove(mobile);
    }

    private Object bindMobile(User u, Map<String, Object> in) {
        String mobile = mobile(in);
        checkCode(mobile, in);
        u.mobile = mobile;
        return Map.of("mobile", mobile);
    }

    private Object realName(User u, Map<String, Object> in) {
        String name = in.get("real_name") == null ? "" : String.valueOf(in.get("real_name")).trim();
        if (name.length() < 2 || !name.matches("[\\p{IsHan}·A-Za-z ]+")) throw new Fail(400, "请输入真实姓名");
        String idCard = String.valueOf(in.get("id_card"));
        if (!idCard.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号应为 18 位");
        String mobile = mobile(in);
        checkCode(mobile, in);
        u.realName = name;
        u.mobile = mobile;
        u.isRealname = 1;
        return Map.of("is_realname", 1);
    }

    // ---- request parsing ----

    @SuppressWarnings("unchecked")
    private static Map<String, Object> body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (text.isBlank()) return new HashMap<>();
        try {
            Map<String, Object> m = GSON.fromJson(text, Map.class);
            return m == null ? new HashMap<>() : m;
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体应为 JSON 对象");
        }
    }

    private static Map<String, Object> query(HttpExchange ex) {
        Map<String, Object> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return m;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static double numArg(Map<String, Object> in, String key) {
        Object v = in.get(key);
        if (v == null) throw new Fail(400, "缺少参数 " + key);
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数 " + key + " 应为数字");
        }
    }

    private static long longArg(Map<String, Object> in, String key) {
        double d = numArg(in, key);
        if (d != Math.rint(d)) throw new Fail(400, "参数 " + key + " 应为整数");
        return (long) d;
    }

    private static int intArg(Map<String, Object> in, String key) {
        long v = longArg(in, key);
        if (v != (int) v) throw new Fail(400, "参数 " + key + " 超出范围");
        return (int) v;
    }
}
