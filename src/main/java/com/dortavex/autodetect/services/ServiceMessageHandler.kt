/*
 * Runs on the service's background looper, restarts the Netty server when message 1002 arrives,
 * and consumes every message.
 */
package com.dortavex.autodetect.services

import android.os.Handler
import android.os.Message

class ServiceMessageHandler(private val service: ForegroundService) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {

        // 1002: restart the netty server
        if (msg.what == 1002) {
            service.disconnectNetty()
            service.startNettyServer()
        }

        return true
    }
}
