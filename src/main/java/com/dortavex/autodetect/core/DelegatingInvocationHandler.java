/*
 * Forwards every call on the proxy to whatever NetUtils.getEnabledDetector() returns at that
 * moment, passing a copy of the arguments. A null method yields null, and exceptions from the
 * target arrive wrapped in InvocationTargetException.
 */
package com.dortavex.autodetect.core;

import app.net.NetUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * @info: 以下是实现动态代理的一个类
 */
public final class DelegatingInvocationHandler implements InvocationHandler {

    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        // A proxy receives a null argument array for no-argument methods, so that case invokes the
        // target with no arguments.
        if (objArr == null) {
            if (method != null) {
                return method.invoke(NetUtils.getEnabledDetector());
            }
        } else if (method != null) {
            return method.invoke(NetUtils.getEnabledDetector(), Arrays.copyOf(objArr, objArr.length));
        }
        return null;
    }
}
