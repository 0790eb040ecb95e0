package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class RewardWatchUiUpdater implements ValueEventListener {

    public final RewardVideoFragment rewardScreen;

    @Override
    public void onCancelled(DatabaseError bVar) {

    }

    @Override
    public void onDataChange(DataSnapshot aVar) {
        if (aVar.child("AllWorkCount").child("RewardWatchCount")
                .child(rewardScreen.userName).getValue() == null) {
            rewardScreen.watchedCount = "0";
            rewardScreen.completeSpinText.setText("0");
        } else {
            rewardScreen.completeSpinText.setText(aVar
                    .child("AllWorkCount").child("RewardWatchCount")
                    .child(rewardScreen.userName).getValue().toString());
            rewardScreen.watchedCount = aVar
                    .child("AllWorkCount").child("RewardWatchCount")
                    .child(rewardScreen.userName).getValue().toString();
        }
        if (aVar.child("AllWorkLimitSet")
                .child("DailyRewardWatchLimit").getValue() == null) {
            rewardScreen.maxWatchCount = "0";
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText("0");
        } else {
            rewardScreen.maxWatchCount = aVar.child("AllWorkLimitSet")
                    .child("DailyRewardWatchLimit").getValue().toString();
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText(aVar.child("AllWorkLimitSet").child
                    ("DailyRewardWatchLimit").getValue().toString());
        }
    }

    public RewardWatchUiUpdater(RewardVideoFragment rewardScreen) {
        this.rewardScreen = rewardScreen;
    }
}
