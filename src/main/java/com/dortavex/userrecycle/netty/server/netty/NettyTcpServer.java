package com.dortavex.userrecycle.netty.server.netty;

import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;

/**
 * TCP server on this phone; the detection cabinet connects to it (the QR screens show this
 * phone's Wi-Fi address and port) and sends its main board address. One UTF-8 message per line.
 */
public class NettyTcpServer {
    /** The port the QR code announces; a run may set another before start(). */
    public static int port = 1090;

    private static volatile NettyTcpServer instance;

    private NettyServerListener listener;
    private EventLoopGroup bossGroup;
    private EventLoopGroup workerGroup;
    private Channel serverChannel;
    private volatile boolean isServerStart = false;

    private NettyTcpServer() {
    }

    public static NettyTcpServer getInstance() {
        if (instance == null) {
            synchronized (NettyTcpServer.class) {
                if (instance == null) {
                    instance = new NettyTcpServer();
                }
            }
        }
        return instance;
    }

    public synchronized void start() {
        if (isServerStart) {
            return;
        }
        bossGroup = new NioEventLoopGroup(1);
        workerGroup = new NioEventLoopGroup(1);
        ServerBootstrap bootstrap = new ServerBootstrap()
                .group(bossGroup, workerGroup)
                .channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new LineBasedFrameDecoder(Integer.MAX_VALUE));
                        ch.pipeline().addLast(new StringDecoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new StringEncoder(StandardCharsets.UTF_8));
                        ch.pipeline().addLast(new ServerHandler());
                    }
                });
        ChannelFuture future = bootstrap.bind(port).syncUninterruptibly();
        if (future.isSuccess()) {
            serverChannel = future.channel();
            isServerStart = true;
            Logger.d("NettyTcpServer started on port " + port);
            if (listener != null) {
                listener.onStartServer();
            }
        }
    }

    public synchronized void disconnect() {
        if (serverChannel != null) {
            serverChannel.close().syncUninterruptibly();
            serverChannel = null;
        }
        if (bossGroup != null) {
            bossGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            workerGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            bossGroup = null;
            workerGroup = null;
        }
        if (isServerStart) {
            isServerStart = false;
            if (listener != null) {
                listener.onStopServer();
            }
        }
    }

    public boolean isServerStart() {
        return isServerStart;
    }

    public void setListener(NettyServerListener listener) {
        this.listener = listener;
    }

    private class ServerHandler extends SimpleChannelInboundHandler<String> {
        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            if (listener != null) {
                listener.onChannelConnect(ctx.channel());
            }
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (listener != null) {
                listener.onChannelDisConnect(ctx.channel());
            }
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, String msg) {
            if (listener != null) {
                listener.onMessageResponseServer(msg, ctx.channel().id().asShortText(),
                        String.valueOf(ctx.channel().remoteAddress()));
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            Logger.e(cause, "NettyTcpServer");
            ctx.close();
        }
    }
}
