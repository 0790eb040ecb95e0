// Stand-in for the realtime database client: the short name under which the app calls the database
// itself (b() the instance, c() the root reference, d(path) a reference). The work is in
// com.google.firebase.database.FirebaseDatabase, which is an h.
package c.d.d.l;

import com.google.firebase.database.FirebaseDatabase;

public abstract class h {
    public static h b() {
        return FirebaseDatabase.getInstance();
    }

    public abstract e c();

    public abstract e d(String path);
}
