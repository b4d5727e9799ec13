package org.velravia.mobilebanking;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Calls back a target object by the name of one of its methods, as the app's request
 * classes report results and errors to the screens that asked for them.
 */
public class CallbackBase {

    private static final String TAG = CallbackBase.class.getSimpleName();

    /** The object that receives the callbacks. */
    public Object callbackTarget;

    /**
     * Calls the public method of that name on the target whose parameters take the arguments.
     *
     * @return the method's result when it answers a boolean, false when it answers nothing
     *         or no such method is found
     */
    public boolean invokeCallback(Object target, String methodName, Object... args) {
        if (target == null || methodName == null) {
            return false;
        }
        Method method = findMethod(target.getClass(), methodName, args);
        if (method == null) {
            Log.w(TAG, target.getClass().getName() + " has no method " + methodName + " for " + args.length + " arguments");
            return false;
        }
        try {
            Object answer = method.invoke(target, args);
            return answer instanceof Boolean && (Boolean) answer;
        } catch (IllegalAccessException e) {
            Log.e(TAG, methodName, e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            Log.e(TAG, methodName, cause);
        }
        return false;
    }

    /**
     * Hands a value to the target's method of that name.
     */
    public void sendResult(Object target, String methodName, Object value) {
        invokeCallback(target, methodName, value);
    }

    /**
     * Hands a result to the target's method of that name.
     */
    public void notifyResult(Object target, String methodName, Object value) {
        invokeCallback(target, methodName, value);
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Method method : type.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterTypes().length != args.length) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            boolean fits = true;
            for (int i = 0; i < params.length && fits; i++) {
                fits = args[i] == null ? !params[i].isPrimitive() : box(params[i]).isInstance(args[i]);
            }
            if (fits) {
                return method;
            }
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }
}
