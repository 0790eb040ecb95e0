/*
 * Ends a wheel spin: it maps the final angle to a sector's points, shows them, plays a rewarded ad
 * if one is loaded and opens a win dialog that cannot be cancelled. The dialog's button adds the
 * points to the user's Amount under UserDetails. It then leaves through AdViewActivity tagged
 * "SpinActivity", which later reopens HomeActivity on the spin screen. Separately from the dialog,
 * the user's count under AllWorkCount/SpinCount goes up by one as soon as the animation ends. All
 * state comes from the SpinFragment passed in: targetAngle, adLoaded, rewardedAd and userName.
 */
package app.rewards;

import android.content.Intent;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.util.WithdrawUtils;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.belrato.income_generator.AdViewActivity;
import com.belrato.income_generator.R;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SpinAnimationListener implements Animation.AnimationListener {

    // The wheel's equal sectors, clockwise from where the wheel starts
    private static final int[] sectorPoints = {5, 10, 15, 20, 25, 30, 35, 40};

    /**
     * Every callback reads this fragment's fields and context, and getActivity and getContext are
     * used directly. The fragment must therefore still be attached when the animation ends and
     * when the database answers.
     */
    public final SpinFragment spinScreen;

    public SpinAnimationListener(SpinFragment spinScreen) {
        this.spinScreen = spinScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The angle modulo 360 is scaled to one of eight 45-degree bands. For example, targetAngle
        // 1000 gives 280, and 280*8/360 = 6, so 35 points. Integer division puts exactly 45 into
        // index 1.
        final int points = sectorPoints[spinScreen.targetAngle % 360 * sectorPoints.length / 360];
        spinScreen.spinText.setText(String.valueOf(points));

        // The ad callback is empty, so the points awarded below never depend on the ad being
        // watched to the end.
        if (spinScreen.adLoaded) {
            spinScreen.rewardedAd.show(spinScreen.getActivity(), new RewardedAdCallback() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                }
            });
        }

        ImageView imageView = new ImageView(spinScreen.getContext());
        imageView.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder builder = new AlertDialog.Builder(spinScreen.getContext());
        builder.setTitle(spinScreen.getString(R.string.congress)).setView(imageView)
                .setMessage(spinScreen.getString(R.string.win) + points + spinScreen.getString(R.string.coins))
                .setCancelable(false)
                .setPositiveButton(R.string.adpoint, (dialog, which) -> {
                    // This runs only on the button press, and setCancelable(false) leaves no other
                    // way out of the dialog.
                    final DatabaseReference userDetails = FirebaseDatabase.getInstance().getReference("UserDetails");
                    userDetails.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot data) {
                            Object amount = WithdrawUtils.getChildValue(data, spinScreen.userName, "Amount");
                            // A missing Amount counts as zero, so a first win of 20 stores 20 and
                            // a stored 100 becomes 120. A stored value must parse as an int.
                            userDetails.child(spinScreen.userName).child("Amount").setValue(amount == null ? points : Integer.parseInt(amount.toString()) + points);
                            Intent intent = new Intent(spinScreen.getContext(), AdViewActivity.class);
                            intent.putExtra("ActivityName", "SpinActivity");
                            spinScreen.startActivity(intent);
                            spinScreen.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Navigation waits for the balance read to return, so the host
                            // activity closes only after the new Amount has been sent.
                            spinScreen.getActivity().finish();
                        }

                        @Override
                        public void onCancelled(DatabaseError error) {
                        }
                    });
                }).create().show();

        final DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        root.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {
                Object spinCount = WithdrawUtils.getChildValue(data.child("AllWorkCount"), "SpinCount", spinScreen.userName);
                // A first spin stores 1; otherwise the count read here plus one is written.
                root.child("AllWorkCount").child("SpinCount").child(spinScreen.userName).setValue(spinCount == null ? 1 : Integer.parseInt(spinCount.toString()) + 1);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }
}
