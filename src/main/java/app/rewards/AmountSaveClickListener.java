/*
 * Credits the reward points of a RewardVideoFragment to the signed-in user when the reward
 * dialog's button is pressed. It reads the UserDetails node a single time, writes the new Amount
 * for the fragment's userName, then relaunches AdViewActivity tagged as RewardWatchActivity and
 * closes the current activity with a slide transition. The fragment must still be attached when
 * the read returns, since its context and activity are used there.
 */
package app.rewards;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.util.WithdrawUtils;

import com.belrato.income_generator.AdViewActivity;
import com.belrato.income_generator.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AmountSaveClickListener implements DialogInterface.OnClickListener {
    public final RewardVideoFragment videoFragment;

    public AmountSaveClickListener(RewardVideoFragment fragment)
    {
        this.videoFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //get amount and update
        final DatabaseReference userDetails= FirebaseDatabase.getInstance().getReference("UserDetails");
        // A single-value listener reads once and detaches, so later changes to UserDetails do not
        // add the points a second time.
        userDetails.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                // No stored Amount yet means this is the first credit, so the rewardPoints value
                // becomes the whole balance.
                if (WithdrawUtils.getChildValue(data, videoFragment.userName, "Amount") == null) {
                    userDetails.child(videoFragment.userName).child("Amount").setValue(videoFragment.rewardPoints);
                    Intent intent=new Intent(videoFragment.getContext(), AdViewActivity.class);
                    intent.putExtra("ActivityName","RewardWatchActivity");
                    videoFragment.startActivity(intent);
                    videoFragment.getActivity().finish();
                    videoFragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                } else {
                    int amount = WithdrawUtils.getChildInt(data, videoFragment.userName, "Amount");
                    // Example: a stored Amount of 50 and rewardPoints of 15 give 65, which
                    // replaces the old value.
                    int sum = amount + videoFragment.rewardPoints;
                    userDetails.child(videoFragment.userName).child("Amount").setValue(sum);
                    Intent intent=new Intent(videoFragment.getContext(), AdViewActivity.class);
                    intent.putExtra("ActivityName","RewardWatchActivity");
                    videoFragment.startActivity(intent);
                    videoFragment.getActivity().finish();
                    videoFragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(videoFragment.getContext(), "no net", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
