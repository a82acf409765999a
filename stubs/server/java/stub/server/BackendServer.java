// Stand-in for the inspection backend (the /dortavex_erp and /dortavex_lite HTTP API that net/DortavexService calls), for runs and tests on localhost.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Keeps users, orders with their detection items, uploaded results, logs and files in memory,
 * seeded from seed.json beside this folder (with the switches the device match gives the phone);
 * answers in the ResultBean shape {code, msg, status, data}. An order's item counts as tested when
 * its result came under its key or, for an item the app uploads in parts (its "parts"), under each
 * part key; the devices (the cabinet stand-in) leave theirs in-process (report, keep).
 * start(port) with 0 picks a free port; url() is the value for the app's server_address preference.
 */
public final class BackendServer {
    /** Code the app treats as an invalid order (QualityInspectionInvalidDialog). */
    public static final int CODE_UNKNOWN_ORDER = 5002;

    private static HttpServer server;
    /** The port of the last start: a later start(0) takes it again, as the app keeps its address. */
    private static int lastPort;
    private static final Gson GSON = new Gson();

    // in-memory state
    static final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    static final List<JsonObject> users = new ArrayList<>();
    static final Map<String, JsonObject> orders = new LinkedHashMap<>();
    static final Map<String, JsonObject> baseConfig = new LinkedHashMap<>();
    /** The switches the device match gives the matched phone (ResponseAndroidDeviceInfo). */
    static JsonObject deviceInfo = new JsonObject();
    static final Map<String, byte[]> files = new LinkedHashMap<>();
    static final List<JsonObject> logs = new ArrayList<>();
    static JsonObject latestVersion = new JsonObject();

    private static final BackendServer HANDLE = new BackendServer();

    private BackendServer() {
    }

    /** Starts the server (once) with the seed data; port 0 picks a free port, or the last one. */
    public static synchronized BackendServer start(int port) throws IOException {
        if (server == null) {
            loadSeed();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port == 0 ? lastPort : port), 0);
            lastPort = server.getAddress().getPort();
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        return HANDLE;
    }

    /** The value for the app's server_address preference. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static void stop() {
        // stop() waits for a request in progress, which needs the class lock: not held here
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public static int port() {
        return server.getAddress().getPort();
    }

    /** The stored order, with its items and the results uploaded so far (for checks). */
    public static synchronized JsonObject order(String id) {
        return orders.get(id);
    }

    public static synchronized byte[] file(String key) {
        return files.get(key);
    }

    public static synchronized List<JsonObject> logs() {
        return new ArrayList<>(logs);
    }

    /** Keeps a file (one the app uploads, a photo the photo box takes) under a new key; its address. */
    public static synchronized String keep(String filename, byte[] data) {
        String key = UUID.randomUUID().toString().replace("-", "") + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
        files.put(key, data);
        return "http://127.0.0.1:" + port() + "/files/" + key;
    }

    /** A result a device leaves for the order under a key (the cabinet's verdicts, the photo box's choices, record and photos), kept with the app's uploads. */
    public static synchronized void report(String order, String key, JsonElement value) {
        orders.get(order).getAsJsonObject("results").add(key, value);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("backend stand-in on " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8090).url());
    }

    static synchronized void loadSeed() throws IOException {
        File seed = new File(System.getProperty("stub.server.seed", "stubs/server/seed.json"));
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        users.clear();
        orders.clear();
        baseConfig.clear();
        files.clear();
        logs.clear();
        for (JsonElement u : root.getAsJsonArray("users")) {
            users.add(u.getAsJsonObject());
        }
        for (JsonElement o : root.getAsJsonArray("orders")) {
            JsonObject order = o.getAsJsonObject();
            order.add("results", new JsonObject());
            orders.put(order.get("id").getAsString(), order);
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("baseConfig").entrySet()) {
            baseConfig.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        latestVersion = root.getAsJsonObject("latestVersion");
        deviceInfo = root.getAsJsonObject("deviceInfo");
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            synchronized (BackendServer.class) {
                answer = route(ex);
            }
        } catch (RuntimeException e) {
            answer = result(500, "server error: " + e, null);
        }
        if (answer == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (answer.has("__raw")) {
            byte[] data = files.get(answer.get("__raw").getAsString());
            send(ex, 200, "application/octet-stream", data);
        } else {
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JsonObject route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        URI uri = ex.getRequestURI();
        String path = uri.getPath();
        Map<String, String> query = query(uri.getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");

        if (path.startsWith("/files/")) {
            String key = path.substring("/files/".length());
            if (!files.containsKey(key)) {
                return null;
            }
            JsonObject raw = new JsonObject();
            raw.addProperty("__raw", key);
            return raw;
        }
        String p = path.replaceFirst("^/dortavex_erp", "").replaceFirst("^/dortavex_lite", "/lite");

        // open routes: sign-in, version check, configuration, files and logs
        if (p.equals("/auth/app/login") && method.equals("POST")) {
            return login(json(body));
        }
        if (p.equals("/detect/versions/findNewSoft")) {
            JsonObject req = json(body);
            int current = req.has("realNumber") && !req.get("realNumber").isJsonNull() ? req.get("realNumber").getAsInt() : 0;
            // newer version only; otherwise data stays null and the app does not offer an upgrade
            return ok(latestVersion.get("realNumber").getAsInt() > current ? latestVersion : null);
        }
        if (p.startsWith("/detect/baseConfig/")) {
            JsonObject cfg = baseConfig.get(p.substring("/detect/baseConfig/".length()));
            return cfg == null ? result(500, "config not found", null) : ok(cfg);
        }
        if (p.equals("/file/oss/botUpload") || p.equals("/file/oss/botBatchFile")) {
            return upload(ex, body, contentType);
        }
        if (p.equals("/detect/logs/add") || p.equals("/detect/log/add") || p.equals("/detect/custom/log/add")
                || p.equals("/detect/appQuestionRecord/add") || p.equals("/detect/camera/focusCardRecordV2")) {
            JsonObject entry = json(body);
            entry.addProperty("route", p);
            logs.add(entry);
            if (p.equals("/detect/custom/log/add") && orders.containsKey(str(entry, "orderId"))) {
                // the answers to the order's custom questions are kept with its results
                orders.get(str(entry, "orderId")).getAsJsonObject("results").add("customQuestionList", entry.get("customQuestionList"));
            }
            return ok(p.equals("/detect/log/add") ? null : new com.google.gson.JsonPrimitive("success"));
        }

        // everything else needs the token handed out at login
        JsonObject user = user(ex);
        if (user == null) {
            return result(401, "令牌不能为空", null);
        }
        if (p.equals("/detect/user/info")) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"userId", "userName", "tenantId", "tenantName"}) {
                u.add(k, user.get(k));
            }
            return ok(u);
        }
        if (p.equals("/system/user/userInfo")) {
            JsonObject u = new JsonObject();
            for (String k : new String[]{"avatar", "nickName", "tenantAppManageVO"}) {
                u.add(k, user.get(k));
            }
            return ok(u);
        }
        if (p.equals("/detect/phoneDetection/androidMatchInfo")) {
            return match(user, json(body));
        }
        if (p.startsWith("/detect/order/detail/")) {
            JsonObject order = order(user, p.substring("/detect/order/detail/".length()));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject d = new JsonObject();
            d.add("id", order.get("id"));
            d.add("detectNo", order.get("detectNo"));
            d.add("status", order.get("status"));
            return ok(d);
        }
        if (p.equals("/detect/order/itemList")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "id"));
            return order == null ? unknownOrder() : ok(itemList(order));
        }
        if (p.equals("/detect/phoneDetection/detectionClassification")
                || p.equals("/detect/phoneDetection/integratedDetectionClassification")
                || p.equals("/detect/phoneDetection/detectionManualClassification")
                || p.equals("/detect/phoneDetection/detectionChildClassification")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "detectOrderId"));
            return order == null ? unknownOrder() : ok(classification(order, p.contains("integrated") ? 1 : 3));
        }
        if (p.equals("/detect/phoneDetection/uploadDetectionResult")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "detectOrderId"));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject results = order.getAsJsonObject("results");
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                if (!e.getKey().equals("detectOrderId") && !e.getValue().isJsonNull()) {
                    results.add(e.getKey(), e.getValue());
                }
            }
            return ok(new com.google.gson.JsonPrimitive("success"));
        }
        if (p.equals("/detect/ocr/checkImg") || p.equals("/detect/ocr/phoneGetImg")) {
            return checkImage(user, json(body), p.endsWith("phoneGetImg"));
        }
        if (p.equals("/detect/order/generateReport") || p.equals("/detect/order/generateReportV3")) {
            JsonObject order = order(user, query.get("orderId"));
            if (order == null) {
                return unknownOrder();
            }
            return ok(p.endsWith("V3") ? reportGroup(order) : report(order));
        }
        if (p.equals("/detect/order/finenessList")) {
            JsonObject order = order(user, query.get("orderId"));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject d = new JsonObject();
            JsonObject fineness = order.has("fineness") ? order.getAsJsonObject("fineness") : new JsonObject();
            d.add("appearFinenessList", fineness.has("appear") ? fineness.get("appear") : new JsonArray());
            d.add("functionFinenessList", fineness.has("function") ? fineness.get("function") : new JsonArray());
            return ok(d);
        }
        if (p.startsWith("/detect/order/checkAiFinish/")) {
            JsonObject order = order(user, p.substring("/detect/order/checkAiFinish/".length()));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject d = new JsonObject();
            d.addProperty("isRunning", false);
            d.addProperty("hasResult", order.getAsJsonObject("results").size() > 0);
            return ok(d);
        }
        if (p.equals("/detect/order/cancel") && method.equals("PUT")) {
            JsonObject order = order(user, str(json(body), "id"));
            if (order == null) {
                return unknownOrder();
            }
            order.addProperty("status", 2);
            return ok(new com.google.gson.JsonPrimitive("success"));
        }
        if (p.equals("/detect/order/submitImei")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "id"));
            if (order == null) {
                return unknownOrder();
            }
            String imei = str(req, "imei");
            if (imei == null || !imei.matches("\\d{14,15}")) {
                return result(500, "IMEI格式错误", null);
            }
            order.addProperty("imei", imei);
            return ok(new com.google.gson.JsonPrimitive("success"));
        }
        if (p.equals("/detect/order/function")) {
            JsonObject order = order(user, query.get("orderId"));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject d = report(order);
            d.add("detectFunctionResultList", functionResults(order));
            d.add("photoList", new JsonArray());
            return ok(d);
        }
        if (p.equals("/detect/order/photoBox/appearance") || p.equals("/detect/photoBox/edit")) {
            JsonObject req = json(body);
            JsonObject order = order(user, p.endsWith("edit") ? str(req, "orderId") : query.get("orderId"));
            if (order == null) {
                return unknownOrder();
            }
            // an edit's chosen option ids replace the photo box's choice of each question it names, joined as the app uploads several
            for (JsonElement e : p.endsWith("edit") ? req.getAsJsonArray("itemList") : new JsonArray()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("selectIdList")) {
                    ids.add(id.getAsString());
                }
                order.getAsJsonObject("results").addProperty(str(e.getAsJsonObject(), "key"), String.join(",", ids));
            }
            JsonObject d = new JsonObject();
            d.add("id", order.get("id"));
            d.add("detectNo", order.get("detectNo"));
            d.add("brandName", order.get("brandName"));
            // the order names its brand once: the result screen shows it as the brand's name
            d.add("chineseBrandName", order.get("brandName"));
            d.add("modelName", order.get("modelName"));
            // what the photo box left: its record, its choices on the order's appearance items, its photos
            JsonObject results = order.getAsJsonObject("results");
            d.add("appearanceInspectionRecord", results.get("appearanceInspectionRecord"));
            d.add("detectAppearanceResultList", appearanceResults(order));
            d.add("photoList", results.has("photoList") ? results.get("photoList") : new JsonArray());
            return ok(d);
        }
        if (p.equals("/detect/manualRecords/add")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "detectNo"));
            if (order == null) {
                return unknownOrder();
            }
            if (!order.has("records")) {
                order.add("records", new JsonArray());
            }
            JsonArray records = order.getAsJsonArray("records");
            String recordNo = "R" + str(order, "id") + "-" + (records.size() + 1);
            JsonObject record = new JsonObject();
            record.addProperty("id", records.size() + 1);
            record.addProperty("recordNo", recordNo);
            record.addProperty("detectBy", str(user, "userName"));
            record.addProperty("detectType", str(req, "type"));
            record.addProperty("detectTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            records.add(record);
            return ok(new com.google.gson.JsonPrimitive(recordNo));
        }
        if (p.equals("/detect/order/functionLog") || p.equals("/detect/order/itemLog")) {
            JsonObject order = order(user, str(json(body), "id"));
            if (order == null) {
                return unknownOrder();
            }
            if (p.endsWith("functionLog")) {
                return ok(order.has("records") ? order.get("records") : new JsonArray());
            }
            JsonArray items = new JsonArray();
            for (JsonElement e : itemList(order).getAsJsonArray("detectedItemList")) {
                JsonObject item = new JsonObject();
                item.add("itemName", e.getAsJsonObject().get("itemName"));
                JsonObject entry = new JsonObject();
                for (String k : new String[]{"result", "isNormal"}) {
                    entry.add(k, e.getAsJsonObject().get(k));
                }
                JsonArray child = new JsonArray();
                child.add(entry);
                item.add("child", child);
                items.add(item);
            }
            return ok(items);
        }
        if (p.startsWith("/detect/phoneDetection/checkBaseband/")) {
            if (order(user, p.substring("/detect/phoneDetection/checkBaseband/".length())) == null) {
                return unknownOrder();
            }
            JsonObject d = new JsonObject();
            d.addProperty("systemConditions", 0);
            d.addProperty("trueToneSwitch", 0);
            d.addProperty("basebandSwitch", 0);
            return ok(d);
        }
        if (p.startsWith("/detect/order/deviceinfo/")) {
            JsonObject order = order(user, p.substring("/detect/order/deviceinfo/".length()));
            if (order == null) {
                return unknownOrder();
            }
            JsonObject model = new JsonObject();
            for (String k : new String[]{"brandId", "brandName", "modelId", "modelName"}) {
                model.add(k, order.get(k));
            }
            JsonObject device = model.deepCopy();
            device.add("imei", order.get("imei"));
            device.add("detectOrderId", order.get("id"));
            JsonObject d = new JsonObject();
            d.add("modelVO", model);
            d.add("androidDeviceInfoVO", device);
            return ok(d);
        }
        if (p.equals("/detect/order/finenessHit")) {
            JsonObject order = order(user, query.get("orderId"));
            if (order == null) {
                return unknownOrder();
            }
            // an order with fineness grades asks the operator to choose one until a choice is submitted
            JsonObject d = new JsonObject();
            d.addProperty("isExist", order.has("fineness"));
            d.addProperty("needSelect", order.has("fineness") && !order.has("finenessChosen"));
            if (order.has("fineness")) {
                for (String kind : new String[]{"appear", "function"}) {
                    JsonArray options = new JsonArray();
                    for (JsonElement e : order.getAsJsonObject("fineness").getAsJsonArray(kind)) {
                        JsonObject option = new JsonObject();
                        option.addProperty("id", options.size() + 1);
                        option.add("name", e.getAsJsonObject().get("name"));
                        options.add(option);
                    }
                    d.add(kind + "FinenessList", options);
                }
            }
            return ok(d);
        }
        if (p.equals("/detect/order/submitFineness")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "id"));
            if (order == null) {
                return unknownOrder();
            }
            order.add("finenessChosen", req);
            return ok(null);
        }
        if (p.equals("/detect/order/model/select")) {
            JsonArray rows = new JsonArray();
            for (JsonObject o : orders.values()) {
                JsonObject m = new JsonObject();
                m.add("modelId", o.get("modelId"));
                m.add("modelName", o.get("modelName"));
                m.add("brandName", o.get("brandName"));
                rows.add(m);
            }
            JsonObject d = new JsonObject();
            d.add("rows", rows);
            return ok(d);
        }
        if (p.equals("/detect/order/edit/model")) {
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "id"));
            if (order == null) {
                return unknownOrder();
            }
            order.add("modelId", req.get("modelId"));
            return ok(new com.google.gson.JsonPrimitive(1));
        }
        if (p.equals("/detect/detectAudio/checkAudio")) {
            // every recording named (the *Path fields) must be a file uploaded here
            JsonObject req = json(body);
            JsonObject order = order(user, str(req, "detectOrderId"));
            if (order == null) {
                return unknownOrder();
            }
            String missing = null;
            for (Map.Entry<String, JsonElement> e : req.entrySet()) {
                // the recordings and their results are kept with the order's results
                order.getAsJsonObject("results").add(e.getKey(), e.getValue());
                if (e.getKey().endsWith("Path") && e.getValue().isJsonPrimitive()) {
                    String url = e.getValue().getAsString();
                    if (!files.containsKey(url.substring(url.lastIndexOf('/') + 1))) {
                        missing = e.getKey();
                    }
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("result", missing == null);
            d.addProperty("info", missing == null ? "" : "录音文件不存在: " + missing);
            return ok(d);
        }
        if (p.equals("/system/qualityVideo/getQualityVideo")) {
            return ok(new JsonArray());
        }
        return null;
    }

    // ---------------------------------------------------------------- jobs

    private static JsonObject login(JsonObject req) {
        String code = str(req, "imgNo");
        for (JsonObject u : users) {
            if (code != null && code.equals(str(u, "loginCode"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                JsonObject d = new JsonObject();
                d.addProperty("access_token", token);
                d.addProperty("expires_in", 7200);
                return ok(d);
            }
        }
        return result(500, "登录码无效", null);
    }

    private static JsonObject user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            return null;
        }
        return tokens.get(auth.replaceFirst("^Bearer ", ""));
    }

    /** An order of the signed-in user, by its id or its detect number. */
    private static JsonObject order(JsonObject user, String idOrNo) {
        if (idOrNo == null) {
            return null;
        }
        for (JsonObject o : orders.values()) {
            if ((idOrNo.equals(str(o, "id")) || idOrNo.equals(str(o, "detectNo")))
                    && str(o, "userId").equals(str(user, "userId"))) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject unknownOrder() {
        return result(CODE_UNKNOWN_ORDER, "质检单无效", null);
    }

    /** Device match: the order named in the request, else the open order whose IMEI the phone reports, else the first open order. */
    private static JsonObject match(JsonObject user, JsonObject req) {
        JsonObject info = req.has("androidDeviceInfoVO") && req.get("androidDeviceInfoVO").isJsonObject()
                ? req.getAsJsonObject("androidDeviceInfoVO") : new JsonObject();
        JsonObject order = order(user, str(info, "detectOrderId"));
        String imei = str(info, "imei");
        for (JsonObject o : orders.values()) {
            if (order == null && imei != null && imei.equals(str(o, "imei")) && str(o, "userId").equals(str(user, "userId"))) {
                order = o;
            }
        }
        for (JsonObject o : orders.values()) {
            if (order == null && o.get("status").getAsInt() == 0 && str(o, "userId").equals(str(user, "userId"))) {
                order = o;
            }
        }
        if (order == null) {
            return unknownOrder();
        }
        JsonObject d = new JsonObject();
        d.addProperty("orderId", str(order, "id"));
        for (String k : new String[]{"modelId", "modelName", "brandId", "brandName", "imei"}) {
            d.add(k, order.get(k));
        }
        for (Map.Entry<String, JsonElement> e : deviceInfo.entrySet()) {
            d.add(e.getKey(), e.getValue());
        }
        return ok(d);
    }

    /** Items split into detected and not-detected by the results uploaded so far; the order's custom questions are items under the key the app gives them (custom_operator_id). */
    private static JsonObject itemList(JsonObject order) {
        JsonObject results = order.getAsJsonObject("results");
        JsonArray done = new JsonArray();
        JsonArray todo = new JsonArray();
        int normal = 0;
        int abnormal = 0;
        JsonArray items = order.getAsJsonArray("items").deepCopy();
        for (JsonElement e : order.has("customQuestionList") ? order.getAsJsonArray("customQuestionList") : new JsonArray()) {
            JsonObject item = new JsonObject();
            item.addProperty("key", "custom_operator_id");
            item.add("itemName", e.getAsJsonObject().get("name"));
            item.add("sort", e.getAsJsonObject().get("sort"));
            item.add("child", e.getAsJsonObject().get("data"));
            items.add(item);
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String result = result(results, item);
            if (result != null) {
                // an item uploaded in parts is judged part by part, as a checklist of its parts
                JsonObject judged = item;
                if (item.has("parts") && !results.has(str(item, "key"))) {
                    judged = new JsonObject();
                    judged.add("child", parts(item));
                }
                int isNormal = isNormal(judged, result);
                item.addProperty("result", result);
                item.addProperty("isNormal", isNormal);
                if (isNormal == 1) {
                    normal++;
                } else {
                    abnormal++;
                }
                done.add(item);
            } else {
                todo.add(item);
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("isBangs", 0);
        d.addProperty("normalTotal", normal);
        d.addProperty("abnormalTotal", abnormal);
        d.add("notDetectItemList", todo);
        d.add("detectedItemList", done);
        return d;
    }

    /**
     * An item's uploaded result; a checklist item (with a child list) has one when each child has,
     * and an item the app uploads under its part keys (parts) when each part has, the children's or
     * parts' joined by ';'.
     */
    private static String result(JsonObject results, JsonObject item) {
        if ("custom_operator_id".equals(str(item, "key"))) {
            // the options chosen for the custom questions, in the shape CustomDetectActivity uploads
            List<String> chosen = new ArrayList<>();
            for (JsonElement q : results.has("customQuestionList") ? results.getAsJsonArray("customQuestionList") : new JsonArray()) {
                List<String> ids = new ArrayList<>();
                for (JsonElement o : q.getAsJsonObject().getAsJsonArray("customOptionList")) {
                    ids.add(str(o.getAsJsonObject(), "customOptionId"));
                }
                chosen.add(String.join(",", ids));
            }
            return chosen.isEmpty() ? null : String.join(";", chosen);
        }
        if (!item.has("child") && (!item.has("parts") || results.has(str(item, "key")))) {
            JsonElement r = results.get(str(item, "key"));
            return r == null ? null : r.isJsonPrimitive() ? r.getAsString() : r.toString();
        }
        List<String> answers = new ArrayList<>();
        for (JsonElement c : item.has("child") ? item.getAsJsonArray("child") : parts(item)) {
            String answer = result(results, c.getAsJsonObject());
            if (answer == null) {
                return null;
            }
            answers.add(answer);
        }
        return String.join(";", answers);
    }

    /**
     * A result is normal when it names a normal option (by id or name), or otherwise reads 1/true/normal,
     * or, under a part key of the audio check (…Result), AudioRecorder's code 0 (sound recorded); a
     * checklist's when each child's is.
     */
    private static int isNormal(JsonObject item, String result) {
        if (item.has("child")) {
            String[] answers = result.split(";", -1);
            for (int i = 0; i < answers.length; i++) {
                if (isNormal(item.getAsJsonArray("child").get(i).getAsJsonObject(), answers[i]) == 0) {
                    return 0;
                }
            }
            return 1;
        }
        // a child question carries its options as "data"
        String options = item.has("optionList") ? "optionList" : "data";
        if (item.has(options) && item.get(options).isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray(options)) {
                JsonObject option = e.getAsJsonObject();
                if (result.equals(str(option, "optionId")) || result.equalsIgnoreCase(str(option, "optionName"))) {
                    return option.get("isNormal").getAsInt();
                }
            }
        }
        if (str(item, "key") != null && str(item, "key").endsWith("Result")) {
            return result.equals("0") ? 1 : 0;
        }
        return result.equals("1") || result.equalsIgnoreCase("true") || result.equalsIgnoreCase("normal") ? 1 : 0;
    }

    /** The part keys of an item, as items of their own with the item's options. */
    private static JsonArray parts(JsonObject item) {
        JsonArray parts = new JsonArray();
        for (JsonElement part : item.getAsJsonArray("parts")) {
            JsonObject p = new JsonObject();
            p.add("key", part);
            p.add("optionList", item.get("optionList"));
            parts.add(p);
        }
        return parts;
    }

    /** The order's appearance items (checklists whose key names an appearance): the ones the photo box checks. */
    static List<JsonObject> appearanceItems(JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("items")) {
            if (e.getAsJsonObject().has("child") && str(e.getAsJsonObject(), "key").contains("Appearance")) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    /** The photo box result's groups (DetectAppearanceResultListDTO): each appearance item with its answered questions, their options and the ones chosen. */
    private static JsonArray appearanceResults(JsonObject order) {
        JsonObject results = order.getAsJsonObject("results");
        JsonArray groups = new JsonArray();
        for (JsonObject item : appearanceItems(order)) {
            JsonArray rows = new JsonArray();
            int normal = 0;
            for (JsonElement c : item.getAsJsonArray("child")) {
                JsonObject question = c.getAsJsonObject();
                String chosen = str(results, str(question, "key"));
                if (chosen == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String k : new String[]{"key", "questionId", "questionName", "multipleChoice"}) {
                    row.add(k, question.get(k));
                }
                JsonArray options = new JsonArray();
                List<String> names = new ArrayList<>();
                for (JsonElement o : question.getAsJsonArray("data")) {
                    JsonObject option = new JsonObject();
                    option.add("id", o.getAsJsonObject().get("optionId"));
                    option.add("optionName", o.getAsJsonObject().get("optionName"));
                    option.add("isNormal", o.getAsJsonObject().get("isNormal"));
                    option.addProperty("isSelect", Arrays.asList(chosen.split(",")).contains(str(option, "id")) ? 1 : 0);
                    option.add("questionName", question.get("questionName"));
                    options.add(option);
                    if (option.get("isSelect").getAsInt() == 1) {
                        names.add(str(option, "optionName"));
                    }
                }
                row.addProperty("optionName", String.join(",", names));
                row.addProperty("isNormal", isNormal(question, chosen));
                row.addProperty("editable", 1);
                row.add("resultList", options);
                normal += row.get("isNormal").getAsInt();
                rows.add(row);
            }
            if (rows.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("groupId", item.get("sort"));
                group.add("groupName", item.get("itemName"));
                group.add("groupSort", item.get("sort"));
                group.addProperty("normalCount", normal);
                group.addProperty("abnormalCount", rows.size() - normal);
                group.add("itemList", rows);
                groups.add(group);
            }
        }
        return groups;
    }

    /** The order's items as questions (ResponseOptionQLBean, a checklist's questions in its child list): machine-detect items in a group marked machineMark (3, in the batch list 1), the rest 2; and the order's custom questions. */
    private static JsonObject classification(JsonObject order, int machineMark) {
        JsonArray machine = new JsonArray();
        JsonArray other = new JsonArray();
        JsonArray questions = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject q = new JsonObject();
            q.add("key", item.get("key"));
            q.add("questionName", item.get("itemName"));
            q.add("sort", item.get("sort"));
            q.add("data", item.get("optionList"));
            q.add("child", item.get("child"));
            questions.add(q);
            (item.has("isMachinesDetect") && item.get("isMachinesDetect").getAsInt() == 1 ? machine : other).add(q);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray data : new JsonArray[]{machine, other}) {
            JsonObject g = new JsonObject();
            g.addProperty("name", data == machine ? "机器检测" : "其他检测");
            g.addProperty("machineDetection", data == machine ? machineMark : 2);
            g.add("data", data);
            groups.add(g);
        }
        JsonObject d = new JsonObject();
        d.add("questionClassifyDTOList", groups);
        d.add("questionList", questions);
        d.add("customQuestionList", order.get("customQuestionList"));
        d.addProperty("basebandSwitch", 0);
        d.addProperty("frontScreeningSwitch", 0);
        d.addProperty("isBangs", 0);
        return d;
    }

    /**
     * OCR check: the image must be one uploaded here; the IMEI read is the order's, or, for the phone's
     * own image (phoneGetImg, which names no order), the one its barcode holds.
     */
    private static JsonObject checkImage(JsonObject user, JsonObject req, boolean phoneImage) {
        String url = str(req, "phoneImeiImg");
        String key = url == null ? null : url.substring(url.lastIndexOf('/') + 1);
        JsonObject d = new JsonObject();
        if (key == null || !files.containsKey(key)) {
            d.addProperty("result", false);
            d.addProperty("info", "图片不存在");
            return ok(d);
        }
        if (phoneImage) {
            String imei = barcode(files.get(key));
            d.addProperty("result", imei != null);
            d.addProperty("info", imei != null ? "识别成功" : "未识别到IMEI");
            d.addProperty("imei", imei != null ? imei : "");
            return ok(d);
        }
        // the manual screen names the run's record number, the batch screen the order
        String no = req.has("manualNo") ? str(req, "manualNo") : str(req, "orderId");
        JsonObject order = order(user, no);
        for (JsonObject o : orders.values()) {
            for (JsonElement r : o.has("records") ? o.getAsJsonArray("records") : new JsonArray()) {
                if (order == null && str(r.getAsJsonObject(), "recordNo").equals(no)) {
                    order = order(user, str(o, "id"));
                }
            }
        }
        d.addProperty("result", order != null);
        d.addProperty("info", order != null ? "识别成功" : "质检单无效");
        d.addProperty("imei", order != null ? str(order, "imei") : "");
        return ok(d);
    }

    /** The text of the barcode in an image (PNG or JPEG), or null when it is no image or holds none. */
    private static String barcode(byte[] image) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(image));
            if (img == null) {
                return null;
            }
            int[] pixels = img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(img.getWidth(), img.getHeight(), pixels)))).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }

    private static JsonObject report(JsonObject order) {
        JsonObject d = new JsonObject();
        for (String k : new String[]{"id", "detectNo", "status", "brandName", "modelName", "imei"}) {
            d.add(k, order.get(k));
        }
        d.addProperty("brandId", str(order, "brandId"));
        d.addProperty("modelId", str(order, "modelId"));
        d.addProperty("detectEndTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        d.add("baseInfo", baseInfo(order));
        d.addProperty("editModelNumber", 0);
        return d;
    }

    /** The device lines of a report (BaseInfo). */
    private static JsonObject baseInfo(JsonObject order) {
        JsonObject base = new JsonObject();
        base.add("detectNo", order.get("detectNo"));
        base.add("brand", order.get("brandName"));
        base.add("model", order.get("modelName"));
        base.add("imei", order.get("imei"));
        return base;
    }

    private static JsonObject reportGroup(JsonObject order) {
        JsonObject group = new JsonObject();
        group.add("detectNo", order.get("detectNo"));
        group.add("baseInfo", baseInfo(order));
        group.add("detectFunctionResultList", functionResults(order));
        if (order.has("fineness")) {
            // the first grade of each kind, as the report names the order's fineness
            JsonObject fineness = order.getAsJsonObject("fineness");
            JsonObject vo = new JsonObject();
            vo.add("appearFinenessName", fineness.getAsJsonArray("appear").get(0).getAsJsonObject().get("name"));
            vo.add("functionFinenessName", fineness.getAsJsonArray("function").get(0).getAsJsonObject().get("name"));
            vo.addProperty("hasPlatformFinenessTemp", true);
            group.add("finenessReportVO", vo);
        }
        JsonObject d = new JsonObject();
        d.add("zh_CN", group);
        d.add("en_US", group.deepCopy());
        return d;
    }

    /** The detected items as one function group, in the report shape (name, total, groupVOList.itemVOList). */
    private static JsonArray functionResults(JsonObject order) {
        JsonArray items = new JsonArray();
        for (JsonElement e : itemList(order).getAsJsonArray("detectedItemList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject vo = new JsonObject();
            vo.add("name", item.get("itemName"));
            vo.add("result", item.get("result"));
            vo.addProperty("type", item.get("isNormal").getAsInt() == 1 ? 2 : 1); // ItemVOList: 1 abnormal, 2 normal
            vo.add("sort", item.get("sort"));
            vo.addProperty("optionName", item.get("isNormal").getAsInt() == 1 ? "正常" : "异常");
            items.add(vo);
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupName", "功能检测");
        group.addProperty("sort", 1);
        group.add("itemVOList", items);
        JsonArray groups = new JsonArray();
        groups.add(group);
        JsonObject function = new JsonObject();
        function.addProperty("name", "功能检测");
        function.addProperty("total", items.size());
        function.addProperty("type", 1);
        function.add("groupVOList", groups);
        JsonArray list = new JsonArray();
        list.add(function);
        return list;
    }

    private static JsonObject upload(HttpExchange ex, byte[] body, String contentType) throws IOException {
        if (contentType == null || !contentType.contains("boundary=")) {
            return result(500, "不是文件上传", null);
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        List<Object[]> parts = multipart(body, boundary);
        JsonObject last = null;
        for (Object[] part : parts) {
            String filename = (String) part[0];
            byte[] data = (byte[]) part[2];
            if (filename == null) {
                continue;
            }
            String url = keep(filename, data);
            String key = url.substring(url.lastIndexOf('/') + 1);
            JsonObject f = new JsonObject();
            f.addProperty("originalFilename", filename);
            f.addProperty("size", data.length);
            f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            f.addProperty("contentType", (String) part[1]);
            f.addProperty("md5", md5(data));
            f.addProperty("prefix", "files/");
            f.addProperty("key", key);
            f.addProperty("previewUrl", url);
            last = f;
        }
        return last == null ? result(500, "没有文件", null) : ok(last);
    }

    /** Parts as {filename or null, content type, bytes}. */
    private static List<Object[]> multipart(byte[] body, String boundary) {
        List<Object[]> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            String filename = null;
            String type = "application/octet-stream";
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-disposition") && h.contains("filename=\"")) {
                    int i = h.indexOf("filename=\"") + 10;
                    filename = h.substring(i, h.indexOf('"', i));
                } else if (lower.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headerEnd + 4))];
            System.arraycopy(body, headerEnd + 4, data, 0, data.length);
            parts.add(new Object[]{filename, type, data});
            pos = next;
        }
        return parts;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok(JsonElement data) {
        return result(200, "操作成功", data);
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.addProperty("status", code == 200 ? "SUCCESS" : "FAIL");
        if (code != 200) {
            r.addProperty("errorCode", String.valueOf(code));
        }
        if (data != null) {
            r.add("data", data);
        }
        return r;
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return null;
        }
        return o.get(key).getAsString();
    }

    private static JsonObject json(byte[] body) {
        if (body.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
