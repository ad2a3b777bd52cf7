/*
 * A stand-in for a Firebase Realtime Database reference (see FirebaseDatabase): one node of the
 * in-memory tree, with its value, its children and the listeners to them. Listeners are called on
 * the main thread, posted after the call that caused them returns.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final DatabaseReference parent;
    private final String key;
    private Object value;
    private final Map<String, DatabaseReference> children = new LinkedHashMap<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String key) {
        // An invalid key throws IllegalArgumentException here, whereas Firebase throws
        // DatabaseException.
        if (key.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException(key);
        }
        DatabaseReference child = children.get(key);
        if (child == null) {
            child = new DatabaseReference(this, key);
            children.put(key, child);
        }
        return child;
    }

    /**
     * Null is stored and reported as added or changed, whereas Firebase deletes the node and
     * reports onChildRemoved.
     */
    public Task<Void> setValue(Object value) {
        boolean added = this.value == null;
        this.value = value;
        if (parent != null) {
            for (ChildEventListener listener : parent.listeners) {
                report(listener, this, added);
            }
        }
        return Tasks.forResult(null);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        listeners.add(listener);
        for (DatabaseReference child : children.values()) {
            if (child.value != null) {
                report(listener, child, true);
            }
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    private static void report(final ChildEventListener listener, DatabaseReference child, final boolean added) {
        final DataSnapshot snapshot = new DataSnapshot(child.key, child.value);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (added) {
                    // previousChildName is always null here, whereas Firebase passes the key of
                    // the preceding sibling.
                    listener.onChildAdded(snapshot, null);
                } else {
                    listener.onChildChanged(snapshot, null);
                }
            }
        });
    }
}
