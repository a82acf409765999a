/*
 * Runs a foreground service that hosts a Netty TCP server and, once a server message supplies an
 * address, a Netty TCP client as well. Server messages are parsed from JSON, and the operation
 * that carries a host, port and machine number rebuilds nettyClient, registers it with
 * DetectBotUtil and connects it. Connect and disconnect callbacks from the server side keep the
 * clients list current, while client status changes and client messages are forwarded as
 * NettyServiceEvent through EventBusUtil. A background HandlerThread passes messages to
 * ServiceMessageHandler, which restarts the server by calling disconnectNetty and then
 * startNettyServer. The companion fields instance and running expose state to other code.
 */
package com.dortavex.autodetect.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.util.Log

import androidx.core.app.NotificationCompat

import com.dortavex.userrecycle.R
import com.dortavex.userrecycle.UserRecycleApplication
import com.dortavex.userrecycle.bean.BotMainIpOperateDataBean
import com.dortavex.userrecycle.bean.reponse.NettyMessageResponseData
import com.dortavex.userrecycle.eventbus.EventBusUtil
import com.dortavex.userrecycle.eventbus.event.ForegroundServiceDestroyEvent
import com.dortavex.userrecycle.eventbus.event.NettyServiceEvent
import com.dortavex.userrecycle.netty.client.NettyTcpClient
import com.dortavex.userrecycle.netty.client.listener.NettyClientListener
import com.dortavex.userrecycle.netty.server.bean.ClientChanel
import com.dortavex.userrecycle.netty.server.netty.NettyServerListener
import com.dortavex.userrecycle.netty.server.netty.NettyTcpServer
import com.dortavex.userrecycle.utils.Constants
import com.dortavex.userrecycle.utils.DetectBotUtil

import com.orhanobut.logger.Logger

import permission.PermissionHelper

import io.netty.channel.Channel

/**
 * Implements both the server and the client listener, so every Netty callback from either side
 * arrives on this one instance.
 */
class ForegroundService : Service(), NettyServerListener, NettyClientListener {
    private lateinit var serviceLooper: Looper
    private lateinit var serviceHandler: Handler
    private lateinit var handlerThread: HandlerThread

    @JvmField
    var nettyClient: NettyTcpClient? = null

    /**
     * Created on first use: on API 26 and above it registers a high-importance channel with badge,
     * vibration and lights turned off, then returns tag as the id; older versions return tag
     * directly.
     */
    private val channelId: String by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                var channel = ""
                channel = tag

                NotificationChannel(channel, getString(R.string.service_name), NotificationManager.IMPORTANCE_HIGH)
                    .apply {
                        setShowBadge(false)
                        enableVibration(false)
                        enableLights(false)
                    }
                    .let {
                        // If getSystemService returns null, no channel is created, but the id is
                        // still returned.
                        getSystemService(NotificationManager::class.java)
                            ?.createNotificationChannel(it)
                    }
                channel
            }
            else -> tag
        }
    }

    /**
     * Holds the open server-side connections; every add and remove is done inside
     * synchronized(clients).
     */
    val clients = ArrayList<ClientChanel>()

    /**
     * Set from the C1232 operation and sent with every NettyServiceEvent; it stays empty until
     * that operation arrives.
     */
    var machineId = ""

    private val tag = "ForegroundService"
    override fun onBind(intent: Intent?): IBinder? {
        Logger.d(tag, "onBind")
        return null
    }

    /**
     * Gives callers a static method for reading the companion running flag.
     */
    object RunningState {
        @JvmStatic
        fun isRunning() = running
    }

    /**
     * Tears down both sides. The client is disconnected only if it is connected, its listener is
     * detached and DetectBotUtil's reference is cleared, then the singleton server is
     * disconnected. Any exception is printed and swallowed, so a following startNettyServer call
     * still runs.
     */
    fun disconnectNetty() {
        Logger.d("$tag,disconnect==")

        try {
            nettyClient?.run {
                if (getConnectStatus()) {
                    disconnect()
                }
                setListener(null)
                DetectBotUtil.setNettyTcpClient(null)
            }
            NettyTcpServer.getInstance().disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the singleton server only when it is not already running, and attaches this service
     * as listener first so that onStartServer and the channel callbacks reach it.
     */
    fun startNettyServer() {
        val server = NettyTcpServer.getInstance()
        if (!server.isServerStart()) {
            server.setListener(this)
            server.start()
        }
    }

    /**
     * instance is set in onCreate and nulled in onDestroy; running becomes true after an address
     * operation and false when the client reports status 0.
     */
    companion object {
        @JvmField
        var instance: ForegroundService? = null
        @JvmField
        var running = false
    }

    /**
     * Builds an ongoing notification whose single action, labelled with the content text, sends an
     * Intent with action print_layout back to this service.
     */
    fun buildNotification(content: String): Notification {
        NotificationCompat.Builder(this, channelId).apply {
            setContentTitle(getString(R.string.service_name))
            setContentText(content)

            // A mutability flag is passed explicitly, because Android 12 and later reject a
            // PendingIntent created without one.
            val pendingIntent = PendingIntent.getService(
                this@ForegroundService, 0,
                Intent(this@ForegroundService, ForegroundService::class.java).apply {
                    action = "print_layout"
                },
                PendingIntent.FLAG_MUTABLE
            )
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.drawable.notification_icon_background)
            addAction(NotificationCompat.Action.Builder(0, content, pendingIntent).build())

            setOngoing(true)
        }.let {
            return it.build()
        }
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d(tag, "onCreate")
        instance = this

        // The thread is started before looper is read, because a HandlerThread has no looper until
        // it runs; serviceHandler then dispatches to ServiceMessageHandler on that thread.
        handlerThread = HandlerThread("ForegroundSrviceArguments", Process.THREAD_PRIORITY_BACKGROUND).apply{
            start()
            serviceLooper=looper
            serviceHandler = Handler(serviceLooper, ServiceMessageHandler(this@ForegroundService))
        }

        when {
            // On API 33 and above, startForeground is called only when POST_NOTIFICATIONS is
            // granted; if it is not, the service continues without a foreground notification.
            Build.VERSION.SDK_INT >= 33 -> {
                if(PermissionHelper.isGranted(this,android.Manifest.permission.POST_NOTIFICATIONS)) {
                    startForeground(1999, buildNotification("检测辅助功能"))
                }
            }
            else->startForeground(1999, buildNotification("检测辅助功能"))
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)

    }

    /**
     * Quits the background looper, sends the destroy event, drops any pending handler messages and
     * clears instance before the base teardown.
     */
    override fun onDestroy() {
        if (handlerThread.looper != null) {
            handlerThread.looper.quit()
        }
        EventBusUtil.sendEvent(ForegroundServiceDestroyEvent())
        serviceHandler.removeCallbacksAndMessages(null)
        Logger.d(tag, "onDestroy")
        instance = null
        super.onDestroy()
    }

    override fun onStartServer() {
        Logger.d("$tag,onStartServer")
    }

    override fun onStopServer() {
        Logger.d("$tag,onStopServer")
    }

    /**
     * Each accepted channel is stored with its remote address text and the short form of its
     * channel id, which onChannelDisConnect later matches against.
     */
    override fun onChannelConnect(channel: Channel) {
        val clientIp = channel.remoteAddress().toString()
        val address = channel.id()
        val client = ClientChanel(clientIp, channel, address.asShortText())
        synchronized(clients) {
            clients!!.add(client)
            Logger.d(client.getClientIp() + "  建立连接")
        }
    }

    override fun onChannelDisConnect(channel: Channel) {
        Logger.d("${tag}，onChannelDisConnect:ChannelId" + channel.id().asShortText())
        // Removes only the first client whose short id matches and then stops scanning; a channel
        // that is not in the list is ignored.
        for (client in clients) {
            if (client.getShortId() == channel.id().asShortText()) {
                synchronized(clients) {
                    clients.remove(client)
                    Logger.d(
                        client.getClientIp() + "  断开连接"
                    )
                }
                break
            }
        }
    }

    override fun onClientStatusConnectChanged(
        changeStatus: Int,
        android_ble_netty_client_connected: Int
    ) {
        // Status 1 only logs. Status 0 clears running and reports a disconnect. Any other value is
        // logged as a failed connection and also reports a disconnect, but leaves running
        // unchanged.
        when (changeStatus) {
            1 -> Logger.d("$tag,App作为client，连接成功")
            0 -> {
                Logger.d("$tag,App作为client，断开连接")
                running = false
                EventBusUtil.sendEvent(NettyServiceEvent("CODE_NETTY_DISCONNECT", machineId))
            }
            else -> {
                Logger.d("$tag,App作为client，连接失败")
                EventBusUtil.sendEvent(NettyServiceEvent("CODE_NETTY_DISCONNECT", machineId))
            }
        }
    }

    override fun onMessageResponseServer(msg: Any, clientId: String) {
        msg as String
    }

    override fun onMessageResponseServer(
        msg: Any,
        serverChannel: String,
        remoteAddress: String
    ) {
        val strMsg = msg as String
        val gson = UserRecycleApplication.gson
        // Messages that contain HeartBeatData are skipped by a substring check; every other
        // message is parsed as JSON into BotMainIpOperateDataBean.
        if (!strMsg.contains("HeartBeatData")) {
            Log.d(tag, ",${remoteAddress}  发来的消息：${strMsg}")
            val operate: BotMainIpOperateDataBean =
                gson.fromJson(strMsg, BotMainIpOperateDataBean::class.java)
            if (operate.data.operationId.equals("C1232")) {//主板IP下发
                // Every s becomes a dot, so 192s168s1s20 gives 192.168.1.20. The port is parsed
                // with Integer.valueOf, so a port that is not numeric throws.
                val replace: String = operate.data.ip.replace("s", ".")
                Constants.BOT_MAIN_HOST = replace
                Constants.BOT_MAIN_TCP_PORT = Integer.valueOf(operate.data.port)
                machineId = operate.data.botMachineNo

                ForegroundService.running = true
                EventBusUtil.sendEvent(NettyServiceEvent("CODE_GET_MACHINE_ID", machineId))
                // The previous client is detached before it is disconnected, so status changes
                // from its teardown are not reported through this listener.
                nettyClient?.run {
                    setListener(null)
                    if (getConnectStatus()) {
                        disconnect()
                    }
                }
                // Builds the new client with 5 reconnect attempts, a reconnect interval of 5, a
                // heartbeat every 5 in the builder's units, index 0 and a packet limit of
                // Integer.MAX_VALUE.
                nettyClient = NettyTcpClient.Builder()
                    .setHost(Constants.BOT_MAIN_HOST)
                    .setTcpPort(Constants.BOT_MAIN_TCP_PORT)
                    .setMaxReconnectTimes(5)
                    .setReconnectIntervalTime(5)
                    .setSendheartBeat(true)
                    .setHeartBeatInterval(5)
                    .setHeartBeatData("I'm is HeartBeatData")
                    .setIndex(0)
                    .setMaxPacketLong(Integer.MAX_VALUE)
                    .build()
                Logger.d("${tag}netty client 初始化完成")
                // Registered with DetectBotUtil before connecting, so other code can reach the new
                // client; disconnectNetty clears this reference.
                DetectBotUtil.setNettyTcpClient(nettyClient)
                Log.d(tag, "App client Connect")
                nettyClient?.setListener(this)
                // Connects only when the status is not already true; the safe calls skip the
                // connect if the client is null.
                if (nettyClient?.getConnectStatus() != true) {
                    nettyClient?.connect()
                }
            }
        }


    }

    /**
     * Each client message is cast to String and forwarded as CODE_MESSAGE_RESPONSE together with
     * the client index.
     */
    override fun onMessageResponseClient(msg: Any, index: Int) {
        EventBusUtil.sendEvent(
            NettyServiceEvent(
                "CODE_MESSAGE_RESPONSE",
                NettyMessageResponseData(msg as String, index)
            )
        )
    }
}
