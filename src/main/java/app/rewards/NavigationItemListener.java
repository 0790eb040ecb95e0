/*
 * Handles drawer menu taps on the home screen. Fragment items swap the shown screen through the
 * activity's showScreen, and the submit-refer item starts its own activity. Rate, logout and exit
 * each open a confirm dialog whose Cancel button uses a separate cancel listener. The drawer is
 * closed after every tap, unmatched ids included, and true is returned so the item shows as
 * selected.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.LoginActivity;
import com.belrato.income_generator.R;
import com.belrato.income_generator.SubmitReferActivity;
import com.belrato.income_generator.offerWallFragment;

public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity homeActivity;

    public NavigationItemListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Each fragment item builds a new fragment instance on every tap, so no fragment state
        // carries over between selections.
        if (id == R.id.nav_spin) {
            homeActivity.showScreen(new SpinFragment());
        } else if (id == R.id.nav_scratch) {
            homeActivity.showScreen(new ScratchFragment());
        } else if (id == R.id.nav_reward_video) {
            homeActivity.showScreen(new RewardVideoFragment());
        } else if (id == R.id.nav_offerwall) {
            homeActivity.showScreen(new offerWallFragment());
        } else if (id == R.id.nav_refer) {
            homeActivity.showScreen(new ReferFragment());
        } else if (id == R.id.nav_redeem) {
            homeActivity.showScreen(new RedeemFragment());
        } else if (id == R.id.nav_submit_refer) {
            homeActivity.startActivity(new Intent(homeActivity, SubmitReferActivity.class));
        } else if (id == R.id.nav_rate) {
            // The Rate button opens the store details page for this app's own package name through
            // a view intent.
            new AlertDialog.Builder(homeActivity).setTitle("Rate Us").setMessage("Do you like this app? Please rate it on the store")
                    .setPositiveButton("Rate", (dialog, which) -> homeActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + homeActivity.getPackageName()))))
                    .setNegativeButton("Cancel", new RateDialogCancelListener(this)).show();
        } else if (id == R.id.nav_logout) {
            new AlertDialog.Builder(homeActivity).setTitle("Logout").setMessage("Do you want to logout?")
                    .setPositiveButton("Logout", (dialog, which) -> {
                        // commit writes the removal of the saved UserName synchronously, so it is
                        // stored before LoginActivity starts.
                        homeActivity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit().remove("UserName").commit();
                        homeActivity.startActivity(new Intent(homeActivity, LoginActivity.class));
                        // Finishing takes the home screen off the back stack, so Back after logout
                        // does not return to it.
                        homeActivity.finish();
                    })
                    .setNegativeButton("Cancel", new LogoutDialogCancelListener(this)).show();
        } else if (id == R.id.nav_exit) {
            new AlertDialog.Builder(homeActivity).setTitle("Exit").setMessage("Do you want to exit?")
                    .setPositiveButton("Exit", (dialog, which) -> homeActivity.finish())
                    .setNegativeButton("Cancel", new ExitDialogCancelListener(this)).show();
        }
        homeActivity.drawerLayout.closeDrawers();
        return true;
    }
}
