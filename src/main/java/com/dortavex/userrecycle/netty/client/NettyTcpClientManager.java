package com.dortavex.userrecycle.netty.client;

import com.dortavex.userrecycle.utils.Constants;
import com.dortavex.userrecycle.utils.DetectBotUtil;
import com.dortavex.userrecycle.utils.FinishActivityManager;
import com.orhanobut.logger.Logger;

/**
 * Process-wide holder for one NettyTcpClient; the client is static, so every caller of
 * getManager() shares it and a later initNettyTcpClient() reuses it until nettyClientDisconnect()
 * clears it.
 */
public class NettyTcpClientManager {

    private static NettyTcpClientManager nettyTcpClientManager;

    private static NettyTcpClient mNettyTcpClient;

    private NettyTcpClientManager() {

    }

    public static NettyTcpClientManager getManager() {
        if (nettyTcpClientManager == null) {
            // The lock is taken on FinishActivityManager.class, not this class, so it also
            // contends with any code synchronizing on that class.
            synchronized (FinishActivityManager.class) {
                if (nettyTcpClientManager == null) {
                    nettyTcpClientManager = new NettyTcpClientManager();
                }
            }
        }
        return nettyTcpClientManager;
    }

    public NettyTcpClient getmNettyTcpClient() {
        return mNettyTcpClient;
    }

    public void initNettyTcpClient() {
        // Only builds when no client exists, so repeated calls never replace a live client.
        if (mNettyTcpClient == null) {
            mNettyTcpClient = new NettyTcpClient.Builder()
                    .setHost(Constants.BOT_MAIN_HOST)
                    .setTcpPort(Constants.BOT_MAIN_TCP_PORT)
                    .setMaxReconnectTimes(5)
                    .setReconnectIntervalTime(5)
                    .setSendheartBeat(true)
                    .setHeartBeatInterval(5)
                    .setHeartBeatData("I'm is HeartBeatData")
                    .setIndex(0)
                    .setMaxPacketLong(Integer.MAX_VALUE)
                    .build();
            Logger.d("NettyTcpClientManager netty client 初始化完成");
        }
    }

    public void nettyClientDisconnect() {
        // netty 链接
        if (mNettyTcpClient != null) {
            if (mNettyTcpClient.getConnectStatus()) {
                mNettyTcpClient.disconnect();

            }
            // Detaching the listener and clearing DetectBotUtil's reference before nulling lets
            // the next init build a fresh client.
            mNettyTcpClient.setListener(null);
            DetectBotUtil.setNettyTcpClient(null);
            mNettyTcpClient = null;
        }
    }

    public void setmNettyTcpClient(NettyTcpClient mNettyTcpClient) {
        this.mNettyTcpClient = mNettyTcpClient;
    }
}
