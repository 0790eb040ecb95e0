// Stand-in for the realtime database client: the short name of a query (field a the database, c() what
// it selects, a(r0) registers a value listener). Every query here is a
// com.google.firebase.database.DatabaseReference, which holds the work.
package c.d.d.l;

import c.d.d.l.s.r0;

public abstract class l {
    public final h a;

    protected l(h database) {
        this.a = database;
    }

    public abstract Object c();

    public abstract void a(r0 registration);
}
