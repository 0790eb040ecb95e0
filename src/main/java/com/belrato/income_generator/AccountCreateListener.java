/*
 * Second step of sign-up: reads AllWorkLimitSet/NewAccountCreate from the root snapshot to decide
 * whether new accounts are open. It then either writes the new user's records under UserDetails or
 * shows a refusal dialog. On success it stores the account name in SharedPreferences and opens the
 * referral-code dialog, where the chain LoginActivity, AccountCheckListener, this class ends. All
 * context comes through the checkListener reference.
 */
package com.belrato.income_generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.util.WithdrawUtils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Calendar;

public class AccountCreateListener implements ValueEventListener {
    public final AccountCheckListener checkListener;

    public AccountCreateListener(AccountCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing flag counts as open: null and "Yes" lead to the same account writes, and "No"
        // shows the refusal dialog. Any other value returns without dismissing the sign-up dialog.
        Object allWorkLimitSet = WithdrawUtils.getChildValue(snapshot, "AllWorkLimitSet", "NewAccountCreate");
        Calendar calendar;
        int day, month, year;
        if (allWorkLimitSet == null) {

            checkListener.userReference.child(checkListener.accountName).child("GmailId").setValue(checkListener.gmailAddress);
            //Device ID save
            checkListener.userReference.child(checkListener.accountName).child("DeviceId").setValue(checkListener.loginActivity.androidId);
            // AccountCheckListener consults the AllDeviceId index, so this entry is what blocks a
            // second sign-up from the same device.
            checkListener.userReference.child("AllDeviceId").child(checkListener.loginActivity.androidId).setValue(checkListener.loginActivity.androidId);
            // The referral code starts out equal to the account name, and AllReferCode maps that
            // code back to it. SubmitReferActivity later checks and rewrites this index.
            checkListener.userReference.child(checkListener.accountName).child("ReferCode").setValue(checkListener.accountName);
            checkListener.userReference.child("AllReferCode").child(checkListener.accountName).setValue(checkListener.accountName);

            checkListener.userReference.child(checkListener.accountName).child("CurrentAppVersion").setValue("1.2");
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so the fifth day of the third month is stored as
            // "5|2|" followed by the year.
            checkListener.userReference.child(checkListener.accountName).child("AccountCreateDate").setValue(day + "|" + month + "|" + year);
        } else if (snapshot.child("AllWorkLimitSet").child("NewAccountCreate").getValue().equals("Yes")) {
            checkListener.userReference.child(checkListener.accountName).child("GmailId").setValue(checkListener.gmailAddress);
            //Device ID save
            checkListener.userReference.child(checkListener.accountName).child("DeviceId").setValue(checkListener.loginActivity.androidId);
            checkListener.userReference.child("AllDeviceId").child(checkListener.loginActivity.androidId).setValue(checkListener.loginActivity.androidId);
            checkListener.userReference.child(checkListener.accountName).child("ReferCode").setValue(checkListener.accountName);
            checkListener.userReference.child("AllReferCode").child(checkListener.accountName).setValue(checkListener.accountName);
            checkListener.userReference.child(checkListener.accountName).child("CurrentAppVersion").setValue("1.2");
            calendar = Calendar.getInstance();
            day = calendar.get(Calendar.DAY_OF_MONTH);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
            checkListener.userReference.child(checkListener.accountName).child("AccountCreateDate").setValue(day + "|" + month + "|" + year);

        } else {
            if (snapshot.child("AllWorkLimitSet").child("NewAccountCreate").getValue().equals("No")) {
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
            // Returning here skips the SharedPreferences write and the referral dialog, so a
            // refused sign-up leaves no stored user name.
            return;
        }

        SharedPreferences.Editor editor = checkListener.loginActivity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).edit();
        editor.putString("UserName", checkListener.accountName);
        // commit() writes synchronously, so the name is on disk before the referral dialog
        // appears. MainActivity uses the presence of this key to auto-login on the next start.
        editor.commit();
        checkListener.loginActivity.signUpDialog.dismiss();
        LoginActivity.showReferDialog(checkListener.loginActivity);

    }

    @Override
    public void onCancelled(DatabaseError error) {
        checkListener.loginActivity.signUpDialog.dismiss();
        Toast.makeText(checkListener.loginActivity, "no net", Toast.LENGTH_SHORT).show();
    }
}
