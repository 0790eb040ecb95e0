/*
 * Adds one to the user's reward-video watch count under AllWorkCount/RewardWatchCount, reading the
 * current value from a root snapshot and writing through the given reference. The first watch
 * stores the string 1, and later ones parse the stored value and write an integer, so the node may
 * hold either type and readers go through toString.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class RewardWatchCounter implements ValueEventListener {

    public final RewardVideoFragment rewardScreen;
    public final DatabaseReference database;

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.child("AllWorkCount").child("RewardWatchCount")
                .child(rewardScreen.userName).getValue() == null) {
            database.child("AllWorkCount")
                    .child("RewardWatchCount").child(rewardScreen.userName)
                    .setValue("1");
        } else {
            // Example: a stored 3 is written back as 4; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int account = Integer.parseInt(dataSnapshot.child("AllWorkCount")
                    .child("RewardWatchCount").child(rewardScreen.userName).getValue()
                    .toString()) + Integer
                    .parseInt("1");
            database.child("AllWorkCount")
                    .child("RewardWatchCount").child(rewardScreen.userName)
                    .setValue(account);
        }
    }

    public RewardWatchCounter(RewardVideoFragment rewardScreen, DatabaseReference database) {
        this.rewardScreen = rewardScreen;
        this.database = database;
    }
}
