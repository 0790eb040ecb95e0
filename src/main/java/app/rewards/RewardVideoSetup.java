package app.rewards;

import java.util.Calendar;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.o;

public class RewardVideoSetup implements o {

    public final RewardVideoFragment rewardScreen;
    public final e database;

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 dataSnapshot) {
        if (dataSnapshot.a("AllWorkAmountSet")
                .a("RewardVideoAmount").b() == null) {
            rewardScreen.rewardPoints = 0;
        } else {
            rewardScreen.rewardPoints = Integer.parseInt(dataSnapshot
                    .a("AllWorkAmountSet").a("RewardVideoAmount")
                    .b().toString());
        }

        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR);

        if (dataSnapshot.a("AllWorkTime")
                .a("RewardWatchTime").a(rewardScreen.userName).b()
                != null) {
            int account = Integer.parseInt(dataSnapshot
                    .a("AllWorkTime").a("RewardWatchTime")
                    .a(rewardScreen.userName).b().toString());
            // another day than the stored one: clear the watch time and count
            if (day > account || day < account) {
                database.d("AllWorkTime")
                        .d("RewardWatchTime").d(rewardScreen.userName)
                        .f();
                database.d("AllWorkCount")
                        .d("RewardWatchCount").d(rewardScreen.userName)
                        .f();
            }
        }
    }

    public RewardVideoSetup(RewardVideoFragment rewardScreen, e database) {
        this.rewardScreen = rewardScreen;
        this.database = database;
    }
}
