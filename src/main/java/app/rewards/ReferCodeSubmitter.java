package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrato.income_generator.R;
import com.belrato.income_generator.SubmitReferActivity;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.h;
import c.d.d.l.o;

public class ReferCodeSubmitter implements o {

    public final SubmitReferActivity activity;

    public ReferCodeSubmitter(SubmitReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        // a code with a character that database keys can't hold belongs to no one
        if (activity.referBox.getText().toString().matches(".*[.#$\\[\\]/].*")
                || aVar.a(activity
                .referBox.getText().toString()).b() == null) {
            activity.referBox.setError("Please use valid refer code");
            activity.referBox.requestFocus();
        } else if (aVar.a(activity.referBox.getText().toString()).b().toString().equals(activity
                .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", "value not find"))) {
            activity.referBox.setError(activity.getString(R.string.user_friend_refer_code));
            activity.referBox.requestFocus();
        } else {
            final String referCode = aVar
                    .a(activity.referBox.getText().toString())
                    .b().toString();
            SharedPreferences sharePre = activity
                    .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);

            String userName = sharePre.getString("UserName",
                    "value not find");
            e databs = h.b()
                    .d("UserDetails");
            databs.b(new o() {
                @Override
                public void a(b_2 bVar) {

                }

                @Override
                public void b(a_2 snapshot) {
                    Context context;
                    String text;
                    int length;
                    if (snapshot.a(userName).a("ReferCodeSubmit").b() != null) {
                        context = activity;
                        text = activity.getString(R.string.already);
                        length = Toast.LENGTH_SHORT;
                    } else {
                        databs.d(userName).d("ReferCodeSubmit")
                                .g("true");
                        if (snapshot.a(referCode).a("TotalReferral").b()
                                == null) {
                            databs.d(referCode).d("TotalReferral").g("1");
                        } else {
                            int account = Integer.parseInt("1")
                                    + Integer.parseInt(snapshot.a(referCode)
                                    .a("TotalReferral").b().toString());
                            databs.d(referCode)
                                    .d("TotalReferral")
                                    .g(account);
                        }

                        if (snapshot.a(referCode).a("Amount").b()
                                == null) {
                            databs.d(referCode)
                                    .d("Amount")
                                    .g(activity.referCodeCache);
                        } else {
                            int acount = Integer.parseInt(snapshot.a(referCode)
                                    .a("Amount").b().toString())
                                    + Integer.parseInt
                                    (activity.referCodeCache);
                            databs.d(referCode)
                                    .d("Amount").g(acount);
                        }

                        if (snapshot.a(userName).a("Amount").b()
                                == null) {
                            databs.d(userName)
                                    .d("Amount")
                                    .g(activity.referCodeCache);
                        } else {
                            int account = Integer.parseInt(snapshot.a(userName)
                                    .a("Amount").b().toString())
                                    + Integer.parseInt
                                    (activity.referCodeCache);
                            databs.d(userName)
                                    .d("Amount").g(account);
                        }
                        context = activity
                                .getApplicationContext();
                        text = activity.referCodeCache
                                + " Point successfully added your wallet";
                        length = Toast.LENGTH_LONG;
                    }
                    Toast.makeText(context, text, length)
                            .show();
                }
            });
        }
    }
}
