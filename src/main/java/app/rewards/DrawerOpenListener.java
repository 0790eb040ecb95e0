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
        View drawerView = drawerLayout.d(3);
        if (drawerView == null) {
            throw new IllegalArgumentException("No drawer view found with gravity "
                    + DrawerLayout.i(3));
        }
        drawerLayout.n(drawerView,
                true);
    }
}
