// Stand-in for the freight platform's API server: answers the app's requests on localhost from in-memory state
// seeded from stubs/server/seed.json, and serves the plain pages under stubs/server/pages. Paths are relative to the
// project root. SMS codes are only printed to the log and kept for lastSmsCode.
package com.pelletia.cn.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\""), FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Map<String, String[]> areas = new HashMap<>();
    private static final Map<String, String[]> sms = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final Set<String> verified = new HashSet<>();
    private static final Map<String, Map<String, String>> uploads = new HashMap<>();
    private static HttpServer server;
    private static JsonObject db;
    private static int seq;
    /** While set, every API call is answered 503, as by a server that can't be reached; reset clears it. */
    public static volatile boolean down;

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) {
        start(8089);
    }

    /** Once per JVM: a copy of this class from another class loader (a test sandbox) takes the running server over. */
    public static synchronized void start(int port) {
        if (server != null) return;
        reset();
        String key = ApiServer.class.getName() + ":" + port;
        server = (HttpServer) System.getProperties().get(key);
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.start();
            System.getProperties().put(key, server);
            System.out.println("ApiServer on http://localhost:" + port + "/");
        } else {
            server.removeContext("/");
        }
        server.createContext("/", ApiServer::serve);
    }

    public static synchronized void reset() {
        db = parse("stubs/server/seed.json").getAsJsonObject();
        if (areas.isEmpty()) {
            for (JsonElement p : parse("src/main/res/raw/area.json").getAsJsonArray())
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cities"))
                    for (JsonElement t : c.getAsJsonObject().getAsJsonArray("counties"))
                        areas.put(s(t, "areaId"), new String[]{s(p, "areaName"), s(c, "areaName"), s(t, "areaName")});
        }
        sms.clear();
        codes.clear();
        verified.clear();
        uploads.clear();
        seq = 1000;
        down = false;
    }

    public static synchronized String lastSmsCode(String phone) {
        return codes.get(phone);
    }

    /** Part name → file name of the files the last call of this upload method carried. */
    public static synchronized Map<String, String> lastUpload(String method) {
        return uploads.get(method);
    }

    /** A stored field of the account with this phone (e.g. registerid, work, realnameAuth), null if none. */
    public static synchronized String userField(String phone, String field) {
        JsonObject u = find(arr("users"), "username", phone);
        return u == null ? null : s(u, field);
    }

    private static JsonElement parse(String path) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(path)), UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        int status = 200;
        byte[] out;
        if ("GET".equals(ex.getRequestMethod())) {
            Path file = Paths.get("stubs/server/pages", path);
            if (Files.isRegularFile(file)) {
                out = Files.readAllBytes(file);
                type = "text/html; charset=utf-8";
            } else {
                out = "Not Found".getBytes(UTF_8);
                status = 404;
            }
            System.out.println("GET " + path + " -> " + status);
        } else if (down) {
            out = "Service Unavailable".getBytes(UTF_8);
            status = 503;
        } else {
            out = new Gson().toJson(api(path.substring(1), ex)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonObject api(String name, HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>(), files = new LinkedHashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        boolean multipart = contentType.startsWith("multipart/");
        if (multipart) {
            String all = new String(body.toByteArray(), ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + contentType.substring(contentType.indexOf("boundary=") + 9)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher n = NAME.matcher(part), f = FILE.matcher(part);
                if (head < 0 || !n.find()) continue;
                if (f.find() && f.start() < head) files.put(n.group(1), f.group(1));
                else fields.put(n.group(1), new String(part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1), UTF_8));
            }
        } else {
            form(new String(body.toByteArray(), UTF_8), fields);
        }
        form(ex.getRequestURI().getRawQuery(), fields);
        String data = fields.get("data"), json = "{}";
        JsonObject reply = new JsonObject();
        synchronized (ApiServer.class) {
            if (multipart) uploads.put(name, files);
            try {
                if (data != null) json = new String(Base64.getDecoder().decode(data.replace(' ', '+')), UTF_8);
                JsonElement result = handle(name, JsonParser.parseString(json).getAsJsonObject(), files);
                reply.addProperty("result", 200);
                reply.addProperty("message", "成功");
                reply.add("data", result);
            } catch (Fail e) {
                reply.addProperty("result", e.code);
                reply.addProperty("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("result", 500);
                reply.addProperty("message", "服务器错误：" + e);
            }
        }
        System.out.println("POST " + name + " " + json + (multipart ? " files " + files : "") + " -> "
                + reply.get("result") + " " + reply.get("message").getAsString());
        return reply;
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static JsonElement handle(String name, JsonObject r, Map<String, String> files) {
        String uid = s(r, "userid");
        switch (name) {
            case "checkRegister":
                if (find(arr("users"), "username", s(r, "username")) == null) throw new Fail(201, "该手机号未注册");
                return null;
            case "sendSms": {
                String phone = s(r, "username");
                check(phone != null && phone.matches("^1[3-9]\\d{9}$"), "请输入正确的手机号");
                String smsid = next(), code = String.format("%06d", new Random().nextInt(1000000));
                sms.put(smsid, new String[]{phone, code});
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": 验证码 " + code);
                JsonObject o = new JsonObject();
                o.addProperty("smsid", smsid);
                return o;
            }
            case "checkSmscode":
                verified.add(code(r));
                return null;
            case "changePhone": {
                JsonObject u = user(uid);
                check(find(arr("users"), "username", s(r, "username")) == null, "该手机号已注册");
                check(code(r).equals(s(r, "username")), "验证码错误");
                u.add("username", r.get("username"));
                return null;
            }
            case "register": {
                String phone = s(r, "username");
                check(find(arr("users"), "username", phone) == null, "该手机号已注册");
                String password = newPassword(r);
                check(verified.remove(phone), "请先验证手机号");
                JsonObject u = JsonParser.parseString("{nickname:'',headimage:'',realnameAuth:'no',driverLicenseAuth:'no',"
                        + "work:'yes',voiceNotification:'yes',registerid:'',deleted:[]}").getAsJsonObject();
                u.addProperty("userid", next());
                u.addProperty("username", phone);
                u.addProperty("password", password);
                arr("users").add(u);
                return userInfo(u);
            }
            case "login": {
                JsonObject u = need(find(arr("users"), "username", s(r, "username")), "该手机号未注册");
                check(s(u, "password").equals(s(r, "password")), "密码错误");
                return userInfo(u);
            }
            case "forgetPassword": {
                JsonObject u = need(find(arr("users"), "username", s(r, "username")), "该手机号未注册");
                String password = newPassword(r);
                check(verified.remove(s(u, "username")), "请先验证手机号");
                u.addProperty("password", password);
                return null;
            }
            case "changePassword": {
                JsonObject u = user(uid);
                check(s(u, "password").equals(s(r, "password")), "原密码错误");
                u.addProperty("password", newPassword(r));
                return null;
            }
            case "reqUserInfo":
                return userInfo(user(uid));
            case "submitUser": {
                JsonObject u = user(uid);
                for (String k : new String[]{"nickname", "work", "voiceNotification"}) if (r.has(k)) u.add(k, r.get(k));
                if (files.containsKey("headimage")) u.addProperty("headimage", "/upload/" + files.get("headimage"));
                return userInfo(u);
            }
            case "setPushInfo":
                user(uid).addProperty("registerid", "empty".equals(s(r, "registerid")) ? "" : s(r, "registerid"));
                return null;
            case "realnameAuth":
                check(!empty(s(r, "name")) && !empty(s(r, "idcardnum")), "信息不完整");
                auth(user(uid), r, files, "realnameAuth", "idcardfrontside", "idcardbackside");
                return null;
            case "submitDiving":
                auth(user(uid), r, files, "driverLicenseAuth", "driverlicensefrontside", "driverlicensebackside");
                return null;
            case "reqOrderList": {
                JsonObject u = user(uid);
                String status = s(r, "status"), origin = s(r, "origin"), destination = s(r, "destination");
                boolean mine = "myorder".equals(s(r, "type"));
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    String st = s(o, "status");
                    boolean show = mine ? uid.equals(s(o, "userid")) && ("finish".equals(status) ? st.equals("finish")
                            : !"unfinish".equals(status) || !st.equals("finish"))
                            : st.equals("init") && (empty(s(o, "assign")) || uid.equals(s(o, "assign")))
                            && !u.getAsJsonArray("deleted").contains(o.get("orderid"))
                            && (empty(origin) || origin.equals(s(o, "origin"))) && (empty(destination) || destination.equals(end(o)));
                    if (show) list.add(row(o, uid));
                }
                return page(list, r);
            }
            case "deleteOrder":
                order(r);
                user(uid).getAsJsonArray("deleted").add(r.get("orderid"));
                return null;
            case "reqOrderDetail": {
                JsonObject o = order(r);
                check(empty(uid) || uid.equals(s(o, "userid")), "该订单不属于您");
                return detail(o);
            }
            case "operate":
                return operate(order(r), r, uid);
            case "carList":
                return owned("cars", uid);
            case "submitCar": {
                JsonObject u = user(uid), c = new JsonObject();
                check(!empty(s(r, "number")) && files.keySet().containsAll(Arrays.asList("driveLicenceFront", "driveLicenceBack", "images")), "信息不完整");
                c.addProperty("carid", next());
                c.addProperty("userid", uid);
                carFields(c, r, files);
                check(c.has("carType") && c.has("carLength") && c.has("ratedLoad"), "信息不完整");
                arr("cars").add(c);
                return userInfo(u);
            }
            case "updateCar": {
                JsonObject c = car(r, uid);
                check(!"wait".equals(s(c, "status")), "待审核，无法编辑");
                check(!"order".equals(s(c, "status")), "当前车辆为接单车辆，无法编辑");
                carFields(c, r, files);
                return userInfo(user(uid));
            }
            case "deleteCar": {
                JsonObject c = car(r, uid);
                check(!"order".equals(s(c, "status")), "当前车辆为接单车辆，无法删除");
                arr("cars").remove(c);
                return null;
            }
            case "order": {
                JsonObject c = car(r, uid);
                check(!"order".equals(s(c, "status")), "当前车辆已是接单车辆");
                check(!"wait".equals(s(c, "status")), "车辆审核中，无法设为接单车辆");
                check("rest".equals(s(c, "status")), "车辆未通过审核，无法设为接单车辆");
                for (JsonElement e : arr("cars"))
                    if (uid.equals(s(e, "userid")) && "order".equals(s(e, "status"))) e.getAsJsonObject().addProperty("status", "rest");
                c.addProperty("status", "order");
                return null;
            }
            case "getDictionary":
                return need(dictionary(String.valueOf(s(r, "type"))), "字典类型不存在");
            case "advantage": {
                JsonArray list = new JsonArray();
                for (JsonElement e : owned("advantages", uid)) list.add(route(e.getAsJsonObject()));
                return list;
            }
            case "addAdvantage": {
                user(uid);
                String route = String.valueOf(s(r, "route"));
                String[] ids = route.split("-");
                check(ids.length == 2 && areas.containsKey(ids[0]) && areas.containsKey(ids[1]), "请选择起点和终点");
                for (JsonElement e : arr("advantages"))
                    check(!(uid.equals(s(e, "userid")) && route.equals(s(e, "route"))), "该路线已存在");
                JsonObject a = new JsonObject();
                a.addProperty("routeid", next());
                a.addProperty("userid", uid);
                a.addProperty("route", route);
                arr("advantages").add(a);
                return route(a);
            }
            case "deleteAdvantage": {
                JsonObject a = need(find(arr("advantages"), "routeid", s(r, "routeid")), "路线不存在");
                check(s(a, "userid").equals(uid), "路线不存在");
                arr("advantages").remove(a);
                return null;
            }
            case "logisiticsList": {
                String qualification = s(r, "transportQualificationType"), star = s(r, "star"), part = s(r, "name");
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("companies")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    if (!empty(qualification) && !c.getAsJsonArray("transportQualificationType").contains(new JsonPrimitive(qualification))
                            || !empty(star) && !star.equals(String.valueOf((int) Float.parseFloat(s(c, "star"))))
                            || !empty(part) && !s(c, "name").contains(part)) continue;
                    for (String k : new String[]{"companyid", "name", "logo", "describe", "star"}) o.add(k, c.get(k));
                    JsonArray names = new JsonArray();
                    for (JsonElement id : c.getAsJsonArray("transportQualificationType"))
                        names.add(find(dictionary("transportQualificationType"), "dictionaryid", id.getAsString()).get("name"));
                    o.add("transportQualificationType", names);
                    list.add(o);
                }
                return page(list, r);
            }
            case "logisiticsDetail":
                return company(r, uid);
            case "operateLoc": {
                user(uid);
                JsonObject members = need(find(arr("companies"), "companyid", s(r, "companyid")), "物流公司不存在").getAsJsonObject("members");
                String status = s(members, uid);
                if ("apply".equals(s(r, "type"))) {
                    check(!"wait".equals(status), "正在审核中，请稍候");
                    check(!"join".equals(status), "您已加入该物流公司");
                    members.addProperty(uid, "wait");
                } else {
                    check("quit".equals(s(r, "type")) && "join".equals(status), "您未加入该物流公司");
                    members.addProperty(uid, "quit");
                }
                return company(r, uid);
            }
            case "hotSearch":
                return db.get("hotSearch");
            case "reportList":
                return page(arr("reports"), r);
            case "message":
                return page(owned("messages", uid), r);
            case "readMessage": {
                JsonObject m = need(find(arr("messages"), "messageid", s(r, "messageid")), "消息不存在");
                m.addProperty("status", "read");
                JsonArray list = new JsonArray();
                list.add(m);
                return list;
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private static JsonElement operate(JsonObject o, JsonObject r, String uid) {
        String status = s(o, "status"), operate = String.valueOf(s(r, "operate"));
        boolean mine = uid != null && uid.equals(s(o, "userid"));
        switch (operate) {
            case "accept":
                user(uid);
                check(status.equals("init") && (empty(s(o, "assign")) || s(o, "assign").equals(uid)), "该订单已被接取");
                o.addProperty("userid", uid);
                status = "accept";
                break;
            case "cancel":
                check(mine && status.equals("accept"), "订单已装货或已取消，无法取消");
                o.addProperty("userid", "");
                status = "init";
                break;
            case "loading":
                check(mine && status.equals("accept"), "订单当前状态无法装货");
                status = "transporting";
                break;
            case "unloading":
                check(mine && status.equals("transporting"), "订单当前状态无法卸货");
                JsonObject stop = find(o.getAsJsonArray("unloadingInfo"), "orderdetailsid", s(r, "orderdetailsid"));
                check(stop != null && "init".equals(s(stop, "status")), "该地点已卸货");
                stop.addProperty("status", "finish");
                break;
            case "finish":
                check(mine && status.equals("transporting"), "订单当前状态无法完成");
                for (JsonElement e : o.getAsJsonArray("unloadingInfo")) check("finish".equals(s(e, "status")), "还有地点未卸货");
                status = "finish";
                break;
            default:
                throw new Fail(400, "未知操作");
        }
        o.addProperty("status", status);
        return detail(o);
    }

    private static JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userid", "nickname", "headimage", "realnameAuth", "driverLicenseAuth"}) o.add(k, u.get(k));
        String uid = s(u, "userid"), companyid = "quit";
        int cars = 0, orders = 0;
        o.addProperty("carNo", "");
        o.addProperty("carType", "");
        for (JsonElement e : arr("cars")) {
            if (!uid.equals(s(e, "userid"))) continue;
            cars++;
            if ("order".equals(s(e, "status"))) {
                o.addProperty("carNo", s(e, "number"));
                o.addProperty("carType", s(e, "carType"));
            }
        }
        for (JsonElement e : arr("orders")) if (uid.equals(s(e, "userid"))) orders++;
        for (JsonElement e : arr("companies")) if ("join".equals(s(e.getAsJsonObject().get("members"), uid))) companyid = s(e, "companyid");
        o.addProperty("carNumber", String.valueOf(cars));
        o.addProperty("orderNumber", String.valueOf(orders));
        o.addProperty("companyid", companyid);
        return o;
    }

    private static void auth(JsonObject u, JsonObject r, Map<String, String> files, String state, String front, String back) {
        check("no".equals(s(u, state)), "请勿重复提交认证");
        check(files.containsKey(front) && files.containsKey(back), "信息不完整");
        for (String k : new String[]{"name", "sex", "birthday", "idcardnum"}) if (r.has(k)) u.add(k, r.get(k));
        u.addProperty(front, "/upload/" + files.get(front));
        u.addProperty(back, "/upload/" + files.get(back));
        u.addProperty(state, "wait");
    }

    private static void carFields(JsonObject c, JsonObject r, Map<String, String> files) {
        if (!empty(s(r, "number"))) c.add("number", r.get("number"));
        for (String k : new String[]{"carType", "carLength", "ratedLoad"})
            if (!empty(s(r, k)))
                c.add(k, need(find(dictionary(k), "dictionaryid", s(r, k)), "信息不完整").get("name"));
        if (files.containsKey("images")) c.addProperty("image", "/upload/" + files.get("images"));
        for (String k : new String[]{"driveLicenceFront", "driveLicenceBack"})
            if (files.containsKey(k)) c.addProperty(k, "/upload/" + files.get(k));
        c.addProperty("status", "wait");
    }

    private static JsonObject row(JsonObject o, String uid) {
        JsonObject row = o.deepCopy();
        row.remove("unloadingInfo");
        row.addProperty("origin", String.join(",", areas.get(s(o, "origin"))));
        row.addProperty("destination", String.join(",", areas.get(end(o))));
        List<String> tags = new ArrayList<>();
        if (o.getAsJsonArray("unloadingInfo").size() > 1) tags.add("一车多卸");
        if (uid.equals(s(o, "assign"))) tags.add("指派订单");
        for (JsonElement e : arr("advantages"))
            if (uid.equals(s(e, "userid")) && (s(o, "origin") + "-" + end(o)).equals(s(e, "route"))) tags.add("优势路线");
        row.addProperty("tag", String.join(",", tags));
        return row;
    }

    private static JsonObject detail(JsonObject o) {
        JsonObject d = o.deepCopy();
        d.addProperty("city", areas.get(s(o, "origin"))[1]);
        d.addProperty("county", areas.get(s(o, "origin"))[2]);
        for (JsonElement e : d.getAsJsonArray("unloadingInfo")) {
            String[] area = areas.get(s(e, "areaId"));
            e.getAsJsonObject().addProperty("city", area[1]);
            e.getAsJsonObject().addProperty("county", area[2]);
        }
        return d;
    }

    private static JsonObject route(JsonObject a) {
        String[] ids = s(a, "route").split("-");
        JsonObject o = a.deepCopy();
        o.addProperty("routeName", areas.get(ids[0])[2] + "-" + areas.get(ids[1])[2]);
        return o;
    }

    private static JsonObject company(JsonObject r, String uid) {
        JsonObject c = need(find(arr("companies"), "companyid", s(r, "companyid")), "物流公司不存在"), o = new JsonObject();
        for (String k : new String[]{"name", "describe", "star", "city", "county", "address", "phonenumber"}) o.add(k, c.get(k));
        o.add("image", c.get("logo"));
        o.add("status", c.getAsJsonObject("members").get(String.valueOf(uid)));
        return o;
    }

    private static JsonArray page(JsonArray list, JsonObject r) {
        int size = r.has("pageSize") ? r.get("pageSize").getAsInt() : 0;
        int from = r.has("pageNo") ? Math.max(r.get("pageNo").getAsInt() - 1, 0) * size : 0;
        if (size <= 0) return list;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + size, list.size()); i++) out.add(list.get(i));
        return out;
    }

    private static String code(JsonObject r) {
        String[] m = sms.get(s(r, "smsid"));
        check(m != null && m[1].equals(s(r, "smscode")), "验证码错误");
        sms.remove(s(r, "smsid"));
        return m[0];
    }

    private static String newPassword(JsonObject r) {
        check(!empty(s(r, "password1")) && s(r, "password1").equals(s(r, "password2")), "请输入相同的密码");
        return s(r, "password1");
    }

    private static String end(JsonObject o) {
        JsonArray stops = o.getAsJsonArray("unloadingInfo");
        return s(stops.get(stops.size() - 1), "areaId");
    }

    private static JsonObject user(String uid) {
        return need(find(arr("users"), "userid", uid), "用户不存在，请重新登录");
    }

    private static JsonObject order(JsonObject r) {
        return need(find(arr("orders"), "orderid", s(r, "orderid")), "订单不存在");
    }

    private static JsonObject car(JsonObject r, String uid) {
        JsonObject c = need(find(arr("cars"), "carid", s(r, "carid")), "车辆不存在");
        check(s(c, "userid").equals(uid), "车辆不存在");
        return c;
    }

    private static JsonArray arr(String table) {
        return db.getAsJsonArray(table);
    }

    /** The signed-in user's entries of a table. */
    private static JsonArray owned(String table, String uid) {
        user(uid);
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(table)) if (uid.equals(s(e, "userid"))) list.add(e);
        return list;
    }

    private static JsonArray dictionary(String type) {
        return db.getAsJsonObject("dictionaries").getAsJsonArray(type);
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (value != null && value.equals(s(e, key))) return e.getAsJsonObject();
        return null;
    }

    private static <T> T need(T found, String message) {
        check(found != null, message);
        return found;
    }

    private static void check(boolean ok, String message) {
        if (!ok) throw new Fail(400, message);
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o == null ? null : o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String next() {
        return String.valueOf(++seq);
    }
}
