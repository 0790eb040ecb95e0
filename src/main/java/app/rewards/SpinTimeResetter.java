/*
 * Clears the user's daily spin state when the stored spin day differs from today. It reads
 * AllWorkTime/SpinTime for the user from a root snapshot. On a mismatch it deletes both that day
 * and AllWorkCount/SpinCount, so the spin count starts again on a new day. SpinTimeSetter writes
 * the day this compares against, and failures are ignored.
 */
package app.rewards;

import java.util.Calendar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class SpinTimeResetter implements ValueEventListener {

    public final SpinFragment spinScreen;
    public final DatabaseReference database;

    public SpinTimeResetter(SpinFragment spinScreen, DatabaseReference database) {
        this.spinScreen = spinScreen;
        this.database = database;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Calendar ca = Calendar.getInstance();
        // Same key as SpinTimeSetter, year times 1000 plus day of year, which is distinct for each
        // calendar day.
        int day = ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR);
        // With no stored day there is nothing to compare, so nothing is reset.
        if (dataSnapshot.child("AllWorkTime").child("SpinTime")
                .child(spinScreen.userName).getValue() != null) {
            int account = Integer.parseInt
                    (dataSnapshot.child("AllWorkTime").child("SpinTime")
                            .child(spinScreen.userName).getValue().toString());
            // another day than the stored one: clear the spin time and count
            if (day > account || day < account) {
                database.child("AllWorkTime")
                        .child("SpinTime").child(spinScreen.userName).removeValue();
                database.child("AllWorkCount")
                        .child("SpinCount").child(spinScreen.userName).removeValue();
            }
        }
    }
}
