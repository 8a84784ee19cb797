/*
 * Part of the device stand-in (compiled for tests and runs, not into the app): answers a binder
 * interface of the system or of Google Play services in-process, where the phone would answer it
 * in another process. A member the device does not answer fails with its name.
 */
package london.secondscreen.device;

import android.os.Binder;

import java.lang.reflect.Proxy;

final class Aidl {
    interface Answer {
        Object answer(String name, Object[] args) throws Exception;
    }

    private Aidl() {
    }

    static <T> T of(Class<T> type, Answer answer) {
        Binder binder = new Binder();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            Object[] args = a == null ? new Object[0] : a;
            switch (method.getName()) {
                case "asBinder":
                    return binder;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return type.getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                default:
                    return answer.answer(method.getName(), args);
            }
        }));
    }

    static UnsupportedOperationException unanswered(Class<?> type, String name) {
        return new UnsupportedOperationException("The device does not answer " + type.getName() + "." + name);
    }
}
