/*
 * Waits for the countdown set by RevealListener, ignoring ticks, then does three independent
 * things. It shows the rewarded ad if one loaded, opens a non-cancelable dialog with the prize,
 * and raises the user's scratch count. Confirming the dialog adds winAmount to the user's Amount
 * under UserDetails, opens AdViewActivity and finishes the current activity. All fragment state is
 * reached through listener.fragment.
 */
package app.rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.belrato.income_generator.AdViewActivity;
import com.belrato.income_generator.R;

public class WinCountdown extends CountDownTimer {
    /**
     * Used only to reach the fragment that owns the scratch card.
     */
    public final RevealListener listener;

    public WinCountdown(RevealListener listener,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.listener=listener;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        // the screen was left before the prize showed
        if (listener.fragment.getContext()==null){
            return;
        }

        // The prize dialog below is built whether or not an ad loaded; the ad only adds a screen
        // in front of it.
        if (listener.fragment.adLoaded){
            Activity activityContext=listener.fragment.getActivity();
            RewardedAdCallback adCallback=new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {

                }

                @Override
                public void onRewardedAdClosed() {

                }

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {


                }

                @Override
                public void onRewardedAdFailedToShow(AdError adError) {

                }
            };
            // Every callback is empty, so the coins are credited by the dialog button, not by
            // watching the ad.
            listener.fragment.rewardedAd.show(activityContext,adCallback);
        }


        ImageView imageView=new ImageView(listener.fragment.getContext());
        imageView.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder builder=new AlertDialog.Builder(listener.fragment.getContext());
        String congrestitleText=listener.fragment.getString(R.string.congress);
        builder.setTitle(congrestitleText).setView(imageView);
        // Built from string resources around the number: the win text, then winAmount such as 5,
        // then the coins text.
        String dialogueText=listener.fragment.getString(R.string.win)+listener.fragment.winAmount+listener.fragment.getString(R.string.coins);
        builder.setMessage(dialogueText).setCancelable(false).
                setPositiveButton(R.string.adpoint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Reads only the UserDetails subtree, where each user's Amount sits under
                        // their name.
                        DatabaseReference dbRef=FirebaseDatabase.getInstance().getReference("UserDetails");

                        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onCancelled(@NonNull DatabaseError databaseError) {

                            }

                            @Override
                            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                                Intent intent;

                                // A user with no Amount gets winAmount as the balance. Otherwise
                                // the stored value is parsed and increased: 40 stored plus 5 won
                                // writes 45. Both branches open AdViewActivity.
                                if (dataSnapshot.child(listener.fragment.userName).child("Amount").getValue()==null){
                                    dbRef.child(listener.fragment.userName).child("Amount").setValue(listener.fragment.winAmount);

                                    intent=new Intent(listener.fragment.getContext(),AdViewActivity.class);
                                }else {
                                    int userAmount=Integer.parseInt(dataSnapshot.child(listener.fragment.userName).child("Amount").getValue().toString());
                                    dbRef.child(listener.fragment.userName).child("Amount").setValue(userAmount+listener.fragment.winAmount);

                                    intent=new Intent(listener.fragment.getContext(),AdViewActivity.class);
                                }

                                intent.putExtra("ActivityName","ScratchActivity");
                                listener.fragment.startActivity(intent);
                                // The slide transition is applied right after startActivity. The
                                // host then finishes, so back does not return to the spent card.
                                listener.fragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                                listener.fragment.getActivity().finish();



                            }
                        });

                    }
                }).create().show();


        // Runs as soon as the dialog is shown, before the user confirms, so the scratch counts
        // toward the daily limit even if the prize is never claimed.
        DatabaseReference dbRef=FirebaseDatabase.getInstance().getReference();
        dbRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // A missing count is written as the string "1"; an existing one is written as the
                // parsed value plus one, as an int, so "2" becomes 3. CountLoadListener reads
                // either form through toString().
                if (dataSnapshot.child("AllWorkCount").child("ScratchCount").child(listener.fragment.userName).getValue()==null){
                    dbRef.child("AllWorkCount").child("ScratchCount").child(listener.fragment.userName).setValue("1");
                }else {
                    int userWorkCount=Integer.parseInt(dataSnapshot.child("AllWorkCount").child("ScratchCount").child(listener.fragment.userName).getValue().toString());
                    dbRef.child("AllWorkCount").child("ScratchCount").child(listener.fragment.userName).setValue(userWorkCount+Integer.parseInt("1"));
                }

            }
        });
    }
}
