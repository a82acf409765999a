// Stand-in for the detection cabinet's main board (the peer of netty/server NettyTcpServer and netty/client NettyTcpClient), for runs and tests on localhost.
package stub.server;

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
import java.util.List;

/**
 * Like the cabinet: connects to the app's TCP server and sends its main board address (message
 * C1232, dots written as 's'); then takes the app's client connection on its own port, where each
 * message is one UTF-8 line. It answers the pulled-list event with the start command C1235 and
 * every other detection event with that event back, judged normal (detectResult 0); heartbeats
 * are counted. The address it announces comes from the setting stub.cabinet.host (default
 * 127.0.0.1).
 */
public final class CabinetPeerStandIn {
    public static final String MACHINE_NO = "BOT-STANDIN-01";

    private static ServerSocket board;
    private static Socket toApp;
    private static volatile Socket fromApp;
    private static final List<String> received = new ArrayList<>();
    private static int heartbeats;

    private CabinetPeerStandIn() {
    }

    /**
     * Opens the main board port and announces it to the app's server at appHost:appPort; returns
     * the board port.
     */
    public static synchronized int start(String appHost, int appPort) throws IOException {
        stop();
        received.clear();
        heartbeats = 0;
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

    private static void answer(String line) throws IOException {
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
        if (event.equals("DetectListSuccessEvent")) {
            JsonObject data = new JsonObject();
            data.addProperty("operationKey", "C1235");
            data.addProperty("operationName", "开始检测");
            JsonObject start = new JsonObject();
            start.addProperty("event", "AppStartDetectEvent");
            start.add("data", data);
            send(start.toString());
        } else if (!event.isEmpty() && msg.has("data") && msg.get("data").isJsonObject()) {
            msg.addProperty("detectResult", 0);
            send(msg.toString());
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
        int port = start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 1090);
        System.out.println("cabinet stand-in: board port " + port);
    }
}
