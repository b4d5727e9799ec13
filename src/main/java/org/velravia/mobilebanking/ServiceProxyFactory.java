/*
 * Builds java.lang.reflect proxies for a service interface, with a ServiceInvocationHandler around
 * the given call factory. Each call factory is given a method cache kept per interface, so every
 * proxy created by this factory for the same interface shares one cache.
 */
package org.velravia.mobilebanking;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class ServiceProxyFactory {

    private final Map<Class<?>, Map<Method, ServiceMethodInfo>> methodCache =
            new LinkedHashMap<Class<?>, Map<Method, ServiceMethodInfo>>();

    private final Map<Method, ServiceMethodInfo> getMethodCache(Class<?> api) {
        // Locking methodCache makes threads asking for the same interface get the same inner map
        // instead of two separate ones.
        synchronized (methodCache) {
            Map<Method, ServiceMethodInfo> dict = methodCache.get(api);
            if (dict == null) {
                dict = new LinkedHashMap<Method, ServiceMethodInfo>();
                methodCache.put(api, dict);
            }
            return dict;
        }
    }

    @SuppressWarnings("unchecked")
    public <ServiceApi> ServiceApi createService(Class<ServiceApi> api, ServiceInvocationHandler.CallFactory callFactory) {
        Object proxy = null;

        try {
            callFactory.setMethodCache( getMethodCache(api) );
            ServiceInvocationHandler handler = new ServiceInvocationHandler( callFactory );

            // Proxy.newProxyInstance needs api to be an interface and throws
            // IllegalArgumentException otherwise, which this method does not catch.
            Class[] types = new Class[]{api};
            proxy = Proxy.newProxyInstance (api.getClassLoader(),
                    types,
                    handler);
        } catch ( NotificationException3 ignore ) {
        }
        // If NotificationException3 was caught, the proxy is still null here and null is returned.
        return (ServiceApi) proxy;
    }
}
