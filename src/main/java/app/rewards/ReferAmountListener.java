package app.rewards;

import com.belrato.income_generator.LoginActivity;

public class ReferAmountListener implements c.d.d.l.o {
    public final LoginActivity loginActivity;

    public ReferAmountListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void a(c.d.d.l.b_2 error) {}

    @Override
    public void b(c.d.d.l.a_2 data) {
        if(data.a("AllWorkAmountSet").a("ReferAmount").b()!=null){
            this.loginActivity.referCode = data.a("AllWorkAmountSet").a("ReferAmount").b().toString();
        }
        else {
            this.loginActivity.referCode = "0";
        }
    }

}
