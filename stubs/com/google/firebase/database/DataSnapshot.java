// Stand-in for the realtime database client's data snapshot: an immutable copy of the value at a path,
// taken when it was delivered. A child of a missing value has the value null.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object child = value;
        for (String key : path.isEmpty() ? new String[0] : FirebaseDatabase.checkPath(path).split("/")) {
            child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        }
        return new DataSnapshot(child);
    }

    /**
     * Returns numbers as stored; the client gives Long or Double.
     */
    public Object getValue() {
        return value;
    }
}
