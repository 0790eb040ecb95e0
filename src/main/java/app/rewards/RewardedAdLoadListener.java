/*
 * Handles the outcome of loading the fragment's rewarded ad. On a successful load, the ad is shown
 * at once. When the user earns the reward, a non-cancelable congratulation dialog shows the
 * fragment's rewardPoints; its button credits them through AmountSaveClickListener, and
 * RewardWatchCounter is given a one-time read of the root. A failed load only shows a toast and
 * leaves the fragment's state unchanged.
 */
package app.rewards;

import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.belrato.income_generator.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final RewardVideoFragment videoFragment;
    public RewardedAdLoadListener(RewardVideoFragment videoFragment)
    {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onRewardedAdLoaded() {
        // Ad successfully loaded.
        videoFragment.rewardedAd.show(videoFragment.getActivity(), new RewardedAdCallback() {
            @Override
            public void onRewardedAdOpened() {
                // Ad opened.
            }

            @Override
            public void onRewardedAdClosed() {
                // Ad closed.
            }

            @Override
            public void onUserEarnedReward(RewardItem reward) {
                // User earned reward.
                ImageView imageView=new ImageView(videoFragment.getContext());
                imageView.setImageResource(R.drawable.ic_winner_dialouge);
                imageView.startAnimation(videoFragment.dialogAnim);
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(videoFragment.getContext());
                alertDialog.setTitle(videoFragment.getString(R.string.congress));
                alertDialog.setView(imageView);
                alertDialog.setMessage(videoFragment.getString(R.string.win)+videoFragment.rewardPoints+videoFragment.getString(R.string.coins));
                // Not cancelable, so the points are credited only through the positive button, and
                // Back cannot skip it.
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton(videoFragment.getString(R.string.adpoint),new AmountSaveClickListener(videoFragment));
                alertDialog.show();
                DatabaseReference rewardWatchCounterRef= FirebaseDatabase.getInstance().getReference();
                // RewardWatchCounter's read starts when the dialog appears, whether or not its
                // button is ever pressed.
                rewardWatchCounterRef.addListenerForSingleValueEvent(new RewardWatchCounter(videoFragment, rewardWatchCounterRef));
            }


            @Override
            public void onRewardedAdFailedToShow(AdError adError) {
                // Ad failed to display.
            }
        });
    }
    @Override
    public void onRewardedAdFailedToLoad(LoadAdError adError) {
        // Ad failed to load.
        Toast.makeText(videoFragment.getContext(), "Ad not loaded", Toast.LENGTH_LONG).show();
    }
}
