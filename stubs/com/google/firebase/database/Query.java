// Stand-in for Firebase Realtime Database's Query: a location in the in-memory database with an
// order (by key, or by a child's value), startAt/endAt bounds and a limitToFirst count.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private final List<String> orderChild;
    private final Object start;
    private final Object end;
    private final int limit;

    Query(FirebaseDatabase database, List<String> path, List<String> orderChild, Object start, Object end, int limit) {
        this.database = database;
        this.path = path;
        this.orderChild = orderChild;
        this.start = start;
        this.end = end;
        this.limit = limit;
    }

    /**
     * Firebase throws IllegalArgumentException when a query gets a second orderBy call. Here
     * orderByKey and orderByChild simply replace the earlier order.
     */
    public Query orderByKey() {
        return new Query(database, path, null, start, end, limit);
    }

    public Query orderByChild(String child) {
        return new Query(database, path, Values.split(child), start, end, limit);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderChild, value, end, limit);
    }

    public Query startAt(double value) {
        return new Query(database, path, orderChild, value, end, limit);
    }

    public Query startAt(long value) {
        return new Query(database, path, orderChild, value, end, limit);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderChild, start, value, limit);
    }

    public Query endAt(double value) {
        return new Query(database, path, orderChild, start, value, limit);
    }

    public Query endAt(long value) {
        return new Query(database, path, orderChild, start, value, limit);
    }

    /**
     * Firebase throws IllegalArgumentException for a limit of zero or less, or for a second limit.
     * Here any value is kept: in view a negative limit means no limit, and zero leaves view with
     * null.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, orderChild, start, end, limit);
    }

    /** Everything is held in memory, so there is nothing to keep synced. */
    public void keepSynced(boolean keepSynced) {
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.readOnce(this, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    String lastKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** What this query sees of the tree: a leaf, null, or its children in query order. */
    @SuppressWarnings("unchecked")
    Object view(Object root) {
        Object node = Values.at(root, path);
        if (!(node instanceof Map)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        children.sort((a, b) -> {
            int byValue = orderChild == null ? 0 : Values.compare(sortValue(a), sortValue(b));
            return byValue != 0 ? byValue : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            if (limit >= 0 && result.size() >= limit) break;
            if (start != null && compareToBound(child, start) < 0) continue;
            if (end != null && compareToBound(child, end) > 0) continue;
            result.put(child.getKey(), child.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private Object sortValue(Map.Entry<String, Object> child) {
        return Values.at(child.getValue(), orderChild);
    }

    private int compareToBound(Map.Entry<String, Object> child, Object bound) {
        if (orderChild == null) return Values.KEY_ORDER.compare(child.getKey(), (String) bound);
        return Values.compare(sortValue(child), bound);
    }
}
