package app.rewards;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

public class RewardWatchUiUpdater implements o {

    public final RewardVideoFragment rewardScreen;

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        if (aVar.a("AllWorkCount").a("RewardWatchCount")
                .a(rewardScreen.userName).b() == null) {
            rewardScreen.watchedCount = "0";
            rewardScreen.completeSpinText.setText("0");
        } else {
            rewardScreen.completeSpinText.setText(aVar
                    .a("AllWorkCount").a("RewardWatchCount")
                    .a(rewardScreen.userName).b().toString());
            rewardScreen.watchedCount = aVar
                    .a("AllWorkCount").a("RewardWatchCount")
                    .a(rewardScreen.userName).b().toString();
        }
        if (aVar.a("AllWorkLimitSet")
                .a("DailyRewardWatchLimit").b() == null) {
            rewardScreen.maxWatchCount = "0";
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText("0");
        } else {
            rewardScreen.maxWatchCount = aVar.a("AllWorkLimitSet")
                    .a("DailyRewardWatchLimit").b().toString();
            rewardScreen.progressDialog.dismiss();
            rewardScreen.maxSpinText.setText(aVar.a("AllWorkLimitSet").a
                    ("DailyRewardWatchLimit").b().toString());
        }
    }

    public RewardWatchUiUpdater(RewardVideoFragment rewardScreen) {
        this.rewardScreen = rewardScreen;
    }
}
