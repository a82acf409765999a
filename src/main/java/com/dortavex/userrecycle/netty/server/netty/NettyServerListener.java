package com.dortavex.userrecycle.netty.server.netty;

import io.netty.channel.Channel;

/**
 * Callbacks of NettyTcpServer, called on its event-loop threads.
 */
public interface NettyServerListener {

    void onMessageResponseServer(Object msg, String clientId);

    /**
     * One framed message from a connected client: serverChannel is the channel's short id,
     * remoteAddress the client's address.
     */
    void onMessageResponseServer(Object msg, String serverChannel, String remoteAddress);

    void onStartServer();

    void onStopServer();

    void onChannelConnect(Channel channel);

    void onChannelDisConnect(Channel channel);
}
