// Stand-in for Firebase Realtime Database's DatabaseReference: a location in the in-memory
// database. Writes apply at once; their Tasks are already complete when returned.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, null, null, -1);
    }

    public String getKey() {
        return lastKey();
    }

    /**
     * Path segments are not checked here for the characters . # $ [ ] that the real database
     * rejects.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Values.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        database.write(Collections.singletonList(path), Collections.singletonList(Values.store(value)), null);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(Collections.singletonList(path), Collections.singletonList(Values.store(value)),
                () -> listener.onComplete(null, this));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Writes every path of the map (relative to this location) at once; a null value deletes. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        updateChildren(update, null);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        // Overlapping paths such as a and a/b are written in map order here, with later paths
        // overriding earlier ones, while the real database throws on such an update.
        List<List<String>> paths = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            paths.add(child(entry.getKey()).path);
            values.add(Values.store(entry.getValue()));
        }
        database.write(paths, values, listener == null ? null : () -> listener.onComplete(null, this));
    }
}
