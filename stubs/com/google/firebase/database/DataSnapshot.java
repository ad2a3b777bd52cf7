/*
 * A stand-in for a Firebase Realtime Database snapshot (see FirebaseDatabase): a child's key and
 * value as they were when a listener was told of it.
 */
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
