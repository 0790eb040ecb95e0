/*
 * Click handler on the login screen that starts the home activity and then finishes the login
 * activity, so Back from home does not return to login.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.LoginActivity;

public class OpenHomeClickListener implements View.OnClickListener {

    public final LoginActivity loginActivity;

    public OpenHomeClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        loginActivity.startActivity(
                new Intent(loginActivity, HomeActivity.class));
        loginActivity.finish();
    }
}
