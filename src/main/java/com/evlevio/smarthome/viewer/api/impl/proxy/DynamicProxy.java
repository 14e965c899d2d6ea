/*
 * Wraps an object in a JDK dynamic proxy that forwards each interface call to it unchanged,
 * rethrowing the target's own exception instead of the reflective InvocationTargetException
 * wrapper.
 */
package com.evlevio.smarthome.viewer.api.impl.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DynamicProxy implements InvocationHandler {
    private Object target;

    private String deviceId;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    public Object newProxyInstance(Object target) {
        // Every proxy built by this handler reads this one field, so a second call redirects
        // earlier proxies to the new target.
        this.target = target;
        // getInterfaces lists only interfaces declared directly on the target's class, so
        // inherited ones are not proxied.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
