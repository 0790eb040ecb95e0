// Stand-in for the realtime database client: the short name of a value listener (b on data, a on
// cancel). An o is a ValueEventListener, so it can be handed to either kind of reference.
package c.d.d.l;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface o extends ValueEventListener {
    void b(a_2 snapshot);

    void a(b_2 error);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b(snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a(error);
    }
}
