package com.dortavex.userrecycle.netty.client.listener;

/**
 * Outcome of one NettyTcpClient.sendMsgToServer write.
 */
public interface MessageStateListener {
    void isSendSuccss(boolean isSendSuccess);
}
