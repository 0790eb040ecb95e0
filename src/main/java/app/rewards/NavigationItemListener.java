package app.rewards;

import com.google.android.material.navigation.NavigationView;
import com.belrato.income_generator.HomeActivity;

public class NavigationItemListener implements NavigationView.a_2 {

    public final HomeActivity homeActivity;

    public NavigationItemListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }
}
