/*
 * Records today's day key under AllWorkTime/SpinTime for the user, only when none is stored, so
 * the first recorded day is kept until SpinTimeResetter clears it. The key is year times 1000 plus
 * day of year, e.g. day 45 ends in 045.
 */
package app.rewards;

import java.util.Calendar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class SpinTimeSetter implements ValueEventListener {

    public final SpinFragment spinScreen;
    public final DatabaseReference database;

    public SpinTimeSetter(SpinFragment spinScreen, DatabaseReference database) {
        this.spinScreen = spinScreen;
        this.database = database;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        Calendar ca = Calendar.getInstance();
        int day = ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR);
        if (dataSnapshot.child("AllWorkTime").child("SpinTime")
                .child(spinScreen.userName).getValue() == null) {
            // The key is stored as a string, and SpinTimeResetter parses it back with parseInt.
            database.child("AllWorkTime").child("SpinTime")
                    .child(spinScreen.userName).setValue(String.valueOf(day));
        }
    }
}
