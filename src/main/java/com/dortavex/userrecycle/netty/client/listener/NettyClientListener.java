package com.dortavex.userrecycle.netty.client.listener;

/**
 * Callbacks of NettyTcpClient, called on its event-loop thread.
 */
public interface NettyClientListener {

    /**
     * One framed message from the server; index is the client's index.
     */
    void onMessageResponseClient(Object msg, int index);

    /**
     * statusCode: NettyTcpClient.STATUS_CONNECT_SUCCESS (1), STATUS_CONNECT_CLOSED (0) or
     * STATUS_CONNECT_ERROR (2).
     */
    void onClientStatusConnectChanged(int statusCode, int index);
}
