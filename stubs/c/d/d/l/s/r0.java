// Stand-in for the realtime database client: a value-listener registration, as l.a(r0) takes it
// (the database, the listener, what the query selects).
package c.d.d.l.s;

import c.d.d.l.h;

import com.google.firebase.database.ValueEventListener;

public final class r0 {
    public final h a;
    public final ValueEventListener b;
    public final Object c;

    public r0(h database, ValueEventListener listener, Object query) {
        this.a = database;
        this.b = listener;
        this.c = query;
    }
}
