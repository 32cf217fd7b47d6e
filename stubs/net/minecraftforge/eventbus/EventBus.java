// Stand-in for Forge 28 (net.minecraftforge.eventbus.EventBus): a plain replacement holding only what the mod calls.
package net.minecraftforge.eventbus;

import net.minecraftforge.eventbus.api.*;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

public class EventBus implements IEventBus {
    private static final class Listener {
        final Object owner;
        final Class<?> type;
        final Class<?> generic;
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> call;

        Listener(Object owner, Class<?> type, Class<?> generic, EventPriority priority, boolean receiveCanceled, Consumer<Event> call) {
            this.owner = owner;
            this.type = type;
            this.generic = generic;
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.call = call;
        }
    }

    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Registering the same object twice adds its listeners again, so each event reaches it twice;
     * Forge's bus ignores a second registration of a target it already holds.
     */
    @Override
    public synchronized void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            Object receiver = isClass ? null : target;
            m.setAccessible(true);
            Consumer<Event> call = e -> {
                try {
                    m.invoke(receiver, e);
                } catch (InvocationTargetException ex) {
                    Throwable c = ex.getCause();
                    if (c instanceof RuntimeException) throw (RuntimeException) c;
                    if (c instanceof Error) throw (Error) c;
                    throw new RuntimeException(c);
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            };
            listeners.add(new Listener(target, m.getParameterTypes()[0], genericFilter(m.getGenericParameterTypes()[0]), sub.priority(), sub.receiveCanceled(), call));
        }
    }

    @Override
    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, false, eventTypeOf(consumer), consumer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(consumer, eventType, null, priority, receiveCanceled, e -> ((Consumer<Event>) consumer).accept(e)));
    }

    @Override
    public synchronized void unregister(Object target) {
        listeners.removeIf(l -> l.owner == target);
    }

    @Override
    public boolean post(Event event) {
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(listeners);
        }
        Type generic = event instanceof GenericEvent ? ((GenericEvent<?>) event).getGenericType() : null;
        for (EventPriority p : EventPriority.values()) {
            for (Listener l : snapshot) {
                if (l.priority != p || !l.type.isInstance(event)) continue;
                if (l.generic != null && l.generic != generic) continue;
                if (event.isCancelable() && event.isCanceled() && !l.receiveCanceled) continue;
                // An exception from a listener leaves post at once and the remaining listeners are
                // skipped; Forge's bus also stops there, but it first hands the exception to its
                // exception handler and then rethrows it.
                l.call.accept(event);
            }
        }
        return event.isCancelable() && event.isCanceled();
    }

    private static Class<?> genericFilter(Type param) {
        if (!(param instanceof ParameterizedType)) return null;
        if (!GenericEvent.class.isAssignableFrom(rawClass(param))) return null;
        Type[] args = ((ParameterizedType) param).getActualTypeArguments();
        return args.length == 1 ? rawClass(args[0]) : null;
    }

    private static Class<?> rawClass(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return rawClass(((ParameterizedType) t).getRawType());
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends Event> Class<T> eventTypeOf(Consumer<T> consumer) {
        Class<?> cls = consumer.getClass();
        for (Type t : cls.getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Consumer.class) {
                Class<?> c = rawClass(((ParameterizedType) t).getActualTypeArguments()[0]);
                if (c != null && Event.class.isAssignableFrom(c)) return (Class<T>) c;
            }
        }
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge() && Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                return (Class<T>) m.getParameterTypes()[0];
        }
        Class<?> c = fromConstantPool(cls);
        if (c == null) c = fromHostClass(cls);
        if (c == null) throw new IllegalArgumentException("Cannot find the event type of listener " + cls.getName());
        return (Class<T>) c;
    }

    private static Class<?> fromConstantPool(Class<?> cls) {
        try {
            Method getPool = Class.class.getDeclaredMethod("getConstantPool");
            open(getPool);
            Object pool = getPool.invoke(cls);
            Method size = pool.getClass().getDeclaredMethod("getSize");
            Method info = pool.getClass().getDeclaredMethod("getMemberRefInfoAt", int.class);
            open(size);
            open(info);
            for (int i = (Integer) size.invoke(pool) - 1; i > 0; i--) {
                String[] ref;
                try {
                    ref = (String[]) info.invoke(pool, i);
                } catch (InvocationTargetException e) {
                    continue;
                }
                if (ref == null || ref.length < 3 || ref[1].equals("<init>") || ref[0].equals("java/lang/Object")) continue;
                Class<?> p = lastParameter(ref[2], cls.getClassLoader());
                if (p != null && Event.class.isAssignableFrom(p)) return p;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    private static Class<?> fromHostClass(Class<?> cls) {
        String name = cls.getName();
        int cut = name.indexOf("$$Lambda");
        if (cut < 0) return null;
        try {
            Class<?> host = Class.forName(name.substring(0, cut), false, cls.getClassLoader());
            Set<Class<?>> found = new HashSet<>();
            for (Method m : host.getDeclaredMethods()) {
                if (!m.isSynthetic() && !m.getName().contains("lambda")) continue;
                Class<?>[] ps = m.getParameterTypes();
                if (ps.length > 0 && Event.class.isAssignableFrom(ps[ps.length - 1])) found.add(ps[ps.length - 1]);
            }
            return found.size() == 1 ? found.iterator().next() : null;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Class<?> lastParameter(String descriptor, ClassLoader loader) throws ClassNotFoundException {
        int end = descriptor.indexOf(')');
        if (end < 0) return null;
        String params = descriptor.substring(1, end);
        String last = null;
        for (int i = 0; i < params.length(); ) {
            int start = i;
            while (params.charAt(i) == '[') i++;
            if (params.charAt(i) == 'L') i = params.indexOf(';', i);
            i++;
            last = params.substring(start, i);
        }
        if (last == null || !last.startsWith("L")) return null;
        return Class.forName(last.substring(1, last.length() - 1).replace('/', '.'), false, loader);
    }

    @SuppressWarnings("unused")
    private static final class Mirror {
        boolean override;
        Object accessCheckCache;
    }

    private static void open(AccessibleObject o) throws Exception {
        try {
            o.setAccessible(true);
            return;
        } catch (RuntimeException ignored) {
        }
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field f = unsafeClass.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Object unsafe = f.get(null);
        long offset = (Long) unsafeClass.getMethod("objectFieldOffset", Field.class).invoke(unsafe, Mirror.class.getDeclaredField("override"));
        unsafeClass.getMethod("putBoolean", Object.class, long.class, boolean.class).invoke(unsafe, o, offset, true);
    }
}
