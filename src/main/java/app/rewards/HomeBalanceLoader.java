package app.rewards;

import com.belrato.income_generator.HomeActivity;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

public class HomeBalanceLoader implements o {

    public final HomeActivity homeActivity;

    public HomeBalanceLoader(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void a(b_2 bVar) {
        homeActivity.progressDialog.dismiss();
    }

    @Override
    public void b(a_2 aVar) {
        homeActivity.progressDialog.dismiss();
        if (aVar.a("UserDetails").a(homeActivity.userName)
                .a("Amount").b() == null) {
            homeActivity.balanceText.setText("0");
        } else {
            homeActivity.balanceText.setText(aVar.a("UserDetails")
                    .a(homeActivity.userName).a("Amount").b()
                    .toString());
        }
        homeActivity.balanceText.startAnimation
                (homeActivity.balanceAnimation);

        if (aVar.a("UserDetails").a(homeActivity.userName)
                .a("GmailId").b() == null) {
            homeActivity.gmailText.setText("null");
        } else {
            homeActivity.gmailText.setText(aVar.a("UserDetails").a(homeActivity.userName)
                    .a("GmailId").b().toString());
        }
    }
}
