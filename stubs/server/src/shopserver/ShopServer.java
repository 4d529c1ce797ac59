/*
 * Stand-in for the shop API server the app talks to, which cannot be had: a small JDK-only server
 * with its state in memory, seeded from shop-data.txt beside it (see the class comment below).
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the shop API server the app talks to (api./m./www.shop-app.example, www.shop.example),
 * which cannot be had. JDK only. It answers the requests of the app as they are sent
 * (index.php?m=Api&c=..&a=.., `a` from the query or the POST body, form or multipart bodies),
 * always HTTP 200, JSON in UTF-8, Cache-Control: no-store. The state lives in memory, seeded from
 * shop-data.txt beside this file; every answer is computed from the state and the request.
 * Success bodies never contain the text "errmsg" (many screens test for it); errors are
 * {"error":1,"errmsg":"..."}. It also serves the WebView pages, a placeholder PNG for any image
 * path, the uploaded files and the update APK.
 *
 * Start alone: java -cp target/test-classes shopserver.ShopServer [port] (default 8090, 127.0.0.1).
 * In a test: ShopServer s = ShopServer.start(0); s.baseUrl(); s.table("cart"); s.stop();
 */
public class ShopServer implements HttpHandler {
    static final Charset U = StandardCharsets.UTF_8, ISO = StandardCharsets.ISO_8859_1;
    static final int PAGE = 10;
    final Map<String, List<Map<String, String>>> db = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> seq = new HashMap<>();
    final Random random = new Random();
    HttpServer http;
    /** While true every request is dropped unanswered, as on a lost network (reset clears it). */
    public volatile boolean down;
    /** When set, every API call is answered with this text instead, e.g. a proxy's error page (reset clears it). */
    public volatile String answer;

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("shop server stand-in at " + s.baseUrl() + "  (app setting: -Dalidd.server=" + s.baseUrl() + ")");
    }

    /** Starts on 127.0.0.1:port (0 = a free port), seeded from shop-data.txt. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer();
        s.load();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", s);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** A copy of a state table: user, token, code, cart, favorite, histroy, consignee, order, orderitem, question, mycoupon, upload, sku, product, ... */
    public synchronized List<Map<String, String>> table(String name) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows(name)) out.add(new LinkedHashMap<>(r));
        return out;
    }

    /** The version Plan/app_update reports, named code + ".0" (the app's own code is 1: a higher one shows the update dialog). */
    public synchronized void setVersionCode(int code) {
        rows("plan").get(0).put("version_code", String.valueOf(code));
        rows("plan").get(0).put("version", code + ".0");
    }

    /** Marks an order paid (status 16), as the payment side would; nothing in the app can. */
    public synchronized void markPaid(String orderId) {
        Map<String, String> o = find("order", "order_id", orderId);
        o.put("order_status", "16");
        o.put("order_pay_time", now());
    }

    /** Adds a row to a table beside the seed (e.g. more products than one page holds). */
    public synchronized void add(String table, Map<String, String> row) {
        rows(table).add(new LinkedHashMap<>(row));
    }

    /** Takes every SKU of a product off sale, as the shop's back office would; nothing in the app can. */
    public synchronized void withdrawSkus(String productId) {
        rows("sku").removeIf(k -> k.get("product_id").equals(productId));
    }

    /** Back to the seeded state, so that each test starts from the same shop. */
    public synchronized void reset() throws IOException {
        down = false;
        answer = null;
        db.clear();
        files.clear();
        seq.clear();
        load();
    }

    // ---------------------------------------------------------------- state

    void load() throws IOException {
        InputStream in = ShopServer.class.getResourceAsStream("shop-data.txt");
        BufferedReader r = new BufferedReader(new InputStreamReader(in, U));
        String[] cols = null;
        List<Map<String, String>> t = null;
        for (String line; (line = r.readLine()) != null; ) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            if (line.startsWith("@")) { // "@table col|col|..." then one row a line
                String[] h = line.substring(1).split(" ", 2);
                t = rows(h[0]);
                cols = h[1].split("\\|");
                continue;
            }
            String[] v = line.split("\\|", -1);
            Map<String, String> row = new LinkedHashMap<>();
            for (int i = 0; i < cols.length; i++) row.put(cols[i], i < v.length ? v[i] : "");
            t.add(row);
        }
        r.close();
    }

    List<Map<String, String>> rows(String t) {
        return db.computeIfAbsent(t, k -> new ArrayList<>());
    }

    Map<String, String> find(String t, String k, String v) {
        for (Map<String, String> r : rows(t)) if (v != null && v.equals(r.get(k))) return r;
        return null;
    }

    List<Map<String, String>> where(String t, String k, String v) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows(t)) if (v != null && v.equals(r.get(k))) out.add(r);
        return out;
    }

    /** The row of table t with id k=v that belongs to user u, or null. */
    Map<String, String> own(String t, String k, String v, Map<String, String> u) {
        Map<String, String> r = find(t, k, v);
        return r != null && u.get("user_id").equals(r.get("user_id")) ? r : null;
    }

    /** A new id, above every id the table has held (a deleted id is not given again). */
    String nextId(String t, String k) {
        long max = seq.getOrDefault(t, 0L);
        for (Map<String, String> r : rows(t)) max = Math.max(max, num(r.get(k), 0));
        seq.put(t, max + 1);
        return String.valueOf(max + 1);
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static long num(String s, long d) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return d; }
    }

    static double dbl(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static String s(String v) {
        return v == null ? "" : v.trim();
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String day(String unix) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(num(unix, 0) * 1000));
    }

    /** Paths in the data become addresses on this server, so that the app fetches images from it. */
    String abs(String path) {
        return path == null || path.isEmpty() || !path.startsWith("/") ? s(path) : baseUrl() + path;
    }

    List<String> absList(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : s(csv).split(",")) if (!x.trim().isEmpty()) out.add(abs(x.trim()));
        return out;
    }

    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = m("error", 0, "msg", msg == null ? "ok" : msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> err(String msg) {
        return m("error", 1, "errmsg", msg);
    }

    /** One page (page=N, 1-based) of a list, or null past the end on a page after the first. */
    static <T> List<T> page(List<T> all, Map<String, String> p, int size) {
        int pg = (int) Math.max(1, num(p.get("page"), 1)), from = (pg - 1) * size;
        if (pg > 1 && from >= all.size()) return null;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    static Map<String, Object> list(int count, List<?> items) {
        return m("count", String.valueOf(count), "page_size", String.valueOf(PAGE), "list", items);
    }

    /** cart_data as the app sends it: a JSON array of flat objects. */
    static List<Map<String, String>> jsonRows(String s) {
        List<Map<String, String>> out = new ArrayList<>();
        Matcher o = Pattern.compile("\\{([^{}]*)\\}").matcher(s(s));
        while (o.find()) {
            Map<String, String> r = new LinkedHashMap<>();
            Matcher kv = Pattern.compile("\"([^\"]+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,}\\s]+))").matcher(o.group(1));
            while (kv.find()) r.put(kv.group(1), kv.group(2) != null ? kv.group(2) : kv.group(3));
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- HTTP

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            String ct = s(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(bo.toByteArray(), ct, p);
            else form(new String(bo.toByteArray(), U), p);
            String lower = path.toLowerCase();
            if (path.startsWith("/NewHome/User/index")) send(ex, 200, "text/html; charset=utf-8", kefu(p).getBytes(U), null);
            else if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)")) image(ex, path);
            else if (lower.endsWith(".apk")) apk(ex);
            else if (answer != null) send(ex, 200, "text/html; charset=utf-8", answer.getBytes(U), null);
            else {
                String page = page(s(p.get("c")) + "/" + s(p.get("a")), p);
                if (page != null) send(ex, 200, "text/html; charset=utf-8", page.getBytes(U), null);
                else send(ex, 200, "application/json; charset=utf-8", json(api(p)).getBytes(U), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", json(err("服务器异常")).getBytes(U), null);
        }
    }

    final byte[] buf = new byte[8192];

    static void send(HttpExchange ex, int status, String type, byte[] body, String range) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (range != null) ex.getResponseHeaders().set("Content-Range", range);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** k=v&k=v, empty pairs (&&) ignored; later values win, so a POST body's `a` joins the query's `c`. */
    static void form(String s, Map<String, String> p) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = dec(e < 0 ? kv : kv.substring(0, e));
            if (!k.isEmpty()) p.put(k, e < 0 ? "" : dec(kv.substring(e + 1)));
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    /** Text parts as UTF-8; a file part's bytes are kept as an ISO-8859-1 string under its name. */
    static void multipart(byte[] body, String ct, Map<String, String> p) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, ISO).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), val = part.substring(h + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            Matcher n = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (n.find()) p.put(n.group(1), head.contains("filename=") ? val : new String(val.getBytes(ISO), U));
        }
    }

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        json(b, o);
        return b.toString();
    }

    static void json(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                b.append(sep);
                sep = ",";
                json(b, e.getKey().toString());
                b.append(':');
                json(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object x : (Collection<?>) o) {
                b.append(sep);
                sep = ",";
                json(b, x);
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    // ---------------------------------------------------------------- files

    final Map<String, byte[]> placeholders = new HashMap<>();

    void image(HttpExchange ex, String path) throws IOException {
        byte[] f = files.get(path);
        if (f != null) { send(ex, 200, "image/jpeg", f, null); return; }
        byte[] png = placeholders.get(path);
        if (png == null) { // one solid colour a path, light enough for text on it
            int h = path.hashCode();
            placeholders.put(path, png = png(64, 64, 0x808080 | (h & 0x7f7f7f)));
        }
        send(ex, 200, "image/png", png, null);
    }

    static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream d = new DeflaterOutputStream(z);
        d.write(raw.toByteArray());
        d.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream o = new DataOutputStream(out);
        o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        ByteArrayOutputStream ih = new ByteArrayOutputStream();
        DataOutputStream ihd = new DataOutputStream(ih);
        ihd.writeInt(w);
        ihd.writeInt(h);
        ihd.write(new byte[]{8, 2, 0, 0, 0});
        chunk(o, "IHDR", ih.toByteArray());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(DataOutputStream o, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO));
        crc.update(data);
        o.writeInt(data.length);
        o.write(type.getBytes(ISO));
        o.write(data);
        o.writeInt((int) crc.getValue());
    }

    /** The update package: a small zip; honours "Range: bytes=N-" for a resumed download. */
    void apk(HttpExchange ex) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ZipOutputStream z = new ZipOutputStream(b);
        z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
        z.write(("<manifest package=\"cm.dzfk.alidd\" versionCode=\"" + rows("plan").get(0).get("version_code") + "\"/>\n").getBytes(U));
        z.closeEntry();
        z.close();
        byte[] all = b.toByteArray();
        String range = ex.getRequestHeaders().getFirst("Range");
        long from = range == null ? 0 : num(range.replaceAll("bytes=(\\d+)-.*", "$1"), 0);
        if (from <= 0 || from >= all.length) send(ex, 200, "application/vnd.android.package-archive", all, null);
        else send(ex, 206, "application/vnd.android.package-archive", java.util.Arrays.copyOfRange(all, (int) from, all.length),
                "bytes " + from + "-" + (all.length - 1) + "/" + all.length);
    }

    // ---------------------------------------------------------------- pages the WebViews open

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    String kefu(Map<String, String> p) {
        Map<String, String> c = find("clerk", "clerk_id", p.get("clerk_id"));
        if (c == null) c = rows("clerk").get(0);
        return html("在线客服", "<p>" + esc(c.get("clerk_name")) + " 为您服务</p><p><a href=\"tel:" + esc(c.get("clerk_tel"))
                + "\">拨打客服电话 " + esc(c.get("clerk_tel")) + "</a></p>");
    }

    /** HTML for the c/a pairs the WebViews open, or null. */
    String page(String ca, Map<String, String> p) {
        Map<String, String> u = user(p);
        switch (ca) {
            case "Article/agreement": return html("服务协议", articles("agreement", false));
            case "News/index": return html("最新资讯", articles("news", true)); // where the seeded banner and ad link
            case "Product/card": { // a product's qrcode_url
                Map<String, String> r = find("product", "product_id", p.get("product_id"));
                if (r == null) return html("商品", "<p>商品不存在</p>");
                Map<String, Object> d = prod(r);
                return html(r.get("product_title"), "<p>商品编号：" + esc(r.get("product_no")) + "</p><p>价格：￥" + d.get("product_pricemin")
                        + "</p><img src=\"" + esc((String) d.get("product_thumb")) + "\" width=\"100%\">");
            }
            case "Order/order_tracking": {
                Map<String, String> o = u == null ? null : own("order", "order_id", p.get("order_id"), u);
                if (o == null) return html("状态跟踪", "<p>订单不存在或未登录</p>");
                StringBuilder b = new StringBuilder("<p>订单号：" + esc(o.get("order_id")) + "</p><p>状态：" + status(o.get("order_status")) + "</p>");
                b.append("<p>下单时间：").append(time(o.get("order_create_time"))).append("</p>");
                if (!s(o.get("order_pay_time")).isEmpty()) b.append("<p>付款时间：").append(time(o.get("order_pay_time"))).append("</p>");
                Map<String, String> a = find("consignee", "consignee_id", o.get("consignee_id"));
                if (a != null) b.append("<p>收货人：").append(esc(a.get("consignee_name"))).append(" ").append(esc(a.get("consignee_mobile")))
                        .append("</p><p>物流：").append(esc(a.get("consignee_wuliu"))).append("</p>");
                for (Map<String, Object> i : items(o))
                    b.append("<p>").append(esc((String) i.get("order_title"))).append(" ").append(esc((String) i.get("product_variable")))
                            .append(" ×").append(esc((String) i.get("order_number"))).append("</p>");
                return html("状态跟踪", b.toString());
            }
        }
        return null;
    }

    /** The articles of a type, each a heading and its text, dated when asked. */
    String articles(String type, boolean dated) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> a : where("article", "article_type", type)) {
            b.append("<h4>").append(esc(a.get("article_title"))).append("</h4>");
            if (dated) b.append("<p>").append(time(a.get("article_create_time"))).append("</p>");
            b.append("<p>").append(esc(a.get("article_content"))).append("</p>");
        }
        return b.toString();
    }

    static String time(String unix) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(num(unix, 0) * 1000));
    }

    static String status(String code) {
        switch (s(code)) {
            case "15": return "待付款";
            case "16": return "待发货";
            case "17": return "待收货";
            case "21": return "已完成";
            case "22": return "已取消";
            default: return "";
        }
    }

    // ---------------------------------------------------------------- JSON API

    /** The user of a request: by access_token when sent (it must be valid), else by the device that logged in last. */
    Map<String, String> user(Map<String, String> p) {
        Map<String, String> t = null;
        if (p.get("access_token") != null) t = find("token", "access_token", p.get("access_token"));
        else for (Map<String, String> r : rows("token")) if (p.get("user_code") != null && p.get("user_code").equals(r.get("user_code"))) t = r;
        return t == null ? null : find("user", "user_id", t.get("user_id"));
    }

    Object api(Map<String, String> p) {
        String c = s(p.get("c")), a = s(p.get("a")), ca = c + "/" + a;
        switch (ca) {
            case "Login/user": return login(p);
            case "Account/check_mobile": return checkMobile(p);
            case "Account/create_user": return setPassword(p, true);
            case "Account/save_password": return setPassword(p, false);
            case "Plan/app_update": {
                Map<String, String> v = rows("plan").get(0);
                return ok(null, m("version_code", (int) num(v.get("version_code"), 0), "version", v.get("version"),
                        "version_push_time", v.get("version_push_time"), "version_content", v.get("version_content"),
                        "app_down_url", baseUrl() + "/apk/alidd_" + v.get("version") + ".apk"));
            }
            case "Ad/get_ad": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : where("ad", "ad_mark", p.get("ad_mark")))
                    l.add(m("ad_picture", abs(r.get("ad_picture")), "ad_url", abs(r.get("ad_url"))));
                return l.isEmpty() ? err("找不到数据") : ok(null, m("count", l.size(), "list", l));
            }
            case "Article/get_new_list": {
                List<Map<String, String>> all = where("article", "article_type", "news");
                List<Map<String, String>> pg = page(all, p, PAGE);
                if (pg == null || all.isEmpty()) return err(all.isEmpty() ? "找不到数据" : "没有更多数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : pg) l.add(m("article_id", r.get("article_id"), "article_title", r.get("article_title"), "article_create_time", r.get("article_create_time")));
                return ok(null, list(all.size(), l));
            }
            case "Order/get_news_list": {
                List<Map<String, String>> paid = new ArrayList<>();
                for (Map<String, String> o : rows("order")) if (!s(o.get("order_pay_time")).isEmpty()) paid.add(o);
                if (paid.isEmpty()) return err("找不到数据");
                paid.sort(Comparator.comparingLong((Map<String, String> o) -> num(o.get("order_pay_time"), 0)).reversed());
                List<Object> l = new ArrayList<>();
                for (Map<String, String> o : paid.subList(0, Math.min(PAGE, paid.size())))
                    l.add(m("order_id", o.get("order_id"), "order_pay_time", o.get("order_pay_time"), "order_money", o.get("order_money")));
                return ok(null, m("list", l));
            }
            case "Product/category_index": return categoryIndex();
            case "Product/search": return productSearch(p);
            case "Product/detail": return detail(p);
            case "Product/get_sku": {
                if (find("product", "product_id", p.get("product_id")) == null) return err("商品不存在");
                return skus(p.get("product_id")).isEmpty() ? err("找不到数据") : ok(null, skus(p.get("product_id")));
            }
            case "Product/about": {
                Map<String, String> pr = find("product", "product_id", p.get("product_id"));
                if (pr == null) return err("商品不存在");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : where("product", "category_id", pr.get("category_id")))
                    if (r != pr) l.add(prod(r));
                return ok(null, m("list", l));
            }
            case "Product/recommend": {
                List<Map<String, String>> all = new ArrayList<>();
                for (Map<String, String> r : rows("product")) if (!r.get("product_id").equals(p.get("product_id"))) all.add(r);
                all.sort(Comparator.comparingLong((Map<String, String> r) -> num(r.get("product_buy"), 0)).reversed());
                List<Map<String, String>> pg = page(all, p, (int) num(p.get("page_size"), PAGE));
                if (pg == null) return err("没有更多数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : pg) l.add(prod(r));
                return ok(null, list(all.size(), l));
            }
            case "Product/search_sku": {
                List<Map<String, String>> all = products(p);
                List<Map<String, String>> pg = page(all, p, PAGE);
                if (pg == null) return err("没有更多数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : pg) {
                    Map<String, Object> x = prod(r);
                    x.put("pro_thumb", x.get("product_thumb"));
                    l.add(x);
                }
                return ok(null, list(all.size(), l));
            }
            case "Product/type": { // the product list's category strip: all, then each 类型 (value goes back as product_type)
                List<Object> l = new ArrayList<>();
                l.add(m("title", "全部", "value", "", "src", abs("/img/type0.png"), "src_fouse", abs("/img/type0f.png")));
                for (Map<String, String> o : where("option", "option_group", "类型"))
                    l.add(m("title", o.get("option_name"), "value", o.get("option_id"), "src", abs("/img/type" + o.get("option_id") + ".png"),
                            "src_fouse", abs("/img/type" + o.get("option_id") + "f.png")));
                return ok(null, m("list", l));
            }
            case "Product/brand": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> bc : rows("brandcat")) {
                    List<Object> bl = new ArrayList<>();
                    for (Map<String, String> b : where("brand", "brand_category", bc.get("category_id")))
                        bl.add(m("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name"), "brand_logo", abs(b.get("brand_logo"))));
                    l.add(m("category_id", bc.get("category_id"), "category_name", bc.get("category_name"), "brand_list", bl));
                }
                return ok(null, l);
            }
            case "Product/category": { // the filter groups of the selection screen: 风格, 类型, 灯体材料, 空间
                Map<String, List<Object>> groups = new LinkedHashMap<>();
                for (Map<String, String> o : rows("option"))
                    groups.computeIfAbsent(o.get("option_group"), k -> new ArrayList<>())
                            .add(m("category_id", o.get("option_id"), "category_name", o.get("option_name")));
                List<Object> l = new ArrayList<>();
                int i = 0;
                for (Map.Entry<String, List<Object>> g : groups.entrySet())
                    l.add(m("category_id", String.valueOf(++i), "category_name", g.getKey(), "sub_data", g.getValue()));
                return ok(null, l);
            }
            case "Brand/category_option": { // the brand categories, under every name a tab bean may read
                List<Object> l = new ArrayList<>();
                for (Map<String, String> bc : rows("brandcat"))
                    l.add(m("category_id", bc.get("category_id"), "category_name", bc.get("category_name"), "title", bc.get("category_name"),
                            "name", bc.get("category_name"), "value", bc.get("category_id")));
                return ok(null, m("list", l));
            }
            case "Scene/search": {
                List<Map<String, String>> pg = page(rows("scene"), p, PAGE);
                if (pg == null || rows("scene").isEmpty()) return err("找不到数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : pg)
                    l.add(m("scene_id", r.get("scene_id"), "scene_thumb", abs(r.get("scene_thumb")), "scene_picture", abs(r.get("scene_picture"))));
                return ok(null, list(rows("scene").size(), l));
            }
            case "Sales/search": return sales(p);
        }
        Map<String, String> u = user(p);
        if (u == null) return "Cart/del".equals(ca) ? m("error", 1, "status", 1, "info", "请先登录") : err("请先登录");
        switch (ca) {
            case "Login/logout":
                rows("token").removeIf(t -> t.get("access_token").equals(p.get("access_token")));
                return ok("已退出登录", null);
            case "Account/user_authentication": {
                for (String k : new String[]{"contact_name", "contact_tel", "store_name", "store_address", "store_card"})
                    if (s(p.get(k)).isEmpty()) return err("请填写完整的认证资料");
                for (String k : new String[]{"contact_name", "contact_tel", "store_name", "store_address_province", "store_address_city",
                        "store_address_county", "store_address", "store_area", "store_card", "store_photo"}) u.put(k, s(p.get(k)));
                u.put("user_authentication", "1");
                return ok("认证成功", null);
            }
            case "Account/user_info":
                if (!"1".equals(u.get("user_authentication"))) return err("未认证");
                return ok(null, m("store_name", s(u.get("store_name")), "contact_name", s(u.get("contact_name")), "contact_tel", s(u.get("contact_tel"))));
            case "Account/save_user_info":
                if (!"1".equals(u.get("user_authentication"))) return err("未认证");
                for (String k : new String[]{"store_name", "contact_name", "contact_tel"}) if (!s(p.get(k)).isEmpty()) u.put(k, s(p.get(k)));
                return ok(null, m("msg", "修改成功"));
            case "Upload/image": {
                String f = p.get("picture");
                if (f == null || f.isEmpty()) return err("请选择图片");
                String id = nextId("upload", "upload_id"), src = "/Uploads/" + id + ".jpg";
                files.put(src, f.getBytes(ISO));
                rows("upload").add(row("upload_id", id, "user_id", u.get("user_id"), "src", src, "size", String.valueOf(f.length())));
                return ok("上传成功", m("src", src, "upload_id", Integer.parseInt(id)));
            }
            case "Order/search": return orders(p, u);
            case "Order/close_order": {
                Map<String, String> o = own("order", "order_id", p.get("order_id"), u);
                if (o == null) return err("订单不存在");
                if (!"15".equals(o.get("order_status")) && !"16".equals(o.get("order_status"))) return err("该订单不能取消");
                o.put("order_status", "22");
                for (Map<String, String> i : where("orderitem", "order_id", o.get("order_id"))) {
                    Map<String, String> sku = find("sku", "variable_id", i.get("product_variable_id"));
                    if (sku != null) sku.put("product_num", String.valueOf(num(sku.get("product_num"), 0) + num(i.get("order_number"), 0)));
                }
                return ok("已取消订单", null);
            }
            case "Message/type": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> t : rows("msgtype"))
                    l.add(m("type_id", t.get("type_id"), "type_name", t.get("type_name"), "type_icon", abs(t.get("type_icon"))));
                return ok(null, l);
            }
            case "Message/search": {
                List<Map<String, String>> all = new ArrayList<>();
                for (Map<String, String> r : rows("message"))
                    if ((r.get("user_id").equals("0") || r.get("user_id").equals(u.get("user_id")))
                            && (s(p.get("message_type")).isEmpty() || r.get("type_id").equals(p.get("message_type")))) all.add(r);
                all.sort(Comparator.comparingLong((Map<String, String> r) -> num(r.get("create_time"), 0)).reversed());
                List<Map<String, String>> pg = page(all, p, PAGE);
                if (pg == null) return err("没有更多数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : pg)
                    l.add(m("message_id", r.get("message_id"), "title", r.get("title"), "message", r.get("message"), "create_time", r.get("create_time")));
                return ok(null, list(all.size(), l));
            }
            case "Favorite/update": {
                if (find("product", "product_id", p.get("product_id")) == null) return err("商品不存在");
                for (Map<String, String> f : where("favorite", "user_id", u.get("user_id")))
                    if (f.get("product_id").equals(p.get("product_id"))) return ok("已收藏", m("favorite_id", f.get("favorite_id")));
                String id = nextId("favorite", "favorite_id");
                rows("favorite").add(row("favorite_id", id, "user_id", u.get("user_id"), "product_id", p.get("product_id"), "create_time", now()));
                return ok("收藏成功", m("favorite_id", id));
            }
            case "Favorite/del": {
                Map<String, String> f = own("favorite", "favorite_id", p.get("favorite_id"), u);
                if (f == null) return err("收藏不存在");
                rows("favorite").remove(f);
                return ok("已取消收藏", null);
            }
            case "Favorite/search": return days(p, u, "favorite", "favorite_day");
            case "Histroy/search": return days(p, u, "histroy", "histroy_day");
            case "Histroy/del":
                rows("histroy").removeIf(h -> h.get("user_id").equals(u.get("user_id")));
                return ok(null, m("msg", "浏览记录已清空"));
            case "Coupon/get_my_coupon": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> mc : where("mycoupon", "user_id", u.get("user_id"))) l.add(coupon(mc));
                return ok(null, m("count", String.valueOf(l.size()), "list", l));
            }
            case "Coupon/add_coupon": {
                Map<String, String> cp = find("coupon", "coupon_no", s(p.get("coupon_no")));
                if (cp == null) return err("优惠券不存在");
                for (Map<String, String> mc : where("mycoupon", "user_id", u.get("user_id")))
                    if (mc.get("coupon_mid").equals(cp.get("coupon_mid"))) return err("您已领取过该优惠券");
                if (num(cp.get("coupon_num"), 0) <= 0) return err("优惠券已领完");
                cp.put("coupon_num", String.valueOf(num(cp.get("coupon_num"), 0) - 1));
                rows("mycoupon").add(row("user_id", u.get("user_id"), "coupon_mid", cp.get("coupon_mid"), "coupon_use", "0", "get_time", now()));
                return ok(null, m("msg", "领取成功"));
            }
            case "Question/category": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> q : rows("qcat")) l.add(m("category_id", q.get("category_id"), "category_name", q.get("category_name")));
                return m("error", 0, "code", 0, "data", m("list", l));
            }
            case "Question/submit": {
                Map<String, String> o = own("order", "order_id", p.get("order_id"), u);
                Map<String, String> it = find("orderitem", "order_info_id", p.get("order_info_id"));
                if (o == null || it == null || !o.get("order_id").equals(it.get("order_id"))) return err("订单商品不存在");
                if (s(p.get("question_content")).length() < 10) return err("请输入至少10个字的问题描述");
                Map<String, String> qc = find("qcat", "category_id", p.get("question_category"));
                rows("question").add(row("question_id", nextId("question", "question_id"), "user_id", u.get("user_id"), "order_id", o.get("order_id"),
                        "order_info_id", it.get("order_info_id"), "question_categoryname", qc == null ? "其他" : qc.get("category_name"),
                        "question_content", s(p.get("question_content")), "question_picture", s(p.get("question_picture")),
                        "question_status", "待处理", "question_create_time", now()));
                return ok("售后申请已提交", null);
            }
            case "Question/search": {
                List<Map<String, String>> all = where("question", "user_id", u.get("user_id"));
                java.util.Collections.reverse(all);
                List<Map<String, String>> pg = page(all, p, PAGE);
                if (pg == null) return err("没有更多数据");
                List<Object> l = new ArrayList<>();
                for (Map<String, String> q : pg) {
                    Map<String, Object> it = item(find("orderitem", "order_info_id", q.get("order_info_id")), null);
                    l.add(m("question_id", q.get("question_id"), "order_id", q.get("order_id"), "order_info_id", q.get("order_info_id"),
                            "question_categoryname", q.get("question_categoryname"), "question_title", it.get("order_title"),
                            "question_content", q.get("question_content"), "question_picture", absList(q.get("question_picture")),
                            "question_status", q.get("question_status"), "question_create_time", q.get("question_create_time"), "order_info", it));
                }
                return ok(null, list(all.size(), l));
            }
            case "Question/del": {
                Map<String, String> q = own("question", "question_id", p.get("question_id"), u);
                if (q == null) return err("售后申请不存在");
                rows("question").remove(q);
                return ok("删除完成", null);
            }
            case "Cart/search": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : where("cart", "user_id", u.get("user_id"))) l.add(cartRow(r, r.get("order_number"), false));
                return l.isEmpty() ? err("找不到数据") : ok(null, m("count", String.valueOf(l.size()), "list", l));
            }
            case "Cart/submit_cart": return submitCart(p, u);
            case "Cart/del": {
                int n = 0;
                for (String id : s(p.get("cart_id")).split(",")) {
                    Map<String, String> r = own("cart", "cart_id", id.trim(), u);
                    if (r != null && rows("cart").remove(r)) n++;
                }
                return n == 0 ? m("error", 1, "status", 1, "info", "删除失败") : m("error", 0, "status", 0, "info", "删除成功");
            }
            case "Cart/to_settlement": return settle(p, u, false);
            case "Cart/submit_order": return settle(p, u, true);
            case "Pay/to_pay": {
                Map<String, String> o = own("order", "order_id", p.get("order_id"), u);
                if (o == null) return err("订单不存在");
                if (!"15".equals(o.get("order_status"))) return err("该订单不需要支付");
                String pay = s(p.get("order_payment")).isEmpty() ? o.get("order_payment") : s(p.get("order_payment"));
                o.put("order_payment", pay);
                // The sign values in both answers below are random hex taken from a UUID, not
                // signatures computed over the other fields as Alipay and WeChat Pay expect from a
                // real merchant server, so these parameters would not pass those services' own
                // checks.
                Map<String, Object> orderData = m("order_id", o.get("order_id"), "order_money", dbl(o.get("order_money")));
                if (pay.contains("alipay"))
                    return ok(null, m("parameter", "app_id=ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.get("order_id")
                            + "&total_amount=" + o.get("order_money") + "&subject=order" + o.get("order_id") + "&sign=" + UUID.randomUUID().toString().replace("-", ""),
                            "order_data", orderData));
                return ok(null, m("wxpay", m("appid", "WECHAT_APP_ID", "partnerid", "1900000000", "阿里灯灯", "wx" + o.get("order_id") + now(),
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", now(), "package", "Sign=WXPay",
                        "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase()), "order_data", orderData));
            }
            case "Pay/is_pay": {
                Map<String, String> o = own("order", "order_id", p.get("order_id"), u);
                if (o == null) return err("订单不存在");
                if ("15".equals(o.get("order_status")) || "22".equals(o.get("order_status"))) return err("订单未支付");
                return ok("支付成功", m("order_id", o.get("order_id"), "order_status", o.get("order_status")));
            }
            case "Consignee/search": {
                List<Object> l = new ArrayList<>();
                for (Map<String, String> r : where("consignee", "user_id", u.get("user_id"))) l.add(address(r));
                return ok(null, m("count", String.valueOf(l.size()), "list", l));
            }
            case "Consignee/del": {
                Map<String, String> r = own("consignee", "consignee_id", p.get("consignee_id"), u);
                if (r == null) return err("地址不存在");
                rows("consignee").remove(r);
                return ok("删除成功", null);
            }
            case "Consignee/add":
            case "Consignee/update": return saveAddress(p, u);
        }
        return err("接口不存在");
    }

    Object login(Map<String, String> p) {
        Map<String, String> u = find("user", "user_name", s(p.get("user_name")));
        if (u == null || !u.get("user_pwd").equals(p.get("user_pwd"))) return err("用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        rows("token").add(row("access_token", token, "user_id", u.get("user_id"), "user_code", s(p.get("user_code")), "time", now()));
        return ok("登录成功", m("user_id", u.get("user_id"), "access_token", token, "user_authentication", u.get("user_authentication"),
                "cc_clerkid", u.get("cc_clerkid"), "user_name", u.get("user_name")));
    }

    /** Sends the SMS code: here it is printed on the console and kept in table "code". */
    Object checkMobile(Map<String, String> p) {
        String mob = s(p.get("user_mobile")), act = s(p.get("act"));
        if (!mob.matches("1\\d{10}")) return err("请输入正确的手机号");
        boolean known = find("user", "user_name", mob) != null;
        if ("reg".equals(act) && known) return err("该手机号已注册");
        if ("findpassword".equals(act) && !known) return err("该手机号未注册");
        if (!"reg".equals(act) && !"findpassword".equals(act)) return err("参数错误");
        String code = String.format("%06d", random.nextInt(1000000));
        rows("code").removeIf(r -> mob.equals(r.get("user_mobile")));
        rows("code").add(row("user_mobile", mob, "code", code, "act", act, "time", now()));
        System.out.println("[shop server] 短信验证码 " + mob + " (" + act + "): " + code);
        return ok("验证码已发送", null);
    }

    /** Register (reg) or reset the password (findpassword); both send user_mobile, pwd, confirmpwd, code. */
    Object setPassword(Map<String, String> p, boolean register) {
        String mob = s(p.get("user_mobile")), pwd = s(p.get("pwd"));
        Map<String, String> code = find("code", "user_mobile", mob);
        if (code == null || !code.get("act").equals(register ? "reg" : "findpassword") || !code.get("code").equals(s(p.get("code"))))
            return err("验证码错误");
        if (pwd.length() < 6) return err("密码不能少于6位");
        if (!pwd.equals(s(p.get("confirmpwd")))) return err("两次输入的密码不一致");
        Map<String, String> u = find("user", "user_name", mob);
        if (register && u != null) return err("该手机号已注册");
        if (!register && u == null) return err("该手机号未注册");
        rows("code").remove(code);
        if (!register) {
            u.put("user_pwd", pwd);
            return ok("密码修改成功", null);
        }
        rows("user").add(row("user_id", nextId("user", "user_id"), "user_name", mob, "user_pwd", pwd, "user_authentication", "0",
                "cc_clerkid", rows("user").get(0).get("cc_clerkid"), "store_name", "", "contact_name", "", "contact_tel", mob, "balance", "0.00"));
        return ok("注册成功", null);
    }

    // ---------------------------------------------------------------- products

    List<Map<String, String>> skus(String productId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> k : where("sku", "product_id", productId)) {
            Map<String, String> x = new LinkedHashMap<>(k);
            x.put("variable_thumb", abs(k.get("variable_thumb")));
            out.add(x);
        }
        return out;
    }

    /** The product fields every list reads (all Strings), computed from its row, brand and SKUs. */
    Map<String, Object> prod(Map<String, String> r) {
        double min = Double.MAX_VALUE, max = 0;
        long stock = 0;
        List<Map<String, String>> sk = where("sku", "product_id", r.get("product_id"));
        for (Map<String, String> k : sk) {
            min = Math.min(min, dbl(k.get("sales_price")));
            max = Math.max(max, dbl(k.get("sales_price")));
            stock += num(k.get("product_num"), 0);
        }
        Map<String, String> b = find("brand", "brand_id", r.get("product_brand_id"));
        List<String> pics = absList(r.get("product_picture"));
        return m("product_id", r.get("product_id"), "product_no", r.get("product_no"), "product_title", r.get("product_title"),
                "product_brand", b == null ? "" : b.get("brand_name"), "product_brand_id", r.get("product_brand_id"), "is_vip", r.get("is_vip"),
                "product_pricemin", money(sk.isEmpty() ? 0 : min), "product_pricemax", money(max), "product_hits", r.get("product_hits"),
                "product_buy", r.get("product_buy"), "product_virtualnum", r.get("product_buy"), "product_inventory", String.valueOf(stock),
                "product_thumb", pics.isEmpty() ? "" : pics.get(0), "product_picture", pics, "seller_location", r.get("seller_location"),
                "seller_location_id", r.get("seller_location_id"), "variable_id", sk.isEmpty() ? "0" : sk.get(0).get("variable_id"));
    }

    /** Products filtered by what the request names (id: the brand the brand list names), sorted by product_sort (1 sales, 2 price up, 3 newest; newest by default for get_new_week). */
    List<Map<String, String>> products(Map<String, String> p) {
        List<Map<String, String>> out = new ArrayList<>();
        String kw = s(p.get("keyword")), cat = s(p.get("category_id"));
        for (Map<String, String> r : rows("product")) {
            boolean ok = true;
            for (String k : new String[]{"product_style", "product_type", "product_material", "product_space", "product_id"})
                ok &= s(p.get(k)).isEmpty() || s(p.get(k)).equals(r.get(k));
            ok &= s(p.get("brand_id")).isEmpty() || s(p.get("brand_id")).equals(r.get("product_brand_id"));
            ok &= s(p.get("id")).isEmpty() || s(p.get("id")).equals(r.get("product_brand_id"));
            Map<String, String> c = find("category", "category_id", r.get("category_id"));
            ok &= cat.isEmpty() || cat.equals(r.get("category_id")) || (c != null && cat.equals(c.get("parent_id")));
            Map<String, String> b = find("brand", "brand_id", r.get("product_brand_id"));
            ok &= kw.isEmpty() || r.get("product_title").contains(kw) || r.get("product_no").contains(kw) || (b != null && b.get("brand_name").contains(kw))
                    || (c != null && c.get("category_name").contains(kw));
            if (ok) out.add(r);
        }
        String sort = s(p.get("product_sort"));
        if ((sort.isEmpty() || sort.equals("0")) && "get_new_week".equals(p.get("act"))) sort = "3";
        Map<Map<String, String>, Double> price = new HashMap<>();
        for (Map<String, String> r : out) price.put(r, dbl((String) prod(r).get("product_pricemin")));
        switch (sort) {
            case "1": out.sort(Comparator.comparingLong((Map<String, String> r) -> num(r.get("product_buy"), 0)).reversed()); break;
            case "2": out.sort(Comparator.comparingDouble(price::get)); break;
            case "3": out.sort(Comparator.comparingLong((Map<String, String> r) -> num(r.get("product_id"), 0)).reversed()); break;
        }
        return out;
    }

    /** The products the request names; with a type, the brand tab's page of brands instead. */
    Object productSearch(Map<String, String> p) {
        if (p.get("type") != null) return brands(p);
        List<Map<String, String>> all = products(p), pg = page(all, p, PAGE);
        if (pg == null) return err("没有更多数据");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : pg) l.add(prod(r));
        return ok(null, list(all.size(), l));
    }

    /** The brand tab's page (type: the tab's position among Brand/category_option): the brands of that category, each with its products. */
    Object brands(Map<String, String> p) {
        List<Map<String, String>> all = new ArrayList<>(), cats = rows("brandcat");
        int t = (int) num(p.get("type"), -1);
        if (t >= 0 && t < cats.size()) all = where("brand", "brand_category", cats.get(t).get("category_id"));
        List<Map<String, String>> pg = page(all, p, PAGE);
        if (pg == null) return err("没有更多数据");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> b : pg) {
            List<Object> bl = new ArrayList<>();
            for (Map<String, String> r : where("product", "product_brand_id", b.get("brand_id"))) bl.add(prod(r));
            l.add(m("brand_id", b.get("brand_id"), "brand_name", b.get("brand_name"), "brand_logo", abs(b.get("brand_logo")),
                    "product_style", b.get("product_style"), "product_count", String.valueOf(bl.size()), "product_list", bl));
        }
        return ok(null, list(all.size(), l));
    }

    Object categoryIndex() {
        List<Object> l = new ArrayList<>();
        for (Map<String, String> top : where("category", "parent_id", "0")) {
            List<Object> subs = new ArrayList<>();
            for (Map<String, String> sub : where("category", "parent_id", top.get("category_id"))) {
                List<Object> ps = new ArrayList<>();
                for (Map<String, String> r : where("product", "category_id", sub.get("category_id"))) ps.add(prod(r));
                subs.add(m("category_id", sub.get("category_id"), "category_name", sub.get("category_name"), "category_icon", abs(sub.get("category_icon")),
                        "category_mob_bg", abs(sub.get("category_mob_bg")), "category_mob_bgcolor", sub.get("category_mob_bgcolor"), "product_data", ps));
            }
            l.add(m("category_id", top.get("category_id"), "category_name", top.get("category_name"), "sub_data", subs));
        }
        return ok(null, l);
    }

    /** The product page; a view by a known user_id goes into that user's browsing history. */
    Object detail(Map<String, String> p) {
        Map<String, String> r = find("product", "product_id", p.get("product_id"));
        if (r == null) return err("商品不存在");
        r.put("product_hits", String.valueOf(num(r.get("product_hits"), 0) + 1));
        Map<String, String> u = find("user", "user_id", p.get("user_id"));
        if (u != null) {
            rows("histroy").removeIf(h -> h.get("user_id").equals(u.get("user_id")) && h.get("product_id").equals(r.get("product_id")));
            rows("histroy").add(row("histroy_id", nextId("histroy", "histroy_id"), "user_id", u.get("user_id"), "product_id", r.get("product_id"), "create_time", now()));
        }
        Map<String, Object> d = prod(r);
        List<Object> params = new ArrayList<>();
        for (Map<String, String> pa : where("param", "product_id", r.get("product_id"))) params.add(m("title", pa.get("title"), "value", pa.get("value")));
        Map<String, String> sv = rows("service").get(0);
        long buy = num(r.get("product_buy"), 0), stock = num((String) d.get("product_inventory"), 0);
        d.put("product_buy", buy);
        d.put("product_pricemin", dbl((String) d.get("product_pricemin")));
        d.put("product_pricemax", dbl((String) d.get("product_pricemax")));
        d.put("product_selling", r.get("product_selling"));
        d.put("product_mark", "");
        d.put("product_oncemin", "1");
        d.put("product_oncemax", String.valueOf(stock));
        d.put("product_aftersale_tag", r.get("product_aftersale_tag"));
        d.put("product_delivery", r.get("product_delivery"));
        d.put("qrcode_url", baseUrl() + "/index.php?m=Api&c=Product&a=card&product_id=" + r.get("product_id"));
        d.put("is_brandstreet", "0");
        d.put("wuliu_suoming", "物流费用到付");
        d.put("product_content", r.get("product_content"));
        d.put("service_data", m("name", sv.get("name"), "tel", sv.get("tel"), "address", sv.get("address")));
        d.put("product_channel", r.get("product_channel"));
        d.put("sales_id", "2".equals(r.get("product_channel")) ? r.get("product_id") : "0");
        d.put("sales_starttime", r.get("sales_starttime"));
        d.put("sales_endtime", r.get("sales_endtime"));
        d.put("product_speed", (int) (buy + stock == 0 ? 0 : buy * 100 / (buy + stock)));
        d.put("product_detail_picture", absList(r.get("product_detail_picture")));
        d.put("product_pack_picture", absList(r.get("product_pack_picture")));
        d.put("sku_data", skus(r.get("product_id")));
        d.put("parameter_data", params);
        return ok(null, d);
    }

    /** The special offers (product_channel 2), with the numeric fields their bean declares. */
    Object sales(Map<String, String> p) {
        List<Map<String, String>> all = where("product", "product_channel", "2"), pg = page(all, p, PAGE);
        if (pg == null || all.isEmpty()) return err(all.isEmpty() ? "找不到数据" : "没有更多数据");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> r : pg) {
            Map<String, Object> x = prod(r);
            long buy = num(r.get("product_buy"), 0), stock = num((String) x.get("product_inventory"), 0);
            x.put("product_pricemin", dbl((String) x.get("product_pricemin")));
            x.put("product_pricemax", dbl((String) x.get("product_pricemax")));
            x.put("product_orig_pricemin", dbl(r.get("product_orig_pricemin")));
            x.put("product_orig_pricemax", dbl(r.get("product_orig_pricemax")));
            x.put("variable_id", num((String) x.get("variable_id"), 0));
            x.put("product_speed", (int) (buy + stock == 0 ? 0 : buy * 100 / (buy + stock)));
            x.put("sales_id", r.get("product_id"));
            x.put("sales_starttime", r.get("sales_starttime"));
            x.put("sales_endtime", r.get("sales_endtime"));
            l.add(x);
        }
        return ok(null, m("count", String.valueOf(all.size()), "page_size", PAGE, "list", l));
    }

    /** Favourites or history of the user, one page, grouped by day (newest first). */
    Object days(Map<String, String> p, Map<String, String> u, String t, String dayKey) {
        List<Map<String, String>> all = where(t, "user_id", u.get("user_id"));
        java.util.Collections.reverse(all);
        List<Map<String, String>> pg = page(all, p, PAGE);
        if (pg == null) return err("没有更多数据");
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (Map<String, String> r : pg) {
            Map<String, String> pr = find("product", "product_id", r.get("product_id"));
            if (pr == null) continue;
            Map<String, Object> x = prod(pr);
            if (r.containsKey("favorite_id")) x.put("favorite_id", r.get("favorite_id"));
            x.put("histroy_create_time", r.get("create_time"));
            groups.computeIfAbsent(day(r.get("create_time")), k -> new ArrayList<>()).add(x);
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, List<Object>> g : groups.entrySet())
            l.add(m(dayKey, g.getKey(), "product_count", String.valueOf(g.getValue().size()), "product_list", g.getValue()));
        return ok(null, list(all.size(), l));
    }

    // ---------------------------------------------------------------- cart, orders, addresses, coupons

    /** A cart line; product_thumb is an absolute address, or a path for the checkout list (the app puts its image host before it). */
    Map<String, Object> cartRow(Map<String, String> c, String number, boolean path) {
        Map<String, String> k = find("sku", "variable_id", c.get("product_variable_id"));
        Map<String, String> pr = find("product", "product_id", k.get("product_id"));
        double price = dbl(k.get("sales_price"));
        String thumb = s(k.get("variable_thumb")).isEmpty() ? pr.get("product_picture").split(",")[0] : k.get("variable_thumb");
        return m("cart_id", c.get("cart_id"), "product_id", pr.get("product_id"), "product_variable_id", k.get("variable_id"),
                "order_number", number, "order_price", money(price), "order_money", money(price * num(number, 0)), "order_remark", s(c.get("order_remark")),
                "product_thumb", path ? thumb : abs(thumb), "product_variable", k.get("product_size"), "product_no", pr.get("product_no"),
                "product_title", pr.get("product_title"), "seller_location", pr.get("seller_location"), "product_num", k.get("product_num"));
    }

    Object submitCart(Map<String, String> p, Map<String, String> u) {
        if (!"1".equals(u.get("user_authentication"))) return err("请先进行店铺认证");
        List<Map<String, String>> lines = jsonRows(p.get("cart_data"));
        if (lines.isEmpty()) return err("参数错误");
        int added = 0;
        for (int pass = 0; pass < 2; pass++) // check every line first, then change the cart
            for (Map<String, String> l : lines) {
                long n = num(l.get("product_number"), -1);
                Map<String, String> sku = find("sku", "variable_id", s(l.get("variable_id")));
                if (sku == null || n < 0) return err("商品规格不存在");
                if (n == 0) continue;
                Map<String, String> have = null;
                for (Map<String, String> c : where("cart", "user_id", u.get("user_id")))
                    if (c.get("product_variable_id").equals(sku.get("variable_id"))) have = c;
                long total = n + (have == null ? 0 : num(have.get("order_number"), 0));
                if (total > num(sku.get("product_num"), 0)) return err("库存不足：" + sku.get("product_size"));
                if (pass == 0) continue;
                added++;
                if (have != null) {
                    have.put("order_number", String.valueOf(total));
                    have.put("order_remark", s(l.get("order_remark")));
                } else rows("cart").add(row("cart_id", nextId("cart", "cart_id"), "user_id", u.get("user_id"), "product_variable_id", sku.get("variable_id"),
                        "order_number", String.valueOf(n), "order_remark", s(l.get("order_remark"))));
            }
        return added == 0 ? err("请选择商品数量") : ok("添加成功", m("count", String.valueOf(where("cart", "user_id", u.get("user_id")).size())));
    }

    /**
     * to_settlement (preview) and submit_order (makes an unpaid order of the cart lines and takes them out of the cart;
     * the same lines sent again while that order is unpaid answer with that order).
     */
    Object settle(Map<String, String> p, Map<String, String> u, boolean submit) {
        List<Map<String, String>> lines = jsonRows(p.get("cart_data"));
        if (lines.isEmpty()) return err("请选择要结算的商品");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, String>> carts = new ArrayList<>();
        double total = 0;
        for (Map<String, String> l : lines) {
            Map<String, String> c = own("cart", "cart_id", s(l.get("cart_id")), u);
            long n = num(l.get("product_number"), 0);
            if (c == null) { // the same lines again (pay tapped again after a failed payment): their unpaid order
                Map<String, String> it = submit ? find("orderitem", "cart_id", s(l.get("cart_id"))) : null;
                Map<String, String> o = it == null ? null : own("order", "order_id", it.get("order_id"), u);
                if (o != null && "15".equals(o.get("order_status"))) return ok("下单成功", m("order_id", o.get("order_id"), "order_money", o.get("order_money")));
                return err("购物车中没有该商品");
            }
            Map<String, String> sku = find("sku", "variable_id", c.get("product_variable_id"));
            if (n <= 0 || n > num(sku.get("product_num"), 0)) return err("库存不足：" + sku.get("product_size"));
            Map<String, Object> x = cartRow(c, String.valueOf(n), true);
            total += dbl((String) x.get("order_money"));
            list.add(x);
            carts.add(c);
        }
        double balance = dbl(u.get("balance"));
        if (!submit) {
            Map<String, String> def = null;
            for (Map<String, String> a : where("consignee", "user_id", u.get("user_id"))) if (def == null || "1".equals(a.get("consignee_default"))) def = a;
            List<Object> coupons = new ArrayList<>();
            for (Map<String, String> mc : where("mycoupon", "user_id", u.get("user_id"))) {
                Map<String, Object> c = coupon(mc);
                if ("未使用".equals(c.get("coupon_status")) && dbl((String) c.get("coupon_use_quota")) <= total) coupons.add(c);
            }
            return ok(null, m("default_address", def == null ? null : address(def), "coupon_data", coupons, "order_total_money", money(total),
                    "order_balance", balance > 0 ? money(balance) : "0", "order_discount", "0.00", "list", list));
        }
        Map<String, String> addr = own("consignee", "consignee_id", p.get("consignee_id"), u);
        if (addr == null) return err("请选择收货地址");
        String pay = s(p.get("order_payment"));
        if (!pay.contains("wxpay") && !pay.contains("alipay")) return err("请选择支付方式");
        double used = pay.contains("balance") ? Math.min(balance, total) : 0;
        u.put("balance", money(balance - used));
        String id = String.valueOf(Math.max(1000, num(nextId("order", "order_id"), 0)));
        rows("order").add(row("order_id", id, "user_id", u.get("user_id"), "order_status", "15", "order_create_time", now(), "order_pay_time", "",
                "order_total_money", money(total), "order_discount", "0.00", "order_balance", money(used), "order_money", money(total - used),
                "order_payment", pay, "order_remark", s(p.get("order_remark")), "consignee_id", addr.get("consignee_id")));
        for (Map<String, Object> x : list) {
            rows("orderitem").add(row("order_info_id", nextId("orderitem", "order_info_id"), "order_id", id, "cart_id", (String) x.get("cart_id"), "product_variable_id", (String) x.get("product_variable_id"),
                    "order_number", (String) x.get("order_number"), "order_price", (String) x.get("order_price"), "order_money", (String) x.get("order_money"),
                    "order_remark", (String) x.get("order_remark")));
            Map<String, String> sku = find("sku", "variable_id", (String) x.get("product_variable_id"));
            sku.put("product_num", String.valueOf(num(sku.get("product_num"), 0) - num((String) x.get("order_number"), 0)));
        }
        rows("cart").removeAll(carts);
        return ok("下单成功", m("order_id", id, "order_money", money(total - used)));
    }

    Map<String, Object> item(Map<String, String> i, Map<String, String> o) {
        if (i == null) return m();
        Map<String, String> k = find("sku", "variable_id", i.get("product_variable_id"));
        Map<String, String> pr = find("product", "product_id", k.get("product_id"));
        Map<String, String> b = find("brand", "brand_id", pr.get("product_brand_id"));
        return m("order_info_id", i.get("order_info_id"), "order_id", i.get("order_id"), "product_id", pr.get("product_id"), "order_title", pr.get("product_title"),
                "order_price", i.get("order_price"), "order_number", i.get("order_number"), "order_money", i.get("order_money"),
                "product_thumb", abs(s(k.get("variable_thumb")).isEmpty() ? pr.get("product_picture").split(",")[0] : k.get("variable_thumb")),
                "product_variable_id", i.get("product_variable_id"), "product_variable", k.get("product_size"), "order_remark", s(i.get("order_remark")),
                "product_size", k.get("product_size"), "product_no", pr.get("product_no"), "product_brand", b == null ? "" : b.get("brand_name"),
                "product_brand_id", pr.get("product_brand_id"), "seller_location", pr.get("seller_location"),
                "order_status_name", o == null ? "" : status(o.get("order_status")));
    }

    List<Map<String, Object>> items(Map<String, String> o) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, String> i : where("orderitem", "order_id", o.get("order_id"))) l.add(item(i, o));
        return l;
    }

    /** Order list by order_status (0 or none = all) and page, or search by keyword (order id or product title). */
    Object orders(Map<String, String> p, Map<String, String> u) {
        String st = s(p.get("order_status")), kw = s(p.get("keyword"));
        List<Map<String, String>> all = new ArrayList<>();
        for (Map<String, String> o : where("order", "user_id", u.get("user_id"))) {
            boolean hit = p.containsKey("keyword") ? o.get("order_id").equals(kw) : st.isEmpty() || st.equals("0") || st.equals(o.get("order_status"));
            if (p.containsKey("keyword") && !hit && !kw.isEmpty())
                for (Map<String, Object> i : items(o)) hit |= ((String) i.get("order_title")).contains(kw);
            if (hit) all.add(o);
        }
        all.sort(Comparator.comparingLong((Map<String, String> o) -> num(o.get("order_create_time"), 0)).reversed());
        List<Map<String, String>> pg = p.containsKey("keyword") ? all : page(all, p, PAGE);
        if (pg == null) return err("没有更多数据");
        List<Object> l = new ArrayList<>();
        for (Map<String, String> o : pg)
            l.add(m("order_id", o.get("order_id"), "order_create_time", o.get("order_create_time"), "order_pay_time", o.get("order_pay_time"),
                    "order_status", o.get("order_status"), "order_status_name", status(o.get("order_status")), "order_total_money", o.get("order_total_money"),
                    "order_discount", o.get("order_discount"), "order_balance", o.get("order_balance"), "order_money", o.get("order_money"),
                    "order_payment", o.get("order_payment"), "order_remark", o.get("order_remark"), "order_product", items(o)));
        return ok(null, list(all.size(), l));
    }

    Map<String, Object> address(Map<String, String> a) {
        Map<String, Object> x = new LinkedHashMap<>(a);
        x.remove("user_id");
        return x;
    }

    /**
     * Add or change an address (for the address form's save): POST c=Consignee with a=add, or a=update and
     * consignee_id; access_token, user_code, consignee_name, consignee_mobile, consignee_province,
     * consignee_city, consignee_county (area codes), consignee_address, consignee_wuliu (logistics),
     * consignee_default ("1" makes it the default). Answers {"error":0,"msg":..,"data":{"consignee_id":..}}.
     */
    Object saveAddress(Map<String, String> p, Map<String, String> u) {
        Map<String, String> a = null;
        if ("update".equals(p.get("a"))) {
            a = own("consignee", "consignee_id", p.get("consignee_id"), u);
            if (a == null) return err("地址不存在");
        } else if (where("consignee", "user_id", u.get("user_id")).size() >= 20) return err("最多可以创建20个收货地址");
        String[] keys = {"consignee_name", "consignee_mobile", "consignee_province", "consignee_city", "consignee_county", "consignee_address", "consignee_wuliu", "consignee_default"};
        if (a == null) {
            if (s(p.get("consignee_name")).isEmpty() || s(p.get("consignee_address")).isEmpty()) return err("请填写收货人和详细地址");
            if (!s(p.get("consignee_mobile")).matches("1\\d{10}")) return err("请输入正确的手机号");
            boolean first = where("consignee", "user_id", u.get("user_id")).isEmpty();
            a = row("consignee_id", nextId("consignee", "consignee_id"), "user_id", u.get("user_id"));
            for (String k : keys) a.put(k, s(p.get(k)));
            if (first) a.put("consignee_default", "1");
            rows("consignee").add(a);
        } else for (String k : keys) if (p.get(k) != null) a.put(k, s(p.get(k)));
        if ("1".equals(a.get("consignee_default")))
            for (Map<String, String> o : where("consignee", "user_id", u.get("user_id"))) if (o != a) o.put("consignee_default", "0");
        return ok("保存成功", m("consignee_id", a.get("consignee_id")));
    }

    Map<String, Object> coupon(Map<String, String> mc) {
        Map<String, String> c = find("coupon", "coupon_mid", mc.get("coupon_mid"));
        boolean used = "1".equals(mc.get("coupon_use")), expired = num(c.get("coupon_end_time"), 0) < num(now(), 0);
        return m("coupon_mid", c.get("coupon_mid"), "coupon_name", c.get("coupon_name"), "coupon_money", c.get("coupon_money"),
                "coupon_num", c.get("coupon_num"), "coupon_start_time", c.get("coupon_start_time"), "coupon_end_time", c.get("coupon_end_time"),
                "coupon_use_num", used ? "1" : "0", "coupon_use_money", used ? c.get("coupon_money") : "0", "coupon_use", mc.get("coupon_use"),
                "coupon_use_quota", c.get("coupon_use_quota"), "coupon_pictrue", abs(c.get("coupon_pictrue")),
                "coupon_status", used ? "已使用" : expired ? "已过期" : "未使用");
    }
}
