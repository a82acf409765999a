package com.dortavex.userrecycle.qrcode;

import g1.LogWriter;

/**
 * 未设置相机监听时使用的默认监听:相机打开、关闭时不做处理
 */
public final class LoginView extends LogWriter {
}
