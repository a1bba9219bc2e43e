/*
 * Requests go from handle to api. handle merges the JSON or multipart body and the URL query into
 * one parameter object, with query values replacing body fields of the same name, and looks up the
 * caller by the token header. api then switches on the path. A null from api means no endpoint
 * matched, and handle falls back to uploaded avatars, then generated images, then 404. Every
 * change (logins, new users, passwords, profile edits, read marks, coupon claims) is made in place
 * on the parsed data object or the token, upload and distribution fields, so it lasts only while
 * the server runs.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shop back end (shop API at AppConfig.baseUrl, IM side at baseUrl + "im/"):
 * a small working HTTP server on 127.0.0.1 that answers every endpoint the app's services call,
 * from stubs/server/stub/shop-data.json (system property shop.data overrides the path), with
 * paging, filtering, login/register/reset, read marks and coupons kept in memory.
 * Answers are {"code":200,"message":"成功","body":...}, {"code":-1,"message":...}, or code 999 when
 * the request header "token" names no logged-in user. GET of an image path the data names
 * answers a solid-colour PNG; uploaded avatars are served back. Requests are handled one at a
 * time on the HttpServer's own thread, so the state needs no locking.
 */
public class ShopServer implements HttpHandler {
    static final Gson GSON = new Gson();
    static final Set<String> PRIVATE = new HashSet<>(Arrays.asList("password", "imToken", "doneSteps", "readNotices"));
    static final Set<String> NEED_USER = new HashSet<>(Arrays.asList("/api/mine/user/info", "/api/mine/userInfo/update",
            "/api/mdedicalProgress/progress/selectMdedicalProgress", "/api/notification/query/getNotification",
            "/api/notification/query/addNotificationRecord", "/api/notification/query/operation",
            "/im/Im/getIdentity", "/im/Im/distribute"));

    final HttpServer server;
    final JsonObject data;
    final Map<String, String> tokens = new HashMap<>(); // token -> 手机号
    final Map<String, byte[]> uploads = new HashMap<>(); // upload/avatar_<id>.png -> 文件内容
    final Set<String> images = new HashSet<>();
    final JsonArray distributions = new JsonArray();

    ShopServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        collectImages(data);
    }

    public static ShopServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            String file = System.getProperty("shop.data", "stubs/server/stub/shop-data.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ShopServer shop = new ShopServer(server, data);
            server.createContext("/", shop);
            server.start();
            return shop;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        // 原样的请求路径（"//api/..." 经 URI 解析会把 api 当成主机名），合并重复的斜杠
        String path = ex.getRequestURI().toString().split("[?#]")[0].replaceAll("/+", "/");
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        JsonObject user = userBy("telephone", tokens.get(ex.getRequestHeaders().getFirst("token")));
        JsonObject answer;
        try {
            JsonObject p = new JsonObject();
            byte[] file = null;
            if (type != null && type.startsWith("application/json") && raw.length > 0) {
                p = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            } else if (type != null && type.startsWith("multipart/form-data")) {
                file = multipart(type.substring(type.indexOf("boundary=") + 9), raw, p);
            }
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int i = pair.indexOf('=');
                    p.addProperty(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                            i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            answer = NEED_USER.contains(path) && user == null ? result(999, "登录已失效，请重新登录", null) : api(path, p, user, file);
        } catch (RuntimeException e) {
            answer = err("请求参数错误");
        }
        String name = path.substring(1);
        if (answer != null) {
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else if (uploads.containsKey(name)) {
            send(ex, 200, "image/png", uploads.get(name));
        } else if (images.contains(name)) {
            send(ex, 200, "image/png", png(name));
        } else {
            send(ex, 404, null, null);
        }
    }

    JsonObject api(String path, JsonObject p, JsonObject user, byte[] file) {
        switch (path) {
            case "/api/application/query/list":
                return ok(page(list("apps", e -> true), p, 20));
            case "/api/course/type/list":
                return ok(array(list("courseTypes", e -> true)));
            case "/api/course/info/list":
                return ok(array(list("courseInfos", e -> n(e, "typeId", 0) == n(p, "pageIndex", 0))));
            case "/api/home/goodsCategory/list":
                return ok(array(list("categories", e -> true)));
            case "/api/home/banner/list":
                return ok(array(list("banners", e -> n(e, "type", 0) == n(p, "type", 0))));
            case "/api/mdedicalProgress/progress/selectMdedicalProgress": {
                JsonArray steps = new JsonArray();
                JsonArray names = data.getAsJsonArray("progressSteps");
                for (int i = 0; i < names.size(); i++) {
                    JsonObject step = new JsonObject();
                    step.add("stepName", names.get(i));
                    step.addProperty("processType", i < n(user, "doneSteps", 0) ? "2" : "1");
                    steps.add(step);
                }
                return ok(steps);
            }
            case "/api/home/config/list": {
                // the video address is absolute, so it names this server
                JsonObject config = data.getAsJsonObject("config").deepCopy();
                JsonObject video = new JsonObject();
                video.addProperty("dictionaryValue", baseUrl() + "video/promo.mp4");
                config.add("videoUrl", video);
                return ok(config);
            }
            case "/Api/Tools/GetTools":
                return ok(array(list("tools", e -> true)));
            case "/api/mine/tool/list":
                return ok(page(list("menus", e -> true), p, 20));
            case "/api/mine/keyword/list":
                return ok(page(list("keywords", e -> contains(s(e, "name"), s(p, "keyword"))), p, 15));
            case "/api/goodsSupply/filterConfig/list":
                return ok(array(list("orderTypes", e -> true)));
            case "/api/home/goodsRecommend/list":
                return ok(page(goods(list("goods", e -> e.get("recommend").getAsBoolean() && contains(s(e, "goodsName"), s(p, "keyWords")))), p, 10));
            case "/api/goodsSupply/info/list": {
                int category = n(p, "categoryId", 0);
                List<JsonObject> found = list("goods", e -> (category == 0 || n(e, "categoryId", 0) == category) && contains(s(e, "goodsName"), s(p, "keyWords")));
                JsonObject order = data.getAsJsonArray("orderTypes").get(n(p, "orderType", 0)).getAsJsonObject();
                String field = empty(s(p, "orderFieldValue")) ? s(order, "field") : s(p, "orderFieldValue");
                if (field != null) {
                    Comparator<JsonObject> by = (a, b) -> a.get(field).getAsJsonPrimitive().isNumber()
                            ? Double.compare(a.get(field).getAsDouble(), b.get(field).getAsDouble()) : s(a, field).compareTo(s(b, field));
                    found.sort(order.get("asc").getAsBoolean() ? by : by.reversed());
                }
                return ok(page(goods(found), p, 10));
            }
            case "/api/home/goods/details":
            case "/api/home/goodsColor/list":
            case "/api/home/goodsComment/list": {
                int id = path.endsWith("Comment/list") ? n(p, "goodsId", 0) : n(p, "id", 0);
                List<JsonObject> found = list("goods", e -> n(e, "id", 0) == id);
                if (found.isEmpty()) return err("商品不存在");
                if (path.endsWith("details")) return ok(goods(found).get(0));
                if (path.endsWith("Color/list")) return ok(found.get(0).get("colors"));
                List<JsonObject> comments = new ArrayList<>();
                found.get(0).getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
                return ok(page(comments, p, 10));
            }
            case "/api/notification/query/getNotification":
                return ok(page(notices(user, n(p, "type", 0)), p, 10));
            case "/api/notification/query/operation":
                return ok(count(notices(user, 0).stream().filter(e -> n(e, "status", 0) == 0).count()));
            case "/api/notification/query/addNotificationRecord": {
                int id = n(p, "id", 0);
                List<JsonObject> marked = list("notices", e -> id == 0 || n(e, "id", 0) == id);
                if (marked.isEmpty()) return err("通知不存在");
                JsonArray read = user.getAsJsonArray("readNotices");
                for (JsonObject notice : marked) {
                    if (!read.contains(notice.get("id"))) read.add(notice.get("id"));
                }
                return ok(new JsonPrimitive("已读"));
            }
            case "/im/historyMsg/openApi/customerSee/list":
                return ok(page(list("customerMessages", e -> s(e, "appUserId").equals(s(p, "appUserId"))
                        && (n(p, "type", 0) == 0 || n(e, "type", 0) == n(p, "type", 0)) && contains(s(e, "content"), s(p, "content"))), p, 20));
            case "/api/access/user/login": {
                JsonObject found = userBy("telephone", s(p, "telephone"));
                if (found == null || !s(found, "password").equals(s(p, "smsCode"))) return err("手机号或密码错误");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, s(found, "telephone"));
                JsonObject out = publicUser(found);
                out.addProperty("token", token);
                return ok(out);
            }
            case "/api/access/numberAuthentication/login":
                return err("暂不支持本机号码一键登录");
            case "/Api/User/IsPhoneRegist":
                return userBy("telephone", s(p, "phone")) == null ? ok(null) : err("该手机号已注册");
            case "/Api/User/Regist": {
                if (empty(s(p, "telephone"))) return err("请输入手机号");
                if (userBy("telephone", s(p, "telephone")) != null) return err("该手机号已注册");
                if (empty(s(p, "smsCode"))) return err("请输入验证码");
                int id = 0;
                for (JsonElement e : data.getAsJsonArray("users")) id = Math.max(id, n(e.getAsJsonObject(), "id", 0));
                JsonObject added = new JsonObject();
                added.addProperty("id", id + 1);
                added.addProperty("telephone", s(p, "telephone"));
                added.addProperty("password", s(p, "password"));
                added.addProperty("userName", s(p, "telephone"));
                added.addProperty("avatar", "images/avatar/default.png");
                added.addProperty("regiAddre", "");
                added.addProperty("isApprove", 0);
                added.addProperty("openStatus", 0);
                added.addProperty("versionStatus", 0);
                added.addProperty("imToken", "im-" + UUID.randomUUID().toString().substring(0, 8));
                added.addProperty("doneSteps", 1);
                added.add("readNotices", new JsonArray());
                data.getAsJsonArray("users").add(added);
                return ok(publicUser(added));
            }
            case "/Api/User/UpdatePwd": {
                JsonObject found = userBy("telephone", s(p, "telephone"));
                if (found == null) return err("该手机号未注册");
                if (empty(s(p, "smsCode"))) return err("请输入验证码");
                found.addProperty("password", s(p, "password"));
                return ok(null);
            }
            case "/api/mine/user/info":
                return ok(publicUser(user));
            case "/api/mine/userInfo/update": {
                JsonObject info = JsonParser.parseString(s(p, "userInfo")).getAsJsonObject();
                for (String key : Arrays.asList("userName", "regiAddre")) {
                    if (s(info, key) != null) user.addProperty(key, s(info, key));
                }
                return ok(publicUser(user));
            }
            case "/api/mine/user/uploadAvatar": {
                JsonObject found = userBy("id", s(p, "userId"));
                if (found == null) return err("用户不存在");
                if (file == null) return err("请选择头像文件");
                String name = "upload/avatar_" + s(found, "id") + ".png";
                uploads.put(name, file);
                found.addProperty("avatar", name);
                JsonObject body = new JsonObject();
                body.addProperty("uploadResult", true);
                body.addProperty("avatarUrlSuffix", name);
                return ok(body);
            }
            case "/im/imCoupon/receive/coupon": {
                String phone = s(p, "telephone"), key = s(p, "couponKey");
                if (empty(key)) {
                    List<JsonObject> mine = list("coupons", e -> phone != null && phone.equals(s(e, "telephone")));
                    return mine.isEmpty() ? err("暂无优惠券") : ok(mine.get(0));
                }
                List<JsonObject> found = list("coupons", e -> key.equals(s(e, "couponKey")));
                if (found.isEmpty()) return err("优惠券码无效");
                JsonObject coupon = found.get(0);
                if (s(coupon, "telephone") != null && !s(coupon, "telephone").equals(phone)) return err("优惠券已被领取");
                coupon.addProperty("telephone", phone);
                return ok(coupon);
            }
            case "/im/Im/getIdentity":
                return ok(user.get("imToken"));
            case "/im/Im/distribute": {
                if (userBy("id", s(p, "rootId")) == null) return err("推荐人不存在");
                distributions.add(p);
                return ok(new JsonPrimitive(String.valueOf(distributions.size())));
            }
            default:
                return null;
        }
    }

    // 数据列表中满足条件的项（原对象，可修改）
    List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            if (filter.test(e.getAsJsonObject())) found.add(e.getAsJsonObject());
        }
        return found;
    }

    // 按 pageIndex（从 1 开始）/ pageSize 分页，超出末页为空列表
    static JsonObject page(List<JsonObject> all, JsonObject p, int defaultSize) {
        int size = n(p, "pageSize", defaultSize), from = (Math.max(n(p, "pageIndex", 1), 1) - 1) * size;
        JsonObject body = new JsonObject();
        body.add("list", array(from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size))));
        body.addProperty("totalRecords", all.size());
        return body;
    }

    // 商品对外的样子：去掉颜色和评论
    static List<JsonObject> goods(List<JsonObject> found) {
        return found.stream().map(e -> {
            JsonObject out = e.deepCopy();
            out.remove("colors");
            out.remove("comments");
            return out;
        }).collect(Collectors.toList());
    }

    // 通知按时间倒序，带上该用户的已读状态
    List<JsonObject> notices(JsonObject user, int type) {
        List<JsonObject> found = list("notices", e -> type == 0 || n(e, "type", 0) == type).stream().map(e -> {
            JsonObject out = e.deepCopy();
            out.addProperty("status", user.getAsJsonArray("readNotices").contains(e.get("id")) ? 1 : 0);
            return out;
        }).collect(Collectors.toList());
        found.sort(Comparator.comparing((JsonObject e) -> s(e, "createDate")).reversed());
        return found;
    }

    JsonObject userBy(String key, String value) {
        List<JsonObject> found = value == null ? new ArrayList<>() : list("users", e -> value.equals(s(e, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    static JsonObject publicUser(JsonObject user) {
        JsonObject out = user.deepCopy();
        PRIVATE.forEach(out::remove);
        return out;
    }

    static JsonObject count(long count) {
        JsonObject body = new JsonObject();
        body.addProperty("count", count);
        return body;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    static JsonObject ok(JsonElement body) {
        return result(200, "成功", body);
    }

    static JsonObject err(String message) {
        return result(-1, message, null);
    }

    static JsonObject result(int code, String message, JsonElement body) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        if (body != null) out.add("body", body);
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String key, int def) {
        String v = s(o, key);
        return empty(v) ? def : Integer.parseInt(v);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static boolean contains(String text, String part) {
        return empty(part) || text.contains(part);
    }

    // multipart/form-data：文本字段放进 p，返回名为 file 的文件内容
    static byte[] multipart(String boundary, byte[] raw, JsonObject p) {
        byte[] file = null;
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n"), at = part.indexOf("name=\"");
            if (head < 0 || at < 0) continue;
            String name = part.substring(at + 6, part.indexOf('"', at + 6));
            byte[] value = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (name.equals("file")) file = value;
            else p.addProperty(name, new String(value, StandardCharsets.UTF_8));
        }
        return file;
    }

    // 数据里出现的图片路径
    void collectImages(JsonElement e) {
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> collectImages(en.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(this::collectImages);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[\\w/.-]+\\.(png|jpg|jpeg|gif|webp)")) images.add(e.getAsString());
    }

    // 每个路径一种纯色的占位 PNG
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) ex.getResponseBody().write(bytes);
        ex.close();
    }
}
