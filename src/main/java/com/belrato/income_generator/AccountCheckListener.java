/*
 * First step of sign-up: from a snapshot of the UserDetails node it refuses the chosen Google
 * account when that account already has a GmailId or DeviceId, or when this device's id is listed
 * under AllDeviceId. Otherwise it hands itself to AccountCreateListener for a second, root-level
 * read. Its four fields carry the sign-up context forward, and the create step reads them from
 * this object.
 */
package com.belrato.income_generator;

import android.graphics.Color;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.google.android.material.snackbar.Snackbar;

public class AccountCheckListener implements ValueEventListener {
    public final LoginActivity loginActivity;
    public final String accountName;
    public final DatabaseReference userReference;
    public final String gmailAddress;

    public AccountCheckListener(LoginActivity loginActivity, String accountName, DatabaseReference userReference, String gmailAddress) {
        this.loginActivity = loginActivity;
        this.accountName = accountName;
        this.userReference = userReference;
        this.gmailAddress = gmailAddress;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Sign-up only continues when neither the account nor this device is registered yet
        if (dataSnapshot.child(accountName).child("GmailId").getValue() != null || dataSnapshot.child(accountName).child("DeviceId").getValue() != null
                || dataSnapshot.child("AllDeviceId").child(loginActivity.androidId).getValue() != null) {
            loginActivity.signUpDialog.dismiss();
            Snackbar snackbar = Snackbar.make(loginActivity.findViewById(android.R.id.content), loginActivity.findViewById(android.R.id.content)
                    .getResources().getText(R.string.already_account), 0);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        } else {
            // The create step needs AllWorkLimitSet, which sits beside UserDetails at the database
            // root. A fresh single read of the root is made because this snapshot covers only
            // UserDetails.
            FirebaseDatabase.getInstance().getReference().addListenerForSingleValueEvent(new AccountCreateListener(this));
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // A failed read ends sign-up here, and the non-cancelable progress dialog has to be
        // dismissed on this path too.
        loginActivity.signUpDialog.dismiss();
        Toast.makeText(loginActivity, "no net", Toast.LENGTH_SHORT).show();
    }

}
