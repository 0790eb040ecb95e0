/*
 * Loads the reward-video screen's progress from a root snapshot: the user's watch count from
 * AllWorkCount and the daily limit from AllWorkLimitSet. Each value is kept as a string on the
 * fragment, in watchedCount and maxWatchCount, and shown in its text view, with 0 when absent.
 * Both limit branches dismiss the progress dialog, so it closes after any successful read and
 * stays open when the read fails.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class RewardWatchUiUpdater implements ValueEventListener {

    public final RewardVideoFragment rewardScreen;

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.child("AllWorkCount").child("RewardWatchCount")
                .child(rewardScreen.userName).getValue() == null) {
            // The field and the text both get 0, so watchedCount is not null after a successful
            // read.
            rewardScreen.watchedCount = "0";
            rewardScreen.completeSpinText.setText("0");
        } else {
            rewardScreen.completeSpinText.setText(dataSnapshot
                    .child("AllWorkCount").child("RewardWatchCount")
                    .child(rewardScreen.userName).getValue().toString());
            rewardScreen.watchedCount = dataSnapshot
                    .child("AllWorkCount").child("RewardWatchCount")
                    .child(rewardScreen.userName).getValue().toString();
        }
        if (dataSnapshot.child("AllWorkLimitSet")
                .child("DailyRewardWatchLimit").getValue() == null) {
            // A missing limit is treated the same way, giving maxWatchCount the string 0.
            rewardScreen.maxWatchCount = "0";
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText("0");
        } else {
            rewardScreen.maxWatchCount = dataSnapshot.child("AllWorkLimitSet")
                    .child("DailyRewardWatchLimit").getValue().toString();
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText(dataSnapshot.child("AllWorkLimitSet").child
                    ("DailyRewardWatchLimit").getValue().toString());
        }
    }

    public RewardWatchUiUpdater(RewardVideoFragment rewardScreen) {
        this.rewardScreen = rewardScreen;
    }
}
