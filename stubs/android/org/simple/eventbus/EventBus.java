// Stand-in for AndroidEventBus's EventBus (org.simple.eventbus, not on Maven Central): registered objects get each event posted under a tag in their @Subscriber methods of that tag whose parameter takes the event, delivered on the main thread after the poster's current work.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventBus {
    static final String DEFAULT_TAG = "default_tag";

    private static final EventBus DEFAULT = new EventBus();

    /** The registered objects with their @Subscriber methods, in order of registration. */
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the object's @Subscriber methods (its own and inherited); a second call does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (subscribers) {
            if (subscribers.containsKey(subscriber)) {
                return;
            }
            List<Method> methods = new ArrayList<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.isAnnotationPresent(Subscriber.class) && m.getParameterTypes().length == 1) {
                        m.setAccessible(true);
                        methods.add(m);
                    }
                }
            }
            subscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscribers) {
            subscribers.remove(subscriber);
        }
    }

    /**
     * Hands the event to every method of this tag that takes it (a null event goes to those with
     * an object parameter) in the objects registered when it is delivered. Delivery is queued on
     * the main thread, also when posting from it, so it happens after the work in progress (a
     * fragment being set up finishes first).
     */
    public void post(final Object event, final String tag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event, tag);
            }
        });
    }

    private void deliver(Object event, String tag) {
        List<Map.Entry<Object, List<Method>>> targets;
        synchronized (subscribers) {
            targets = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> entry : targets) {
            for (Method method : entry.getValue()) {
                if (!method.getAnnotation(Subscriber.class).tag().equals(tag)) {
                    continue;
                }
                Class<?> type = method.getParameterTypes()[0];
                boolean takes = event == null ? !type.isPrimitive() : box(type).isInstance(event);
                if (!takes) {
                    continue;
                }
                synchronized (subscribers) {
                    // A subscriber unregistered by an earlier delivery of this post gets nothing more.
                    if (!subscribers.containsKey(entry.getKey())) {
                        break;
                    }
                }
                try {
                    method.invoke(entry.getKey(), event);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
        }
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
