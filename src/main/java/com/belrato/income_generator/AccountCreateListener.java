package com.belrato.income_generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.util.WithdrawUtils;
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
        Object allWorkLimitSet = WithdrawUtils.getChildValue(snapshot, "AllWorkLimitSet", "NewAccountCreate");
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
            checkListener.userReference.d("AllReferCode").d(checkListener.accountName).g(checkListener.accountName);
            checkListener.userReference.d(checkListener.accountName).d("CurrentAppVersion").g("1.2");
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            checkListener.userReference.d(checkListener.accountName).d("AccountCreateDate").g(day + "|" + month + "|" + year);

        } else {
            if (snapshot.a("AllWorkLimitSet").a("NewAccountCreate").b().equals("No")) {
                checkListener.loginActivity.signUpDialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(checkListener.loginActivity);
                builder.setTitle("Failed!");
                builder.setMessage(" The option to create a new account is temporarily closed.You will be informed of all the information through the notice." +
                        "So do not uninstall the app");
                // set the Ok button and click listener
                builder.setPositiveButton("Ok", new OkClickListener(AccountCreateListener.this));

                AlertDialog dialog = builder.create();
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
        checkListener.loginActivity.signUpDialog.dismiss();
        Toast.makeText(checkListener.loginActivity, "no net", Toast.LENGTH_SHORT).show();
    }
}
