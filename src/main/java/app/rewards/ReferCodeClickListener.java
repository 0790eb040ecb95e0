package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.LoginActivity;
import com.belrato.income_generator.R;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.h;
import c.d.d.l.o;

public class ReferCodeClickListener implements View.OnClickListener {

    public final LoginActivity loginActivity;
    public final EditText referCodeInput;
    public final ProgressBar progressBar;
    public final Button submitButton;
    public final LinearLayout rewardLayout;
    public final LinearLayout referLayout;

    public ReferCodeClickListener(LoginActivity loginActivity, EditText referCodeInput, ProgressBar progressBar, Button submitButton, LinearLayout rewardLayout, LinearLayout referLayout) {
        this.loginActivity = loginActivity;
        this.referCodeInput = referCodeInput;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
        this.rewardLayout = rewardLayout;
        this.referLayout = referLayout;
    }

    @Override
    public void onClick(View view) {
        if (referCodeInput.getText().toString().isEmpty()) {
            referCodeInput.setError(loginActivity.getString(R.string.input_refer_code));
            referCodeInput.requestFocus();
        } else {
            final String userName = loginActivity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", "value not find");
            if (referCodeInput.getText().toString().equals(userName)) {
                referCodeInput.setError(loginActivity.getString(R.string.user_friend_refer_code));
                referCodeInput.requestFocus();
            } else {
                progressBar.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                h.b().d("UserDetails").d("AllReferCode").b(new o() {
                    @Override
                    public void a(b_2 bVar) {
                        progressBar.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                    }

                    @Override
                    public void b(a_2 aVar) {
                        // a code with a character that database keys can't hold belongs to no one
                        if (referCodeInput.getText().toString().matches(".*[.#$\\[\\]/].*")
                                || aVar.a(referCodeInput.getText().toString()).b() == null) {
                            referCodeInput.setError(loginActivity.getString(R.string.user_valid_refer_code));
                            referCodeInput.requestFocus();
                            progressBar.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        } else {
                            final String referCode = aVar.a(referCodeInput.getText().toString()).b().toString();
                            final e data = h.b().d("UserDetails");
                            data.b(new o() {
                                @Override
                                public void a(b_2 bVar) {
                                    progressBar.setVisibility(View.GONE);
                                    submitButton.setEnabled(true);
                                }

                                @Override
                                public void b(a_2 aVar) {
                                    data.d(userName).d("ReferCodeSubmit").g("true");
                                    if (aVar.a(referCode).a("TotalReferral").b() == null) {
                                        data.d(referCode).d("TotalReferral").g("1");
                                    } else {
                                        int account = Integer.parseInt("1") + Integer.parseInt(aVar.a(referCode).a("TotalReferral").b().toString());
                                        data.d(referCode).d("TotalReferral").g(account);
                                    }

                                    if (aVar.a(referCode).a("Amount").b() == null) {
                                        data.d(referCode).d("Amount").g(loginActivity.referCode);
                                    } else {
                                        int acount = Integer.parseInt(aVar.a(referCode).a("Amount").b().toString()) + Integer.parseInt(loginActivity.referCode);
                                        data.d(referCode).d("Amount").g(acount);
                                    }

                                    if (aVar.a(userName).a("Amount").b() == null) {
                                        data.d(userName).d("Amount").g(loginActivity.referCode);
                                    } else {
                                        data.d(userName).d("Amount").g
                                                (Integer.parseInt
                                                        (aVar.a(userName).a("Amount").b().toString())
                                                        + Integer.parseInt
                                                        (loginActivity.referCode));
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    Toast.makeText
                                            (loginActivity.getApplicationContext(),
                                                    "Point successfully added your wallet", Toast.LENGTH_LONG).show();

                                    rewardLayout.setVisibility(View.VISIBLE);
                                    referLayout.setVisibility(View.GONE);
                                    new CountDownTimer(1000, 100) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            loginActivity.startActivity
                                                    (new Intent(loginActivity, HomeActivity.class));
                                            loginActivity.finish();
                                        }
                                    }.start();
                                }
                            });
                        }
                    }
                });
            }
        }
    }
}
