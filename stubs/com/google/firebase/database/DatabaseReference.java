// Stand-in for the realtime database client's reference: a path in the database's tree, through which
// values are written and listened to.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, FirebaseDatabase.checkPath(path.isEmpty() ? child : path + "/" + child));
    }

    public void setValue(Object value) {
        // Keeps the object itself; the client converts beans to maps.
        database.write(path, value);
    }

    public void removeValue() {
        database.write(path, null);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener, false);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(path, listener);
    }
}
