package com.belrato.income_generator;

import android.graphics.Color;
import android.widget.Toast;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.h;
import c.d.d.l.o;

import com.google.android.material.snackbar.Snackbar;

public class AccountCheckListener implements o {
    public final LoginActivity loginActivity;
    public final String accountName;
    public final e userReference;
    public final String gmailAddress;

    public AccountCheckListener(LoginActivity loginActivity, String gmailAddress, e userReference, String accountName1) {
        this.loginActivity = loginActivity;
        this.accountName = gmailAddress;
        this.userReference = userReference;
        this.gmailAddress = accountName1;
    }

    @Override
    public void b(a_2 dataSnapshot) {
        // Sign-up only continues when neither the account nor this device is registered yet
        if (dataSnapshot.a(accountName).a("GmailId").b() != null || dataSnapshot.a(accountName).a("DeviceId").b() != null
                || dataSnapshot.a("AllDeviceId").a(loginActivity.androidId).b() != null) {
            loginActivity.signUpDialog.dismiss();
            Snackbar snackbar = Snackbar.make(loginActivity.findViewById(android.R.id.content), loginActivity.findViewById(android.R.id.content)
                    .getResources().getText(R.string.already_account), 0);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        } else {
            h.b().c().b(new AccountCreateListener(this));
        }
    }

    @Override
    public void a(b_2 databaseError) {
        loginActivity.signUpDialog.dismiss();
        Toast.makeText(loginActivity, "no net", Toast.LENGTH_SHORT).show();
    }

}
