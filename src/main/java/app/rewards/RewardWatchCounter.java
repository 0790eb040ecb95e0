package app.rewards;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.o;

public class RewardWatchCounter implements o {

    public final RewardVideoFragment rewardScreen;
    public final e database;

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        if (aVar.a("AllWorkCount").a("RewardWatchCount")
                .a(rewardScreen.userName).b() == null) {
            database.d("AllWorkCount")
                    .d("RewardWatchCount").d(rewardScreen.userName)
                    .g("1");
        } else {
            int account = Integer.parseInt(aVar.a("AllWorkCount")
                    .a("RewardWatchCount").a(rewardScreen.userName).b()
                    .toString()) + Integer
                    .parseInt("1");
            database.d("AllWorkCount")
                    .d("RewardWatchCount").d(rewardScreen.userName)
                    .g(account);
        }
    }

    public RewardWatchCounter(RewardVideoFragment rewardScreen, e database) {
        this.rewardScreen = rewardScreen;
        this.database = database;
    }
}
