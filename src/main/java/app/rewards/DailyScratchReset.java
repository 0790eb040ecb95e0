/*
 * Runs once each time the scratch screen opens and clears the user's scratch tally when its stored
 * day stamp is not today. ScratchTimeSetter writes that stamp when the limit is hit. Removing both
 * the stamp and the count lets the count start again from zero.
 */
package app.rewards;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;

public class DailyScratchReset implements ValueEventListener {
    public final ScratchFragment fragment;
    public final DatabaseReference dbRef;

    public DailyScratchReset(ScratchFragment fragment, DatabaseReference dbRef) {
        this.fragment = fragment;
        this.dbRef = dbRef;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        Calendar cal=Calendar.getInstance();
        // A day is encoded as year*1000 + day of year. Day of year is at most 366, so keys never
        // collide and a later day always compares larger.
        int currentTime=cal.get(Calendar.YEAR)*1000+cal.get(Calendar.DAY_OF_YEAR);
        int userWorkTime;

        if (dataSnapshot.child("AllWorkTime").child("ScratchTime").child(fragment.userName).getValue()!=null){
            userWorkTime=Integer.parseInt(dataSnapshot.child("AllWorkTime").child("ScratchTime").child(fragment.userName).getValue().toString());

            // True for any stored day other than today, earlier or later, so a stamp from the
            // future also clears the tally.
            if (currentTime>userWorkTime||currentTime<userWorkTime){

                dbRef.child("AllWorkTime").child("ScratchTime").child(fragment.userName).removeValue();

                dbRef.child("AllWorkCount").child("ScratchCount").child(fragment.userName).removeValue();
            }
        }

    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {

    }
}
