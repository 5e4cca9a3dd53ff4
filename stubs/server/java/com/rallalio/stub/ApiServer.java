/*
 * Stand-in for the app's server (https://api.example), which can't be had. It listens on
 * 127.0.0.1 on a free port, keeps everything (users, SMS codes, tokens, orders) in memory and
 * really checks them; tests and the start command point the app at it via the "api.host" property.
 * It is also the billing side: it creates orders but never marks one paid.
 */
package com.rallalio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Every request passes through handle, which decodes the authentication header and serves GET /h5/
 * pages itself. Any other request is routed by method and path to one handler. That handler's
 * result, or the Fail it throws, is wrapped as {code, msg, data} and always sent with HTTP status
 * 200. Each login finds or creates one user per key and gives it a new token. caller later checks
 * that token against the last two dash-separated parts of the decoded header, read as uid and then
 * token.
 */
public final class ApiServer {
    public static class User {
        public final int uid;
        public String username;
        public String avatar = "";
        public String token;
        public long vipDueTime; // unix seconds, 0 = never paid

        User(int uid, String username) { this.uid = uid; this.username = username; }
    }

    public static class Order {
        public final int uid;
        public final int vip;
        public final String amount;
        public final String payType;
        public final String tradeNo;
        public final boolean paid = false;

        Order(int uid, int vip, String amount, String payType, String tradeNo) {
            this.uid = uid; this.vip = vip; this.amount = amount; this.payType = payType; this.tradeNo = tradeNo;
        }
    }

    /** A VIP tier: id, name, amount for wechat, amount for alipay. */
    private static final String[][] TIERS = {
            {"1", "月度会员", "18", "18"}, {"2", "年度会员", "68", "68"}, {"3", "永久会员", "98", "88"}};
    private static final String CUSTOMER_SERVICE_QQ = "800012345";
    private static final String SIGN_KEY = "stub-sign-key-0123456789abcdef";

    public static final List<Order> orders = new CopyOnWriteArrayList<>();
    private static final Map<Integer, User> usersByUid = new ConcurrentHashMap<>();
    private static final Map<String, User> usersByKey = new HashMap<>(); // guarded by itself
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile String lastAuthentication;
    private static String base;

    private ApiServer() {}

    public static synchronized String start() {
        if (base != null) return base;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "ApiServer"); t.setDaemon(true); return t; }));
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("api.host", base);
            return base;
        } catch (IOException e) { throw new IllegalStateException("stub server failed to start", e); }
    }

    public static String smsCode(String mobile) { return smsCodes.get(mobile); }

    public static String lastAuthentication() { return lastAuthentication; }

    public static User user(int uid) { return usersByUid.get(uid); }

    /** Thrown by a handler to answer {"code": code, "msg": msg, "data": null}. */
    private static final class Fail extends RuntimeException {
        final int code;
        private static final long serialVersionUID = 1L;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String auth = decodeAuthentication(ex.getRequestHeaders().get("authentication"));
            lastAuthentication = auth;
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            if (method.equals("GET") && path.startsWith("/h5/")) {
                page(ex, path.substring(4));
                return;
            }
            Map<String, String> form = method.equals("POST") ? parseForm(ex) : Collections.emptyMap();
            Map<String, Object> body;
            try {
                body = map("code", 200, "msg", "ok", "data", route(method + " " + path, form, auth));
            } catch (Fail f) {
                body = map("code", f.code, "msg", f.getMessage(), "data", null);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body));
        } finally {
            ex.close();
        }
    }

    private static Object route(String call, Map<String, String> f, String auth) {
        switch (call) {
            case "POST /api/v1/sms": return sms(f.get("mobile"));
            case "POST /api/v1/mobile-login": return mobileLogin(f.get("mobile"), f.get("code"));
            case "POST /api/v1/wx-login": return wxLogin(f.get("code"));
            case "POST /api/v1/qq-login": return qqLogin(f.get("username"), f.get("avatar"), f.get("openid"));
            case "GET /api/v1/user-info": return userInfo(caller(auth));
            case "GET /api/v1/get-pay-type":
                return List.of(map("code", "alipay", "name", "支付宝"), map("code", "wechat", "name", "微信支付"));
            case "GET /api/v1/get-agreement":
                return map("user_agreement", base + "/h5/user-agreement.html",
                        "privacy_policy", base + "/h5/privacy-policy.html");
            case "GET /api/v1/get-customer-service": return map("info", CUSTOMER_SERVICE_QQ);
            case "GET /api/v1/get-pay-config": return payConfig();
            case "POST /api/v1/pay": return pay(caller(auth), f.get("amount"), f.get("pay_type"), f.get("vip"));
            default: throw new Fail(404, "接口不存在");
        }
    }

    private static Object sms(String mobile) {
        if (isEmpty(mobile)) throw new Fail(400, "请输入手机号");
        // Unlike a real SMS endpoint, no message is sent anywhere: the code is only kept in
        // memory, where smsCode lets tests read it.
        smsCodes.put(mobile, String.format("%06d", random.nextInt(1_000_000)));
        return List.of();
    }

    private static Object mobileLogin(String mobile, String code) {
        if (isEmpty(mobile) || isEmpty(code) || !smsCodes.remove(mobile, code)) throw new Fail(400, "验证码错误");
        String tail = mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile;
        return login(findOrCreate("mobile:" + mobile, "用户" + tail));
    }

    private static Object wxLogin(String code) {
        if (isEmpty(code)) throw new Fail(400, "授权失败");
        // Any non-empty code is accepted without asking WeChat, unlike WeChat's OAuth codes, which
        // are single-use and must be exchanged with WeChat's server; here the same code always
        // logs in the same user.
        return login(findOrCreate("wx:" + code, null));
    }

    private static Object qqLogin(String username, String avatar, String openid) {
        if (isEmpty(openid)) throw new Fail(400, "授权失败");
        User u = findOrCreate("qq:" + openid, username == null ? "" : username);
        synchronized (u) {
            u.username = username == null ? "" : username;
            u.avatar = avatar == null ? "" : avatar;
        }
        return login(u);
    }

    private static Object userInfo(User u) {
        long due = u.vipDueTime;
        boolean vip = due > System.currentTimeMillis() / 1000;
        String dueText = vip ? DateTimeFormatter.ofPattern("yyyy-MM-dd")
                .format(Instant.ofEpochSecond(due).atZone(ZoneId.systemDefault())) : "";
        return map("username", u.username, "avatar", u.avatar == null ? "" : u.avatar, "is_vip", vip ? 1 : 0,
                "vip_due_time", due, "vip_due_time_text", dueText, "vip_text", vip ? "VIP会员" : "",
                "customer_service", CUSTOMER_SERVICE_QQ);
    }

    private static Object payConfig() {
        List<Object> info = new ArrayList<>();
        for (String[] t : TIERS)
            info.add(map("id", Integer.parseInt(t[0]), "name", t[1], "wechat_amount", t[2], "alipay_amount", t[3]));
        return map("info", info);
    }

    private static Object pay(User u, String amount, String payType, String vip) {
        String[] tier = Arrays.stream(TIERS).filter(t -> t[0].equals(vip)).findFirst()
                .orElseThrow(() -> new Fail(404, "套餐不存在"));
        String expected;
        if ("alipay".equals(payType)) expected = tier[3];
        else if ("wechat".equals(payType)) expected = tier[2];
        else throw new Fail(400, "不支持的支付方式");
        if (!expected.equals(amount)) throw new Fail(400, "金额不符");
        String tradeNo = "T" + System.currentTimeMillis() + String.format("%06d", random.nextInt(1_000_000));
        orders.add(new Order(u.uid, Integer.parseInt(tier[0]), amount, payType, tradeNo));
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        if (payType.equals("alipay")) { // shaped like an Alipay app-pay order string, signed with MD5 here
            String unsigned = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2"
                    + "&timestamp=" + now + "&version=1.0&biz_content={\"out_trade_no\":\"" + tradeNo
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + tier[1]
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            return map("info", unsigned + "&sign=" + md5(unsigned + SIGN_KEY));
        }
        // WeChat's app-pay signature covers appid and package=Sign=WXPay as well. This one signs
        // only noncestr, partnerid, prepayid and timestamp, the reply omits those two fields, and
        // the partner id is fixed.
        String partner = "1900000109", prepay = "wx" + tradeNo, nonce = uuid(); // WeChat app-pay fields
        String sign = md5("noncestr=" + nonce + "&partnerid=" + partner + "&prepayid=" + prepay
                + "&timestamp=" + now + "&key=" + SIGN_KEY);
        return map("partnerid", partner, "prepayid", prepay, "noncestr", nonce, "timestamp", now, "sign", sign);
    }

    private static User findOrCreate(String key, String username) {
        synchronized (usersByKey) {
            User u = usersByKey.get(key);
            if (u == null) {
                int uid = usersByUid.size() + 1;
                u = new User(uid, username != null ? username : "微信用户" + uid);
                usersByUid.put(uid, u);
                usersByKey.put(key, u);
            }
            return u;
        }
    }

    private static Object login(User u) {
        String token = uuid();
        synchronized (u) { u.token = token; }
        return map("token", token, "uid", u.uid, "username", u.username);
    }

    /** The caller named by the decoded authentication text, or 401 if unknown. */
    private static User caller(String text) {
        String[] parts = text == null ? new String[0] : text.split("-");
        if (parts.length >= 5) {
            try {
                User u = usersByUid.get(Integer.parseInt(parts[parts.length - 2]));
                if (u != null && u.token != null && u.token.equals(parts[parts.length - 1])) return u;
            } catch (NumberFormatException ignored) { /* not a uid: unknown caller */ }
        }
        throw new Fail(401, "请先登录");
    }

    private static String decodeAuthentication(List<String> values) {
        if (values == null || values.isEmpty()) return null;
        String v = values.get(values.size() - 1).trim(); // the app's interceptor appends its header last
        if (v.startsWith("user ")) v = v.substring(5);
        try { return new String(Base64.getDecoder().decode(v.replaceAll("\\s", "")), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { return null; }
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void page(HttpExchange ex, String name) throws IOException {
        String title = name.equals("user-agreement.html") ? "用户协议" : name.equals("privacy-policy.html") ? "隐私政策" : null;
        String html = title == null ? "<!DOCTYPE html><html><body><h1>页面不存在</h1></body></html>"
                : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>本页面由测试服务器提供。</p></body></html>";
        send(ex, title == null ? 404 : 200, "text/html; charset=utf-8", html);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    /** A JSON object with its fields in the given order: map(name1, value1, name2, value2, ...). */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Upper-case hex MD5. */
    private static String md5(String s) {
        try {
            return HexFormat.of().withUpperCase()
                    .formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }

    private static boolean isEmpty(String s) { return s == null || s.isEmpty(); }
}
