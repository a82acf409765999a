package com.dortavex.userrecycle.netty.client;

import com.dortavex.userrecycle.netty.client.listener.MessageStateListener;
import com.dortavex.userrecycle.netty.client.listener.NettyClientListener;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * TCP client to the detection cabinet's main board. Messages are UTF-8 text, one per line; a
 * lost connection is retried maxReconnectTimes times, reconnectIntervalTime seconds apart, and
 * while connected the heartbeat text is sent every heartBeatInterval seconds.
 */
public class NettyTcpClient {
    public static final int STATUS_CONNECT_CLOSED = 0;
    public static final int STATUS_CONNECT_SUCCESS = 1;
    public static final int STATUS_CONNECT_ERROR = 2;

    private final String host;
    private final int tcpPort;
    private final int maxReconnectTimes;
    private final long reconnectIntervalTime;
    private final boolean sendHeartBeat;
    private final long heartBeatInterval;
    private final String heartBeatData;
    private final int index;
    private final int maxPacketLong;

    private NettyClientListener listener;
    private EventLoopGroup group;
    private Channel channel;
    private ScheduledFuture<?> heartBeat;
    private volatile boolean isConnect = false;
    private volatile boolean isConnecting = false;
    /** Set by disconnect() and stopReconnect(): no reconnect after the channel closes. */
    private volatile boolean userDisconnect = false;
    private int reconnectNum = 0;

    private NettyTcpClient(Builder builder) {
        host = builder.host;
        tcpPort = builder.tcpPort;
        maxReconnectTimes = builder.maxReconnectTimes;
        reconnectIntervalTime = builder.reconnectIntervalTime;
        sendHeartBeat = builder.sendHeartBeat;
        heartBeatInterval = builder.heartBeatInterval;
        heartBeatData = builder.heartBeatData;
        index = builder.index;
        maxPacketLong = builder.maxPacketLong;
    }

    public void connect() {
        userDisconnect = false;
        doConnect();
    }

    private synchronized void doConnect() {
        if (isConnecting || isConnect || userDisconnect) {
            return;
        }
        isConnecting = true;
        if (group == null) {
            group = new NioEventLoopGroup(1);
        }
        Bootstrap bootstrap = new Bootstrap()
                .group(group)
                .channel(NioSocketChannel.class)
                .option(ChannelOption.TCP_NODELAY, true)
                .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 5000)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(maxPacketLong));
                        ch.pipeline().addLast(new StringDecoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new StringEncoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new ClientHandler());
                    }
                });
        Logger.d("NettyTcpClient connect " + host + ":" + tcpPort);
        bootstrap.connect(host, tcpPort).addListener((ChannelFuture future) -> {
            isConnecting = false;
            if (future.isSuccess()) {
                channel = future.channel();
                isConnect = true;
                reconnectNum = 0;
                if (sendHeartBeat) {
                    heartBeat = channel.eventLoop().scheduleAtFixedRate(
                            () -> channel.writeAndFlush(heartBeatData + "\n"),
                            heartBeatInterval, heartBeatInterval, TimeUnit.SECONDS);
                }
                if (listener != null) {
                    listener.onClientStatusConnectChanged(STATUS_CONNECT_SUCCESS, index);
                }
            } else {
                isConnect = false;
                if (listener != null) {
                    listener.onClientStatusConnectChanged(STATUS_CONNECT_ERROR, index);
                }
                reconnect();
            }
        });
    }

    private void reconnect() {
        if (userDisconnect || reconnectNum >= maxReconnectTimes || group == null || group.isShuttingDown()) {
            return;
        }
        reconnectNum++;
        group.schedule(this::doConnect, reconnectIntervalTime, TimeUnit.SECONDS);
    }

    /** Keeps the connection but does not reopen it once it drops. */
    public void stopReconnect() {
        userDisconnect = true;
    }

    public synchronized void disconnect() {
        userDisconnect = true;
        if (heartBeat != null) {
            heartBeat.cancel(false);
            heartBeat = null;
        }
        if (channel != null) {
            channel.close();
            channel = null;
        }
        isConnect = false;
        if (group != null) {
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            group = null;
        }
    }

    /**
     * Writes one message (a newline ends it); the listener hears whether the write went out.
     */
    public boolean sendMsgToServer(String data, MessageStateListener listener) {
        Channel ch = channel;
        boolean flag = ch != null && isConnect;
        if (flag) {
            ch.writeAndFlush(data + "\n").addListener((ChannelFuture future) -> {
                if (listener != null) {
                    listener.isSendSuccss(future.isSuccess());
                }
            });
        } else if (listener != null) {
            listener.isSendSuccss(false);
        }
        return flag;
    }

    public boolean getConnectStatus() {
        return isConnect;
    }

    public void setListener(NettyClientListener listener) {
        this.listener = listener;
    }

    public int getIndex() {
        return index;
    }

    private class ClientHandler extends SimpleChannelInboundHandler<String> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            if (listener != null) {
                listener.onMessageResponseClient(msg, index);
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            isConnect = false;
            if (heartBeat != null) {
                heartBeat.cancel(false);
                heartBeat = null;
            }
            if (listener != null) {
                listener.onClientStatusConnectChanged(STATUS_CONNECT_CLOSED, index);
            }
            reconnect();
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Logger.e(cause, "NettyTcpClient");
            ctx.close();
        }
    }

    public static class Builder {
        private String host;
        private int tcpPort;
        private int maxReconnectTimes = Integer.MAX_VALUE;
        private long reconnectIntervalTime = 5;
        private boolean sendHeartBeat = false;
        private long heartBeatInterval = 5;
        private String heartBeatData = "";
        private int index;
        private int maxPacketLong = 1024;

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setTcpPort(int tcpPort) {
            this.tcpPort = tcpPort;
            return this;
        }

        public Builder setMaxReconnectTimes(int maxReconnectTimes) {
            this.maxReconnectTimes = maxReconnectTimes;
            return this;
        }

        public Builder setReconnectIntervalTime(long reconnectIntervalTime) {
            this.reconnectIntervalTime = reconnectIntervalTime;
            return this;
        }

        public Builder setSendheartBeat(boolean sendHeartBeat) {
            this.sendHeartBeat = sendHeartBeat;
            return this;
        }

        public Builder setHeartBeatInterval(long heartBeatInterval) {
            this.heartBeatInterval = heartBeatInterval;
            return this;
        }

        public Builder setHeartBeatData(String heartBeatData) {
            this.heartBeatData = heartBeatData;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setMaxPacketLong(int maxPacketLong) {
            this.maxPacketLong = maxPacketLong;
            return this;
        }

        public NettyTcpClient build() {
            return new NettyTcpClient(this);
        }
    }
}
