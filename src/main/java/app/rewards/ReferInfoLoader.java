package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrato.income_generator.SubmitReferActivity;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

public class ReferInfoLoader implements o {

    public final SubmitReferActivity activity;

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        SharedPreferences sharePre = activity
                .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        String userName = sharePre.getString("UserName",
                "value not find");
        if (aVar.a("UserDetails").a(userName)
                .a("ReferCode").b() == null) {
            activity.currentReferCodeView
                    .setText("0");
        } else {
            activity.currentReferCodeView
                    .setText(aVar.a("UserDetails")
                            .a(userName).a("ReferCode")
                            .b().toString());
        }

        if (aVar.a("UserDetails").a(userName)
                .a("ReferCode").b() != null) {
            activity.storedReferCode = aVar
                    .a("UserDetails").a(userName)
                    .a("ReferCode").b().toString();
        } else {
            activity.storedReferCode = "0";
        }

        if (aVar.a("AllWorkAmountSet").a
                ("ReferAmount").b() != null) {
            activity.referCodeCache = aVar
                    .a("AllWorkAmountSet").a("ReferAmount")
                    .b().toString();
        } else {
            activity.referCodeCache = "0";
        }
        activity.progressDialog.dismiss();
    }

    public ReferInfoLoader(SubmitReferActivity activity) {
        this.activity = activity;
    }
}
