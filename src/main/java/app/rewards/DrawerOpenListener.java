/*
 * Click handler that opens the home screen's navigation drawer from the left edge with animation.
 * It reads the drawer layout from the activity each time it fires.
 */
package app.rewards;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belrato.income_generator.HomeActivity;

public class DrawerOpenListener implements View.OnClickListener {

    public final HomeActivity homeActivity;

    public DrawerOpenListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = homeActivity.drawerLayout;
        // 3 is the left drawer gravity
        drawerLayout.openDrawer(3, true);
    }
}
