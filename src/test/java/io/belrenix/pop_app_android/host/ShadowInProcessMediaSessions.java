package io.belrenix.pop_app_android.host;

import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Process;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaSessionManager;

/**
 * A media controller reaches its session through the system's media-session service, which this
 * host lacks: Robolectric's stand-in of that service takes a controller's commands and drops them.
 * Here each session made in this process gets a controller end that hands every command (play,
 * pause, seek, stop, custom commands) to the session's own callback stub, as the system service
 * would, so the session's callback runs on its handler. States travel back by the support
 * library's in-process path, which needs no service.
 */
@Implements(value = MediaSessionManager.class, minSdk = 35)
public class ShadowInProcessMediaSessions extends ShadowMediaSessionManager {
    @Implementation
    protected @ClassName("android.media.session.ISession") Object createSession(
            @ClassName("android.media.session.MediaSession$CallbackStub") Object callbackStub, String tag, Bundle sessionInfo)
            throws ClassNotFoundException {
        ClassLoader loader = MediaSessionManager.class.getClassLoader();
        Class<?> controllerType = Class.forName("android.media.session.ISessionController", false, loader);
        Binder controllerBinder = new Binder();
        // controller calls are (caller's package, arguments...); the session's stub takes
        // (package, pid, uid, arguments...) under the name "on" + the call's name (sendCommand:
        // onCommand)
        Object controller = Proxy.newProxyInstance(loader, new Class<?>[] {controllerType}, (proxy, method, args) -> {
            if (method.getName().equals("asBinder")) return controllerBinder;
            if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args);
            Method target = stubMethod(callbackStub, method);
            if (target == null) return defaultValue(method.getReturnType());
            Object[] stubArgs = new Object[args.length + 2];
            stubArgs[0] = args[0];
            stubArgs[1] = Process.myPid();
            stubArgs[2] = Process.myUid();
            System.arraycopy(args, 1, stubArgs, 3, args.length - 1);
            return target.invoke(callbackStub, stubArgs);
        });
        Class<?> sessionType = Class.forName("android.media.session.ISession", false, loader);
        Binder sessionBinder = new Binder();
        return Proxy.newProxyInstance(loader, new Class<?>[] {sessionType}, (proxy, method, args) -> {
            if (method.getName().equals("getController")) return controller;
            if (method.getName().equals("asBinder")) return sessionBinder;
            if (method.getDeclaringClass() == Object.class) return objectMethod(proxy, method, args);
            return defaultValue(method.getReturnType());
        });
    }

    private static Method stubMethod(Object callbackStub, Method call) {
        Class<?>[] params = call.getParameterTypes();
        if (params.length == 0 || params[0] != String.class) return null;
        String called = call.getName().equals("sendCommand") ? "command" : call.getName();
        String name = "on" + Character.toUpperCase(called.charAt(0)) + called.substring(1);
        for (Method m : callbackStub.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == params.length + 2) return m;
        }
        return null;
    }

    private static Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals": return proxy == args[0];
            case "hashCode": return System.identityHashCode(proxy);
            default: return proxy.getClass().getName();
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        return null;
    }
}
