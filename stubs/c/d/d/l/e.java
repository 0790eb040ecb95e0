// Stand-in for the realtime database client: the short name of a reference (d child, g set the value,
// f remove the value, b listen once). The work is in com.google.firebase.database.DatabaseReference.
package c.d.d.l;

public abstract class e extends l {
    protected e(h database) {
        super(database);
    }

    public abstract e d(String child);

    public abstract void g(Object value);

    public abstract void f();

    public abstract void b(o listener);
}
