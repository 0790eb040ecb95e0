/*
 * Dialog button handler that sends the user from the reward video screen back to HomeActivity and
 * finishes the hosting activity so it is dropped from the back stack.
 */
package app.rewards;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrato.income_generator.HomeActivity;

public class ReturnHomeClickListener implements DialogInterface.OnClickListener {

    public final RewardVideoFragment videoFragment;
    public ReturnHomeClickListener(RewardVideoFragment fragment)
    {
        this.videoFragment= fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        videoFragment.startActivity(new Intent(videoFragment.getContext(), HomeActivity.class));
        videoFragment.getActivity().finish();
    }
}
