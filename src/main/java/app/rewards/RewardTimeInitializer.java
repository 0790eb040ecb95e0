/*
 * Records the day a user hit the reward-watch limit, and does so only once: on a one-time snapshot
 * of the root, it writes the current day under AllWorkTime/RewardWatchTime/userName only if
 * nothing is stored there.
 */
package app.rewards;

import java.util.Calendar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

public class RewardTimeInitializer implements ValueEventListener {

    public final DatabaseReference dataReference;
    public final RewardVideoFragment videoFragment;
    public RewardTimeInitializer( RewardVideoFragment videoFrag, DatabaseReference reference)
    {
        this.videoFragment= videoFrag;
        this.dataReference= reference;
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }

    @Override
    public void onDataChange(DataSnapshot data) {
        Calendar calendar=Calendar.getInstance();
        // Year times 1000 plus day of year gives one number per day; day 45 of year Y is
        // Y*1000+45, and since days stop at 366 the year part never overlaps.
        int currentDay=calendar.get(Calendar.YEAR)*1000+calendar.get(Calendar.DAY_OF_YEAR);
        if(data.child("AllWorkTime").child("RewardWatchTime").child(videoFragment.userName).getValue()==null){
            dataReference.child("AllWorkTime").child("RewardWatchTime").child(videoFragment.userName).setValue(String.valueOf(currentDay));
        }

    }
}
