// Stand-in for the detection cabinet's main board (the peer of netty/server NettyTcpServer and netty/client NettyTcpClient), for runs and tests on localhost.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Like the cabinet: scans the QR code the app shows (its address, port and order), connects to the
 * app's TCP server and sends its main board address (message C1232, dots written as 's'); then
 * takes the app's client connection on its own port, where each message is one UTF-8 line. There
 * it gives the run its detect record number, starts the first of the order's items it can check
 * (it repeats the start until the item's screen reports), and answers each item screen's messages
 * as DetectHelper and the screens read them: the item's steps, then its result event naming the
 * next item (nextDetectItemKey) and that item's parts (nextDetectItemData). After the last item
 * it ends the run (AppDisconnect, detectResult 0). The order's items come from the backend
 * stand-in; heartbeats are counted. The address it announces comes from the setting
 * stub.cabinet.host (default 127.0.0.1).
 */
public final class CabinetPeerStandIn {
    public static final String MACHINE_NO = "BOT-STANDIN-01";

    /** The items this cabinet checks: the item key, the screen's message it answers with the result, the result event. */
    private static final String[][] ITEMS = {
            {"touchFunctionSwitch", "AppTouch", "AppTouchDetectResultEvent"},
            {"multiTouchSwitch", "AppMultiTouch", "AppMultiTouchDetectResultEvent"},
            {"lightSensorSwitch", "AppLightSensor", "AppLightSensorDetectResultEvent"},
            {"proximitySensorSwitch", "AppProximitySensor", "AppProximitySensorDetectResultEvent"},
            {"gyroscopeSensorSwitch", "AppGyroscope", "AppGyroscopeSensorDetectResultEvent"},
            {"powerKeySwitch", "AppPowerButton", "AppPowerKeyDetectResultEvent"},
            {"flashlightSwitch", "AppFlashLight", "AppFlashLight"},
            {"vibrationSensorSwitch", "startVibrationEvent", "AppVibrationSensorDetectResultEvent"},
            {"rearCameraSwitch", "AppRearCamera", "AppRearCameraResultEvent"},
            {"frontCameraSwitch", "AppFrontCamera", "AppFrontCameraResultEvent"},
            {"microphoneSwitch", "AppMicStartEvent", "AppMicrophoneJumpNextPageEvent"},
    };
    /** A screen's first message, answered with a step of the item before its result. */
    private static final Map<String, String> STEPS = new HashMap<>();
    /** The parts of an item the cabinet checks (the cameras' shots, the microphones it plays to). */
    private static final Map<String, List<String>> PARTS = new HashMap<>();

    static {
        STEPS.put("AppVibrationSensor", "startVibrationEvent");
        STEPS.put("AppRearCamera", "AppRearCamera");
        STEPS.put("AppFrontCamera", "AppFrontCamera");
        PARTS.put("rearCameraSwitch", Collections.singletonList("mainSwitch"));
        PARTS.put("frontCameraSwitch", Collections.singletonList("mainSwitch"));
        PARTS.put("microphoneSwitch", Collections.singletonList("microphoneBottomSwitch"));
    }

    private static ServerSocket board;
    private static Socket toApp;
    private static volatile Socket fromApp;
    private static final List<String> received = new ArrayList<>();
    private static int heartbeats;
    private static ScheduledExecutorService timer;
    /** The order's items this cabinet checks, in the order's sort order; the microphones still to play to. */
    private static final List<String> run = new ArrayList<>();
    private static final LinkedList<String> mics = new LinkedList<>();
    private static volatile boolean itemStarted;
    private static boolean scanned;
    private static int records;

    private CabinetPeerStandIn() {
    }

    /**
     * Reads the app's QR code text (ip, port, qualityInspectionCode), takes the order's items from
     * the backend stand-in and connects as start() does; returns the board port.
     */
    public static synchronized int scan(String qrCode) throws IOException {
        JsonObject qr = JsonParser.parseString(qrCode).getAsJsonObject();
        JsonObject order = BackendServer.order(qr.get("qualityInspectionCode").getAsString());
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : order == null ? new JsonArray() : order.getAsJsonArray("items")) {
            items.add(e.getAsJsonObject());
        }
        items.sort((a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        List<String> keys = new ArrayList<>();
        for (JsonObject item : items) {
            if (row(item.get("key").getAsString()) != null) {
                keys.add(item.get("key").getAsString());
            }
        }
        return connect(qr.get("ip").getAsString(), qr.get("port").getAsInt(), keys, true);
    }

    /**
     * Opens the main board port and announces it to the app's server at appHost:appPort; returns
     * the board port.
     */
    public static synchronized int start(String appHost, int appPort) throws IOException {
        return connect(appHost, appPort, Collections.emptyList(), false);
    }

    private static int connect(String appHost, int appPort, List<String> items, boolean order) throws IOException {
        stop();
        received.clear();
        heartbeats = 0;
        run.addAll(items);
        scanned = order;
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
        mics.clear();
        itemStarted = false;
        scanned = false;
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
                // the run's serial number first, then the first item, until its screen reports
                JsonObject data = new JsonObject();
                data.addProperty("detectRecordNo", MACHINE_NO + "-" + ++records);
                later(0, message("AppMachineDetectRecordNoEvent", "machineDetectRecordNo", data));
                for (int i = 1; i <= 15 && !run.isEmpty(); i++) {
                    later(2000L * i, () -> itemStarted ? null : next("AppStartDetectEvent", run.get(0), run.get(0)));
                }
                if (scanned && run.isEmpty()) {
                    end(3000);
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

    private static void answer(String line) {
        if (line.contains("HeartBeatData")) {
            synchronized (CabinetPeerStandIn.class) {
                heartbeats++;
            }
            return;
        }
        synchronized (CabinetPeerStandIn.class) {
            received.add(line);
        }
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
        String[] item = row(key);
        if (item == null) {
            return;
        }
        itemStarted = true;
        if (event.equals("AppMicrophone")) {
            // the microphones one by one: the app records while the cabinet plays its tone
            mics.clear();
            mics.addAll(PARTS.get(key));
            later(500, message(micEvent(mics.peek()), key, new JsonObject()));
        } else if (event.equals("AppMicStartEvent")) {
            mics.poll();
            later(1500, message("AppMicStopEvent", key, new JsonObject()));
            if (mics.isEmpty()) {
                done(item, 2500);
            } else {
                later(2500, message(micEvent(mics.peek()), key, new JsonObject()));
            }
        } else if (STEPS.containsKey(event) && !finish) {
            later(500, message(STEPS.get(event), key, parts(key)));
        } else if (event.equals(item[1])) {
            done(item, 500);
        }
    }

    /** The item's result event, naming the next item; after the last one the run's end. */
    private static void done(String[] item, long millis) {
        String nextKey = "";
        int i = run.indexOf(item[0]);
        if (i >= 0 && i + 1 < run.size()) {
            nextKey = run.get(i + 1);
        }
        later(millis, next(item[2], item[0], nextKey));
        if (i >= 0 && nextKey.isEmpty()) {
            end(millis + 3000);
        }
    }

    /** The run's end: the app leaves for the storage screen. */
    private static void end(long millis) {
        JsonObject data = new JsonObject();
        data.addProperty("operationKey", "AppDisconnect");
        JsonObject end = new JsonObject();
        end.addProperty("event", "AppDisconnectEvent");
        end.addProperty("detectResult", 0);
        end.add("data", data);
        later(millis, end.toString());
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
