// Stand-in for the detection cabinet's main board (the peer of netty/server NettyTcpServer and netty/client NettyTcpClient), for runs and tests on localhost.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

/**
 * Like the cabinet: scans the QR code the app shows (its address, port and order; the automatic
 * run's code names the address "ip", the batch screen's "batchIp", the photo box's "photoIp"),
 * connects to the app's TCP server and sends its main board address (message C1232, dots written
 * as 's'); then takes the app's client connection on its own port, where each message is one UTF-8
 * line, and drives the run the code asks for. It takes the order's items of the cabinet's group
 * (isMachinesDetect 0) from the backend stand-in and answers each of the app's messages once.
 * <ul>
 * <li>Automatic run: the detect record number, then the first of the order's items it checks (it
 * repeats the start until the item's screen reports), answering each item screen's messages as
 * DetectHelper and the screens read them: the item's steps, then its result event naming the next
 * item (nextDetectItemKey) and that item's parts (nextDetectItemData). Where the app names no
 * result event the cabinet starts the next item itself once it has checked the item for
 * CHECK_MILLIS (from the screen's message, or from the item's start for a screen that sends none).
 * The items the phone only shows or plays (JUDGED) the cabinet judges itself, from what the app
 * told it, and reports its verdict to the backend stand-in. After the last item it ends the run (AppDisconnect, detectResult 0) and
 * sends nothing more.</li>
 * <li>Batch run: the batch record number; when the phone reports its own items done, it starts
 * the order's items BatchDetectHelper runs, each when the one before is finished (or unsupported),
 * then asks the app to pull the recheck (the batch result screen) and, on its answer, ends the run
 * as the automatic run ends.</li>
 * <li>Photo box: the record number, the colour screens of the appearance check as
 * AppearanceDetectActivity answers them (a photo of each screen shown), then, having left its
 * record, photos and choices with the backend stand-in, the punch and the finished check (the
 * appearance result screen), which ends the photo box's part.</li>
 * </ul>
 * Heartbeats are counted. The address it announces comes from the setting stub.cabinet.host
 * (default 127.0.0.1).
 */
public final class CabinetPeerStandIn {
    public static final String MACHINE_NO = "BOT-STANDIN-01";

    /**
     * The items this cabinet checks in the automatic run: the item key, the result event that hands
     * the app on to the next item ("" where the app names none), then each message of the item's
     * screen and the cabinet's answer to it ("" for the result). A step answers a message the screen
     * has not marked finished; the microphone's steps are played per microphone (micEvent).
     */
    private static final String[][] ITEMS = {
            {"touchFunctionSwitch", "AppTouchDetectResultEvent", "AppTouch", ""},
            {"multiTouchSwitch", "AppMultiTouchDetectResultEvent", "AppMultiTouch", ""},
            {"lightSensorSwitch", "AppLightSensorDetectResultEvent", "AppLightSensor", ""},
            {"proximitySensorSwitch", "AppProximitySensorDetectResultEvent", "AppProximitySensor", ""},
            {"gyroscopeSensorSwitch", "AppGyroscopeSensorDetectResultEvent", "AppGyroscope", ""},
            {"powerKeySwitch", "AppPowerKeyDetectResultEvent", "AppPowerButton", ""},
            {"flashlightSwitch", "AppFlashLight", "AppFlashLight", ""},
            {"vibrationSensorSwitch", "AppVibrationSensorDetectResultEvent", "AppVibrationSensor", "startVibrationEvent", "startVibrationEvent", ""},
            {"rearCameraSwitch", "AppRearCameraResultEvent", "AppRearCamera", "AppRearCamera", "AppRearCamera", ""},
            {"frontCameraSwitch", "AppFrontCameraResultEvent", "AppFrontCamera", "AppFrontCamera", "AppFrontCamera", ""},
            {"microphoneSwitch", "AppMicrophoneJumpNextPageEvent", "AppMicrophone", "", "AppMicStartEvent", ""},
            {"earpieceSwitch", "AppEarpiece", "AppEarpiece", "AppEarpiecePlay", "earpieceDetectByMainEvent", ""},
            {"speakerSwitch", "AppSpeaker", "AppSpeaker", "AppSpeakerPlay", "speakerDetectByMainEvent", ""},
            {"callFunctionSwitch", "AppCallDetectResultEvent", "AppCallEvent", "AppCallEvent", "AndroidPhoneCallFailEvent", "",
                    "AndroidPhoneCallSuccessEvent", ""},
            {"volumeUpButtonSwitch", "AppKeyDetectResultEvent", "AppKeyFunction", ""},
            {"volumeDownButtonSwitch", "AppKeyDetectResultEvent", "AppKeyFunction", ""},
            {"liquidCrystalRecognitionSwitch", "liquidCrystalRecognitionResultEvent", "liquidCrystalRecognitionEvent", "jumpToWhiteScreen",
                    "jumpToWhiteScreen", "jumpToGrayScreen", "jumpToGrayScreen", "jumpToYellowScreen", "jumpToYellowScreen",
                    "jumpToCloseScreen", "jumpToCloseScreen", ""},
            {"headphoneJackSwitch", "", "AppHeadphoneJack", ""},
            {"fingerprintSwitch", "", "AppFingerprintInitial", ""},
            {"compassSensorAutoSwitch", ""},
            {"touch3dResult", ""},
    };
    /** The photo box's check, in the form of ITEMS: the colour screens, then the finished check. */
    private static final String[] PHOTO = {"appearanceDetection", "photoDetectFinishEvent", "visualInspectionEvent", "jumpToWhiteScreen",
            "jumpToWhiteScreen", "jumpToGrayScreen", "jumpToGrayScreen", "jumpToYellowScreen", "jumpToYellowScreen",
            "jumpToCloseScreen", "jumpToCloseScreen", ""};
    /** The items BatchDetectHelper runs for the cabinet and reports finished. */
    private static final List<String> BATCH = Arrays.asList("touchFunctionSwitch", "multiTouchSwitch", "lightSensorSwitch",
            "proximitySensorSwitch", "earpieceSwitch", "flashlightSwitch", "nfcSensorSwitch", "vibrationSensorSwitch", "keyFunctions",
            "speakerSwitch", "sensorDetection", "rearCameraDetection", "frontCameraDetection", "microphoneBottomSwitch");
    /** How long the cabinet checks an item for which the app names no result event. */
    private static final long CHECK_MILLIS = 3000;
    /** The parts of an item the cabinet checks (the cameras' shots, the microphones it plays to). */
    private static final Map<String, List<String>> PARTS = new HashMap<>();

    /**
     * The items the phone only shows or plays, which the cabinet judges, and the app's message that
     * tells it the phone did (played, showed the last screen, got the call through); compass and 3D
     * touch screens tell it nothing. The cabinet reports each normal when it had that message,
     * otherwise abnormal.
     */
    private static final Map<String, String> JUDGED = new HashMap<>();
    /** The photo box's photo on each screen the app shows: a plain image of the screen's colour. */
    private static final Map<String, Color> SCREENS = new HashMap<>();

    static {
        PARTS.put("rearCameraSwitch", Collections.singletonList("mainSwitch"));
        PARTS.put("frontCameraSwitch", Collections.singletonList("mainSwitch"));
        PARTS.put("microphoneSwitch", Collections.singletonList("microphoneBottomSwitch"));
        JUDGED.put("callFunctionSwitch", "AndroidPhoneCallSuccessEvent");
        JUDGED.put("liquidCrystalRecognitionSwitch", "jumpToCloseScreen");
        JUDGED.put("headphoneJackSwitch", "AppHeadphoneJack");
        JUDGED.put("speakerSwitch", "speakerDetectByMainEvent");
        JUDGED.put("earpieceSwitch", "earpieceDetectByMainEvent");
        JUDGED.put("compassSensorAutoSwitch", "");
        JUDGED.put("touch3dResult", "");
        SCREENS.put("jumpToWhiteScreen", Color.WHITE);
        SCREENS.put("jumpToGrayScreen", Color.GRAY);
        SCREENS.put("jumpToYellowScreen", Color.YELLOW);
        SCREENS.put("jumpToCloseScreen", Color.BLACK);
    }

    private static ServerSocket board;
    private static Socket toApp;
    private static volatile Socket fromApp;
    private static final List<String> received = new ArrayList<>();
    private static int heartbeats;
    private static ScheduledExecutorService timer;
    /** The run the scanned code asks for: "ip" (automatic), "batchIp" or "photoIp". */
    private static String mode = "ip";
    /** The order's items this cabinet checks, in the order's sort order; the one in hand; the microphones still to play to. */
    private static final List<String> run = new ArrayList<>();
    private static int current = -1;
    private static final LinkedList<String> mics = new LinkedList<>();
    /** The messages of the item in hand answered so far, each answered once. */
    private static final Set<String> answered = new HashSet<>();
    private static volatile boolean itemStarted;
    private static boolean scanned;
    /** The run's end is on its way; it has been sent, after which nothing more is. */
    private static boolean ending;
    private static volatile boolean ended;
    private static int records;
    /** The scanned order; whether the app told the cabinet what JUDGED names for the item in hand; the photo box's photos. */
    private static String order;
    private static boolean told;
    private static JsonArray photos = new JsonArray();

    private CabinetPeerStandIn() {
    }

    /**
     * Reads the app's QR code text (its address under ip, batchIp or photoIp, port,
     * qualityInspectionCode), takes the order's items from the backend stand-in and connects as
     * start() does; returns the board port.
     */
    public static synchronized int scan(String qrCode) throws IOException {
        JsonObject qr = JsonParser.parseString(qrCode).getAsJsonObject();
        String address = qr.has("batchIp") ? "batchIp" : qr.has("photoIp") ? "photoIp" : "ip";
        order = qr.get("qualityInspectionCode").getAsString();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : BackendServer.order(order) == null ? new JsonArray() : BackendServer.order(order).getAsJsonArray("items")) {
            items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        List<String> keys = new ArrayList<>();
        for (JsonObject item : items) {
            String key = item.get("key").getAsString();
            boolean cabinets = !item.has("isMachinesDetect") || item.get("isMachinesDetect").getAsInt() == 0;
            if (cabinets && (address.equals("batchIp") ? BATCH.contains(key) : row(key) != null)) {
                keys.add(key);
            }
        }
        return connect(qr.get(address).getAsString(), qr.get("port").getAsInt(),
                address.equals("photoIp") ? Collections.singletonList(PHOTO[0]) : keys, address);
    }

    /**
     * Opens the main board port and announces it to the app's server at appHost:appPort; returns
     * the board port.
     */
    public static synchronized int start(String appHost, int appPort) throws IOException {
        return connect(appHost, appPort, Collections.emptyList(), null);
    }

    private static int connect(String appHost, int appPort, List<String> items, String address) throws IOException {
        stop();
        received.clear();
        heartbeats = 0;
        run.addAll(items);
        scanned = address != null;
        mode = scanned ? address : "ip";
        timer = Executors.newSingleThreadScheduledExecutor();
        String host = System.getProperty("stub.cabinet.host", "127.0.0.1");
        board = new ServerSocket(0, 1, InetAddress.getByName(host));
        Thread accept = new Thread(CabinetPeerStandIn::serveBoard, "cabinet-board");
        accept.setDaemon(true);
        accept.start();

        toApp = new Socket(appHost, appPort);
        JsonObject data = new JsonObject();
        data.addProperty("operationId", "C1232");
        data.addProperty("operationName", "主板IP下发");
        data.addProperty("ip", host.replace(".", "s"));
        data.addProperty("port", String.valueOf(board.getLocalPort()));
        data.addProperty("botMachineNo", MACHINE_NO);
        JsonObject msg = new JsonObject();
        msg.addProperty("event", "BotMainIpEvent");
        msg.add("data", data);
        write(toApp, msg.toString());
        return board.getLocalPort();
    }

    public static synchronized void stop() {
        if (timer != null) {
            timer.shutdownNow();
            timer = null;
        }
        close(toApp);
        close(fromApp);
        if (board != null) {
            try {
                board.close();
            } catch (IOException ignored) {
            }
        }
        toApp = null;
        fromApp = null;
        board = null;
        run.clear();
        current = -1;
        mics.clear();
        answered.clear();
        itemStarted = false;
        told = false;
        photos = new JsonArray();
        scanned = false;
        ending = false;
        ended = false;
    }

    /** Whether the app's client is connected to the board port. */
    public static boolean clientConnected() {
        return fromApp != null && !fromApp.isClosed();
    }

    /** The app's messages so far, heartbeats left out. */
    public static synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    public static synchronized int heartbeats() {
        return heartbeats;
    }

    /** Sends one command line to the app's client, as the cabinet does during a detection. */
    public static void send(String json) throws IOException {
        write(fromApp, json);
    }

    private static void serveBoard() {
        try {
            while (board != null && !board.isClosed()) {
                Socket socket = board.accept();
                fromApp = socket;
                // the run's serial number first (the batch run's under its own event)
                JsonObject data = new JsonObject();
                data.addProperty("detectRecordNo", MACHINE_NO + "-" + ++records);
                boolean batch = mode.equals("batchIp");
                later(0, message(batch ? "AppBatchDetectRecordNoEvent" : "AppMachineDetectRecordNoEvent",
                        batch ? "batchDetectRecordNo" : "machineDetectRecordNo", data));
                if (mode.equals("ip")) {
                    // the first item, until its screen reports
                    synchronized (CabinetPeerStandIn.class) {
                        current = 0;
                    }
                    for (int i = 1; i <= 15 && !run.isEmpty(); i++) {
                        later(2000L * i, () -> itemStarted ? null : next("AppStartDetectEvent", run.get(0), run.get(0)));
                    }
                    if (scanned && run.isEmpty()) {
                        end(3000);
                    }
                } else if (mode.equals("photoIp")) {
                    synchronized (CabinetPeerStandIn.class) {
                        current = 0;
                    }
                }
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    answer(line);
                }
            }
        } catch (IOException ignored) {
            // closed by stop()
        }
    }

    private static synchronized void answer(String line) {
        if (line.contains("HeartBeatData")) {
            heartbeats++;
            return;
        }
        received.add(line);
        JsonObject msg;
        try {
            msg = JsonParser.parseString(line).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String event = msg.has("event") && !msg.get("event").isJsonNull() ? msg.get("event").getAsString() : "";
        JsonObject in = msg.has("data") && msg.get("data").isJsonObject() ? msg.getAsJsonObject("data") : new JsonObject();
        String key = in.has("operationKey") && !in.get("operationKey").isJsonNull() ? in.get("operationKey").getAsString() : "";
        boolean finish = msg.has("isFinish") && msg.get("isFinish").getAsBoolean();
        if (ending) {
            return;
        }
        if (mode.equals("batchIp")) {
            batch(event, key, finish || msg.has("unSupport") && msg.get("unSupport").getAsBoolean());
            return;
        }
        String[] item = current >= 0 && current < run.size() ? mode.equals("photoIp") ? PHOTO : row(run.get(current)) : null;
        if (item == null) {
            return;
        }
        // the screen's message, as the item's row names it; each is answered once
        int step = -1;
        for (int i = 2; i + 1 < item.length && step < 0; i += 2) {
            if (item[i].equals(event) && (item[i + 1].isEmpty() || !finish)) {
                step = i;
            }
        }
        if (step < 0 || !answered.add(event + finish + mics.peek())) {
            return;
        }
        itemStarted = true;
        told |= event.equals(JUDGED.get(item[0]));
        if (mode.equals("photoIp") && SCREENS.containsKey(event)) {
            photos.add(BackendServer.keep(event + ".png", photo(SCREENS.get(event))));
        }
        if (event.equals("AppMicrophone")) {
            // the microphones one by one: the app records while the cabinet plays its tone
            mics.clear();
            mics.addAll(PARTS.get(item[0]));
            later(500, message(micEvent(mics.peek()), item[0], new JsonObject()));
        } else if (event.equals("AppMicStartEvent")) {
            mics.poll();
            later(1500, message("AppMicStopEvent", item[0], new JsonObject()));
            if (mics.isEmpty()) {
                done(2500);
            } else {
                later(2500, message(micEvent(mics.peek()), item[0], new JsonObject()));
            }
        } else if (!item[step + 1].isEmpty()) {
            later(500, message(item[step + 1], item[0], parts(item[0])));
        } else {
            done(item[1].isEmpty() ? CHECK_MILLIS : 500); // where the app names no result event, the phone works the item meanwhile
        }
    }

    /**
     * The item in hand is checked: its result event naming the next item (where the app names
     * none, the next item's start), or for the photo box the punch and the finished check; after
     * the last item the run's end. An item whose screen sends nothing is checked for CHECK_MILLIS.
     * The cabinet's verdict on an item it judges goes to the backend under the item's key, as the
     * item's normal or abnormal option; the photo box leaves its record, its photos and its choice
     * on each question of the order's appearance items (the normal option: its photos, plain
     * images, show no fault).
     */
    private static void done(long millis) {
        String[] item = mode.equals("photoIp") ? PHOTO : row(run.get(current));
        String nextKey = current + 1 < run.size() ? run.get(current + 1) : "";
        current++;
        answered.clear();
        for (JsonElement e : JUDGED.containsKey(item[0]) ? BackendServer.order(order).getAsJsonArray("items") : new JsonArray()) {
            if (e.getAsJsonObject().get("key").getAsString().equals(item[0])) {
                BackendServer.report(order, item[0], option(e.getAsJsonObject().getAsJsonArray("optionList"), told));
            }
        }
        told = false;
        if (mode.equals("photoIp")) {
            BackendServer.report(order, "appearanceInspectionRecord", new JsonPrimitive(MACHINE_NO + "-" + records));
            BackendServer.report(order, "photoList", photos);
            for (JsonObject appearance : BackendServer.appearanceItems(BackendServer.order(order))) {
                for (JsonElement question : appearance.getAsJsonArray("child")) {
                    BackendServer.report(order, question.getAsJsonObject().get("key").getAsString(),
                            option(question.getAsJsonObject().getAsJsonArray("data"), true));
                }
            }
            later(millis, message("jumpToPunchEvent", item[0], new JsonObject()));
            later(millis + 1500, next(item[1], item[0], nextKey));
        } else if (item[1].isEmpty() && !nextKey.isEmpty()) {
            later(millis, next("AppStartDetectEvent", nextKey, nextKey));
        } else if (!item[1].isEmpty()) {
            later(millis, next(item[1], item[0], nextKey));
        }
        if (nextKey.isEmpty() && !mode.equals("photoIp")) {
            end(millis + 3000);
        } else if (row(nextKey) != null && row(nextKey).length == 2) {
            int checked = current;
            later(millis + CHECK_MILLIS, () -> {
                synchronized (CabinetPeerStandIn.class) {
                    if (current == checked && checked < run.size()) {
                        done(0);
                    }
                }
                return null;
            });
        }
    }

    /**
     * The batch run: once the phone's own items are done, the cabinet's items one by one, each when
     * the one before is finished or unsupported; then the recheck, and on the app's answer the end.
     */
    private static void batch(String event, String key, boolean finish) {
        if (event.equals("AppBatchDetectRecordNoEvent") && finish && current < 0) {
            current = 0;
            // with no next item named, the app closes its own items' screen and starts this one
            later(500, run.isEmpty() ? message("AppPullRecheckEvent", "", new JsonObject()) : message("AppStartDetectEvent", run.get(0), parts("")));
        } else if (event.equals("AppPullRecheckEvent")) {
            end(3000);
        } else if (finish && current >= 0 && current < run.size() && run.get(current).equals(key) && answered.add(key)) {
            current++;
            later(500, current < run.size() ? next("AppStartDetectEvent", key, run.get(current)) : message("AppPullRecheckEvent", "", new JsonObject()));
        }
    }

    /** The run's end: the app leaves for the storage screen; nothing is sent after it. */
    private static void end(long millis) {
        ending = true;
        JsonObject data = new JsonObject();
        data.addProperty("operationKey", "AppDisconnect");
        JsonObject end = new JsonObject();
        end.addProperty("event", "AppDisconnectEvent");
        end.addProperty("detectResult", 0);
        end.add("data", data);
        later(millis, () -> {
            ended = true;
            return end.toString();
        });
    }

    /** The id of the first of the options that is normal (or abnormal). */
    private static JsonElement option(JsonArray options, boolean normal) {
        for (JsonElement o : options) {
            if (o.getAsJsonObject().get("isNormal").getAsInt() == (normal ? 1 : 0)) {
                return o.getAsJsonObject().get("optionId");
            }
        }
        return null;
    }

    /** A plain image of one colour (PNG): the photo box's photo of the phone showing that screen. */
    private static byte[] photo(Color colour) {
        BufferedImage image = new BufferedImage(60, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** The row of ITEMS of this item key. */
    private static String[] row(String key) {
        for (String[] item : ITEMS) {
            if (item[0].equals(key)) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject parts(String key) {
        JsonArray list = new JsonArray();
        for (String part : PARTS.getOrDefault(key, Collections.emptyList())) {
            JsonObject p = new JsonObject();
            p.addProperty("operationKey", part);
            p.addProperty("operationName", part);
            list.add(p);
        }
        JsonObject data = new JsonObject();
        data.add("nextDetectItemData", list);
        return data;
    }

    /** A message of the item key that hands the app on to the item named (the first, or the next one). */
    private static String next(String event, String key, String nextKey) {
        JsonObject data = parts(nextKey);
        data.addProperty("nextDetectItemKey", nextKey);
        return message(event, key, data);
    }

    private static String message(String event, String key, JsonObject data) {
        data.addProperty("operationKey", key);
        data.addProperty("operationName", event);
        JsonObject msg = new JsonObject();
        msg.addProperty("event", event);
        msg.add("data", data);
        return msg.toString();
    }

    private static String micEvent(String mic) {
        return "AppRecordMic" + mic.substring("microphone".length(), mic.length() - "Switch".length()) + "Event";
    }

    private static void later(long millis, String line) {
        later(millis, () -> line);
    }

    private static synchronized void later(long millis, Supplier<String> line) {
        if (timer != null) {
            timer.schedule(() -> {
                if (ended) {
                    return;
                }
                String text = line.get();
                if (text != null) {
                    try {
                        send(text);
                    } catch (IOException ignored) {
                        // the app has gone
                    }
                }
            }, millis, TimeUnit.MILLISECONDS);
        }
    }

    private static void write(Socket socket, String line) throws IOException {
        if (socket == null) {
            throw new IOException("not connected");
        }
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    private static void close(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && args[0].startsWith("{") ? scan(args[0])
                : start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 1090);
        System.out.println("cabinet stand-in: board port " + port);
    }
}
