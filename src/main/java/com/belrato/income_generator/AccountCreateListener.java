package com.belrato.income_generator;

import android.content.Context;
import android.content.SharedPreferences;

import b.b.c.g;

import app.rewards.util.WithdrawUtils;
import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

import java.util.Calendar;

public class AccountCreateListener implements o {
    public final AccountCheckListener checkListener;

    public AccountCreateListener(AccountCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void b(a_2 snapshot) {
        Object allWorkLimitSet = WithdrawUtils.findChild(snapshot, "AllWorkLimitSet", "NewAccountCreate");
        Calendar calendar;
        int day, month, year;
        if (allWorkLimitSet == null) {

            checkListener.userReference.d(checkListener.accountName).d("GmailId").g(checkListener.gmailAddress);
            //Device ID save
            checkListener.userReference.d(checkListener.accountName).d("DeviceId").g(checkListener.loginActivity.androidId);
            checkListener.userReference.d("AllDeviceId").d(checkListener.loginActivity.androidId).g(checkListener.loginActivity.androidId);
            checkListener.userReference.d(checkListener.accountName).d("ReferCode").g(checkListener.accountName);
            checkListener.userReference.d("AllReferCode").d(checkListener.accountName).g(checkListener.accountName);

            checkListener.userReference.d(checkListener.accountName).d("CurrentAppVersion").g("1.2");
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            checkListener.userReference.d(checkListener.accountName).d("AccountCreateDate").g(day + "|" + month + "|" + year);
        } else if (snapshot.a("AllWorkLimitSet").a("NewAccountCreate").b().equals("Yes")) {
            checkListener.userReference.d(checkListener.accountName).d("GmailId").g(checkListener.gmailAddress);
            //Device ID save
            checkListener.userReference.d(checkListener.accountName).d("DeviceId").g(checkListener.loginActivity.androidId);
            checkListener.userReference.d("AllDeviceId").d(checkListener.loginActivity.androidId).g(checkListener.loginActivity.androidId);
            checkListener.userReference.d(checkListener.accountName).d("ReferCode").g(checkListener.accountName);
            checkListener.userReference.d(checkListener.accountName).d("CurrentAppVersion").g("1.2");
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            checkListener.userReference.d(checkListener.accountName).d("AccountCreateDate").g(day + "|" + month + "|" + year);

        } else {
            if (snapshot.a("AllWorkLimitSet").a("NewAccountCreate").b().equals("No")) {
                checkListener.loginActivity.signUpDialog.dismiss();
                g.a_2 builder = new g.a_2(checkListener.loginActivity);
                builder.a.e = "Failed!";
                builder.a.g = " The option to create a new account is temporarily closed.You will be informed of all the information through the notice." +
                        "So do not uninstall the app";
                // set the Ok button and click listener
                builder.a.h = "Ok";
                builder.a.i = new OkClickListener(AccountCreateListener.this);

                g dialog = builder.a();
                dialog.show();
            }
            return;
        }

        SharedPreferences.Editor editor = checkListener.loginActivity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit();
        editor.putString("UserName", checkListener.accountName);
        editor.commit();
        checkListener.loginActivity.signUpDialog.dismiss();
        LoginActivity.showReferDialog(checkListener.loginActivity);

    }

    @Override
    public void a(b_2 error) {

    }
}
