package com.dortavex.userrecycle.netty.server.bean;

import io.netty.channel.Channel;

/**
 * One client connected to NettyTcpServer.
 */
public class ClientChanel {
    private final String clientIp;
    private final Channel channel;
    private final String shortId;

    public ClientChanel(String clientIp, Channel channel, String shortId) {
        this.clientIp = clientIp;
        this.channel = channel;
        this.shortId = shortId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getShortId() {
        return shortId;
    }
}
