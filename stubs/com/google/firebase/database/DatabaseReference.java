// Stand-in for the realtime database client's reference: a path in the database's tree, through which
// values are written and listened to.
package com.google.firebase.database;

import c.d.d.l.e;
import c.d.d.l.o;
import c.d.d.l.s.r0;

public class DatabaseReference extends e {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database);
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, FirebaseDatabase.checkPath(path.isEmpty() ? child : path + "/" + child));
    }

    public void setValue(Object value) {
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

    @Override
    public DatabaseReference d(String child) {
        return child(child);
    }

    @Override
    public void g(Object value) {
        setValue(value);
    }

    @Override
    public void f() {
        removeValue();
    }

    @Override
    public void b(o listener) {
        addListenerForSingleValueEvent(listener);
    }

    @Override
    public Object c() {
        return path;
    }

    @Override
    public void a(r0 registration) {
        database.listen((String) registration.c, registration.b, false);
    }
}
