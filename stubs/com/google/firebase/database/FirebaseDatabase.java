// Stand-in for Firebase Realtime Database: a small working database held in memory, one per
// process, doing the server's part. Reads and the first data of a new listener are given at once
// on the calling thread, except a read asked for on a thread without a looper (an io thread): that
// one is given on the main thread, where Firebase gives its callbacks. Later changes go to a
// listener through the looper of the thread that added it (the main thread for the screens), or,
// when that thread has no looper (an io thread), straight on the thread that made the change; what
// a callback changes is told after it returns, so each listener sees the changes in order.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final ThreadLocal<ArrayDeque<Runnable>> QUEUE = ThreadLocal.withInitial(ArrayDeque::new);
    private static final ThreadLocal<boolean[]> DELIVERING = ThreadLocal.withInitial(() -> new boolean[1]);

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;
    private long lastPushTime;
    private long pushCount;

    private static final class Registration {
        final Query query;
        final Object listener;
        final Handler handler;
        Object seen;
        volatile boolean active = true;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
            Looper looper = Looper.myLooper();
            handler = looper == null ? null : new Handler(looper);
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.split(path));
    }

    /** The data lives in memory only; there is no disk cache to turn on. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** 8 characters of time, then 12 of a running count: later keys sort after earlier ones. */
    String nextPushKey() {
        long time;
        long count;
        synchronized (lock) {
            lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime);
            time = lastPushTime;
            count = ++pushCount;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time >>>= 6) key[i] = PUSH_CHARS.charAt((int) (time & 63));
        for (int i = 19; i >= 8; i--, count >>>= 6) key[i] = PUSH_CHARS.charAt((int) (count & 63));
        return new String(key);
    }

    void write(List<List<String>> paths, List<Object> values, Runnable done) {
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            for (int i = 0; i < paths.size(); i++) root = Values.put(root, paths.get(i), 0, values.get(i));
            for (Registration registration : registrations) {
                if (registration.handler == null) {
                    collectEvents(registration, events);
                } else {
                    List<Runnable> posted = new ArrayList<>();
                    collectEvents(registration, posted);
                    if (!posted.isEmpty()) registration.handler.post(() -> posted.forEach(Runnable::run));
                }
            }
        }
        if (done != null) events.add(done);
        deliver(events);
    }

    void readOnce(Query query, ValueEventListener listener) {
        Object value;
        synchronized (lock) {
            value = query.view(root);
        }
        DataSnapshot snapshot = new DataSnapshot(query.lastKey(), value);
        if (Looper.myLooper() == null) new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
        else listener.onDataChange(snapshot);
    }

    void register(Query query, Object listener) {
        Registration registration = new Registration(query, listener);
        List<Runnable> events = new ArrayList<>();
        synchronized (lock) {
            registrations.add(registration);
            if (listener instanceof ValueEventListener) {
                registration.seen = query.view(root);
                events.add(valueEvent(registration, registration.seen));
            } else {
                collectEvents(registration, events);
            }
        }
        deliver(events);
    }

    void unregister(List<String> path, Object listener) {
        synchronized (lock) {
            registrations.removeIf(registration -> {
                boolean match = registration.listener == listener && registration.query.path.equals(path);
                if (match) registration.active = false;
                return match;
            });
        }
    }

    private Runnable valueEvent(Registration registration, Object value) {
        ValueEventListener listener = (ValueEventListener) registration.listener;
        DataSnapshot snapshot = new DataSnapshot(registration.query.lastKey(), value);
        return () -> {
            if (registration.active) listener.onDataChange(snapshot);
        };
    }

    /** Compares what the registration saw last with what its query sees now. */
    private void collectEvents(Registration registration, List<Runnable> events) {
        Object before = registration.seen;
        Object now = registration.query.view(root);
        registration.seen = now;
        if (registration.listener instanceof ValueEventListener) {
            if (!Objects.equals(before, now)) events.add(valueEvent(registration, now));
            return;
        }
        ChildEventListener listener = (ChildEventListener) registration.listener;
        Map<String, Object> was = children(before);
        Map<String, Object> is = children(now);
        for (Map.Entry<String, Object> child : was.entrySet()) {
            if (is.containsKey(child.getKey())) continue;
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            events.add(() -> {
                if (registration.active) listener.onChildRemoved(snapshot);
            });
        }
        String previous = null;
        for (Map.Entry<String, Object> child : is.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            String previousKey = previous;
            if (!was.containsKey(child.getKey())) {
                events.add(() -> {
                    if (registration.active) listener.onChildAdded(snapshot, previousKey);
                });
            } else if (!Objects.equals(was.get(child.getKey()), child.getValue())) {
                events.add(() -> {
                    if (registration.active) listener.onChildChanged(snapshot, previousKey);
                });
            }
            previous = child.getKey();
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    /** Runs the events on this thread, after any this thread is already running. */
    private static void deliver(List<Runnable> events) {
        ArrayDeque<Runnable> queue = QUEUE.get();
        queue.addAll(events);
        boolean[] delivering = DELIVERING.get();
        if (delivering[0]) return;
        delivering[0] = true;
        try {
            Runnable event;
            while ((event = queue.poll()) != null) event.run();
        } finally {
            delivering[0] = false;
            queue.clear();
        }
    }
}
