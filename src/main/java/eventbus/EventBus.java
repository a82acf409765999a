package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import subscriber.EventSubscribe;

/**
 * The app's own event bus. Every bus class of the app (this one, bus.EventBus, events.EventDispatcher
 * and the others) shares the one subscriber registry kept here, and every post also goes through
 * greenrobot's default bus, so events posted there and here reach the same subscribers.
 * Subscribers are public one-argument methods annotated with greenrobot's @Subscribe or the app's
 * @EventSubscribe; an event reaches every method whose parameter type it is an instance of, also
 * when another subscriber throws.
 */
public class EventBus {
    private static final Map<Object, List<Class<?>>> TYPES_BY_SUBSCRIBER = new HashMap<>();
    private static final Map<Class<?>, Object> STICKY_EVENTS = new HashMap<>();
    private static final List<SubscriberMethod> METHODS = new ArrayList<>();
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static volatile EventBus defaultInstance;
    private static volatile Handler mainHandler;
    private static boolean bridged;

    /**
     * Subscriber -> the event types it listens to (the same map for every bus class).
     */
    public final Map<Object, List<Class<?>>> subscriberTypes = TYPES_BY_SUBSCRIBER;
    /**
     * Last sticky event of each class; lock on the map itself to change it.
     */
    public final Map<Class<?>, Object> stickyEvents = STICKY_EVENTS;

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public EventBus() {
        synchronized (EventBus.class) {
            if (!bridged) {
                bridged = true;
                org.greenrobot.eventbus.EventBus.getDefault().register(new Bridge());
            }
        }
    }

    public void register(Object subscriber) {
        List<SubscriberMethod> found = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                ThreadMode mode = threadModeOf(method);
                if (mode == null || method.getParameterTypes().length != 1
                        || !Modifier.isPublic(method.getModifiers()) || overridden(found, method)) {
                    continue;
                }
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                found.add(new SubscriberMethod(subscriber, method, mode,
                        subscribe != null && subscribe.sticky()));
            }
        }
        List<Class<?>> types = new ArrayList<>();
        synchronized (TYPES_BY_SUBSCRIBER) {
            if (TYPES_BY_SUBSCRIBER.containsKey(subscriber)) {
                return;
            }
            for (SubscriberMethod m : found) {
                METHODS.add(m);
                types.add(m.eventType);
            }
            TYPES_BY_SUBSCRIBER.put(subscriber, types);
        }
        List<Object> sticky;
        synchronized (STICKY_EVENTS) {
            sticky = new ArrayList<>(STICKY_EVENTS.values());
        }
        for (SubscriberMethod m : found) {
            if (m.sticky) {
                for (Object event : sticky) {
                    if (m.eventType.isInstance(event)) {
                        deliver(m, event);
                    }
                }
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (TYPES_BY_SUBSCRIBER) {
            return TYPES_BY_SUBSCRIBER.containsKey(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (TYPES_BY_SUBSCRIBER) {
            if (TYPES_BY_SUBSCRIBER.remove(subscriber) == null) {
                return;
            }
            for (int i = METHODS.size() - 1; i >= 0; i--) {
                if (METHODS.get(i).subscriber == subscriber) {
                    METHODS.remove(i);
                }
            }
        }
    }

    public void post(Object event) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public void dispatch(Object event) {
        post(event);
    }

    public void postSticky(Object event) {
        synchronized (STICKY_EVENTS) {
            STICKY_EVENTS.put(event.getClass(), event);
        }
        post(event);
    }

    private static ThreadMode threadModeOf(Method method) {
        Subscribe subscribe = method.getAnnotation(Subscribe.class);
        if (subscribe != null) {
            return subscribe.threadMode();
        }
        EventSubscribe eventSubscribe = method.getAnnotation(EventSubscribe.class);
        return eventSubscribe != null ? eventSubscribe.threadMode() : null;
    }

    private static boolean overridden(List<SubscriberMethod> found, Method method) {
        for (SubscriberMethod m : found) {
            if (m.method.getName().equals(method.getName()) && m.eventType == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private void deliverToAll(Object event) {
        List<SubscriberMethod> targets = new ArrayList<>();
        synchronized (TYPES_BY_SUBSCRIBER) {
            for (SubscriberMethod m : METHODS) {
                if (m.eventType.isInstance(event)) {
                    targets.add(m);
                }
            }
        }
        for (SubscriberMethod m : targets) {
            deliver(m, event);
        }
    }

    private void deliver(final SubscriberMethod m, final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        switch (m.threadMode) {
            case MAIN:
                if (onMain) {
                    invoke(m, event);
                } else {
                    mainHandler().post(() -> invoke(m, event));
                }
                break;
            case MAIN_ORDERED:
                mainHandler().post(() -> invoke(m, event));
                break;
            case BACKGROUND:
                if (onMain) {
                    BACKGROUND.execute(() -> invoke(m, event));
                } else {
                    invoke(m, event);
                }
                break;
            case ASYNC:
                BACKGROUND.execute(() -> invoke(m, event));
                break;
            default:
                invoke(m, event);
                break;
        }
    }

    private void invoke(SubscriberMethod m, Object event) {
        synchronized (TYPES_BY_SUBSCRIBER) {
            // skip subscribers unregistered while the event was on its way
            if (!TYPES_BY_SUBSCRIBER.containsKey(m.subscriber)) {
                return;
            }
        }
        try {
            m.method.setAccessible(true);
            m.method.invoke(m.subscriber, event);
        } catch (InvocationTargetException e) {
            // as greenrobot's bus does: the failure is logged and the other subscribers still get the event
            Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + m.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static final class SubscriberMethod {
        final Object subscriber;
        final Method method;
        final ThreadMode threadMode;
        final boolean sticky;
        final Class<?> eventType;

        SubscriberMethod(Object subscriber, Method method, ThreadMode threadMode, boolean sticky) {
            this.subscriber = subscriber;
            this.method = method;
            this.threadMode = threadMode;
            this.sticky = sticky;
            this.eventType = box(method.getParameterTypes()[0]);
        }
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        return type;
    }

    /**
     * Receives every event posted on greenrobot's default bus and hands it to this bus's
     * subscribers.
     */
    public static final class Bridge {
        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onEvent(Object event) {
            if (!(event instanceof org.greenrobot.eventbus.NoSubscriberEvent)) {
                getDefault().deliverToAll(event);
            }
        }
    }
}
