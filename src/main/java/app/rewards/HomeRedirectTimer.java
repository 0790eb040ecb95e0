/*
 * Countdown that does nothing on each tick. When it runs out, it hides MainActivity's spinner and
 * status text, opens HomeActivity and finishes MainActivity so Back does not return to it.
 */
package app.rewards;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.MainActivity;

public class HomeRedirectTimer extends CountDownTimer {

    public final MainActivity mainActivity;
    /**
     * millisInFuture sets the delay before the redirect; countDownInterval only paces the empty
     * onTick calls.
     */
    public HomeRedirectTimer(MainActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.mainActivity= activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        cancel();
        mainActivity.spinKit.setVisibility(View.GONE);
        mainActivity.statusText.setVisibility(View.GONE);
        mainActivity.startActivity(new Intent(mainActivity, HomeActivity.class));
        mainActivity.finish();
    }
}
