/*
 * Same delayed redirect as the home timer but toward LoginActivity: after the countdown,
 * MainActivity's spinner and status text are hidden, LoginActivity starts and MainActivity
 * finishes.
 */
package app.rewards;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import com.belrato.income_generator.LoginActivity;
import com.belrato.income_generator.MainActivity;

public class LoginRedirectTimer extends CountDownTimer {

    public final MainActivity mainActivity;
    public LoginRedirectTimer(MainActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.mainActivity= activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * CountDownTimer calls onFinish on the looper of the thread that created it, so the view
     * changes here need that thread to be the UI thread.
     */
    @Override
    public void onFinish() {
        mainActivity.spinKit.setVisibility(View.GONE);
        mainActivity.statusText.setVisibility(View.GONE);
        cancel();
        mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
        mainActivity.finish();
    }
}
