package org.velravia.mobilebanking;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Invocation handler of a service proxy made by {@link ServiceProxyFactory}: each call of a
 * service method is handed to the {@link CallFactory} the proxy was made with.
 */
public class ServiceInvocationHandler implements InvocationHandler {

    /**
     * Turns a call of a service method into a request and sends it.
     */
    public interface CallFactory {

        /** The metadata of the service's methods, filled as they are called. */
        void setMethodCache(Map<Method, ServiceMethodInfo> methodCache);

        /**
         * Sends the request for one call of a service method.
         *
         * @return the value the service method returns
         */
        Object call(Method method, Object[] args);
    }

    private final CallFactory callFactory;

    public ServiceInvocationHandler(CallFactory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            if ("equals".equals(method.getName())) {
                return proxy == args[0];
            }
            if ("hashCode".equals(method.getName())) {
                return System.identityHashCode(proxy);
            }
            if ("toString".equals(method.getName())) {
                return proxy.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(proxy));
            }
            return method.invoke(this, args);
        }
        return callFactory.call(method, args);
    }
}
