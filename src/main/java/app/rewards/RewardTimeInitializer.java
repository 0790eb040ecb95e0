package app.rewards;

import java.util.Calendar;

public class RewardTimeInitializer implements c.d.d.l.o {

    public final c.d.d.l.e dataReference;
    public final RewardVideoFragment videoFragment;
    public RewardTimeInitializer( RewardVideoFragment videoFrag, c.d.d.l.e reference)
    {
        this.videoFragment= videoFrag;
        this.dataReference= reference;
    }

    @Override
    public void a(c.d.d.l.b_2 error) {
    }

    @Override
    public void b(c.d.d.l.a_2 data) {
        Calendar calendar=Calendar.getInstance();
        int currentDay=calendar.get(Calendar.YEAR)*1000+calendar.get(Calendar.DAY_OF_YEAR);
        if(data.a("AllWorkTime").a("RewardWatchTime").a(videoFragment.userName).b()==null){
            dataReference.d("AllWorkTime").d("RewardWatchTime").d(videoFragment.userName).g(String.valueOf(currentDay));
        }

    }
}
