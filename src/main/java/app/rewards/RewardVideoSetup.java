/*
 * Prepares the reward-video screen from a root snapshot. It sets the fragment's rewardPoints from
 * AllWorkAmountSet, then resets the user's daily watch state when the stored watch day differs
 * from today. A reset deletes both AllWorkTime/RewardWatchTime and AllWorkCount/RewardWatchCount
 * for the user, so the daily count starts again on a new day. Failures are ignored.
 */
package app.rewards;

import java.util.Calendar;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class RewardVideoSetup implements ValueEventListener {

    public final RewardVideoFragment rewardScreen;
    public final DatabaseReference database;

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A missing amount gives 0 points; a non-numeric one makes parseInt throw
        // NumberFormatException.
        if (dataSnapshot.child("AllWorkAmountSet")
                .child("RewardVideoAmount").getValue() == null) {
            rewardScreen.rewardPoints = 0;
        } else {
            rewardScreen.rewardPoints = Integer.parseInt(dataSnapshot
                    .child("AllWorkAmountSet").child("RewardVideoAmount")
                    .getValue().toString());
        }

        Calendar cal = Calendar.getInstance();
        // The day key is year times 1000 plus day of year; since day of year never exceeds 366,
        // each calendar day gives a distinct value, e.g. day 45 ends in 045 and the next day ends
        // in 046.
        int day = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

        // When no day is stored, nothing is reset here.
        if (dataSnapshot.child("AllWorkTime")
                .child("RewardWatchTime").child(rewardScreen.userName).getValue()
                != null) {
            int account = Integer.parseInt(dataSnapshot
                    .child("AllWorkTime").child("RewardWatchTime")
                    .child(rewardScreen.userName).getValue().toString());
            // another day than the stored one: clear the watch time and count
            if (day > account || day < account) {
                database.child("AllWorkTime")
                        .child("RewardWatchTime").child(rewardScreen.userName)
                        .removeValue();
                database.child("AllWorkCount")
                        .child("RewardWatchCount").child(rewardScreen.userName)
                        .removeValue();
            }
        }
    }

    public RewardVideoSetup(RewardVideoFragment rewardScreen, DatabaseReference database) {
        this.rewardScreen = rewardScreen;
        this.database = database;
    }
}
