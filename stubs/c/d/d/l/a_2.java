// Stand-in for the realtime database client: the short name of a data snapshot (a child, b value).
// The work is in com.google.firebase.database.DataSnapshot.
package c.d.d.l;

public abstract class a_2 {
    public abstract a_2 a(String child);

    public abstract Object b();
}
