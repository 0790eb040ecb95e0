/*
 * Login screen that drives both sign-in and sign-up through the Google account picker. Each button
 * shows a non-cancelable progress dialog and starts the picker, and onActivityResult tells the
 * flows apart by request code 1 for sign-in and 2 for sign-up. Sign-in looks the account up under
 * UserDetails and, if it is found, records the login and moves to HomeActivity; sign-up hands off
 * to AccountCheckListener, whose chain ends in showReferDialog. Both flows store the account name
 * under "UserName" in the "SaveUserName" preferences, which MainActivity checks on start.
 */
package com.belrato.income_generator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.util.WithdrawUtils;
import c.d.b.a.d.n.p;

import app.rewards.OpenHomeClickListener;
import app.rewards.ReferAmountListener;
import app.rewards.ReferCodeClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class LoginActivity extends AppCompatActivity {

    public Button signInButton;
    public Button signUpButton;
    /**
     * Device identifier from Settings.Secure.ANDROID_ID. The sign-up listeners use it both as
     * DeviceId and as the key in the AllDeviceId index.
     */
    public String androidId;
    /**
     * Inserted twice into the refer dialog text. This class never assigns it, and if it is still
     * null when the dialog is built, string concatenation prints "null".
     */
    public String referAmount;
    /**
     * A new dialog is created on each button tap and dismissed by whichever result or listener
     * path ends that flow. Both dialogs are non-cancelable, so every path must dismiss its own.
     */
    public ProgressDialog signInDialog,signUpDialog;
    public ReferAmountListener referAmountListener;

    /**
     * Static so the sign-up listeners can open it from outside the activity. The dialog is
     * non-cancelable, so the user leaves it only through the skip button (OpenHomeClickListener)
     * or the submit button (ReferCodeClickListener). The submit listener receives the input box,
     * progress bar, success layout and main layout.
     */
    public static void showReferDialog(final LoginActivity loginActivity) {
        AlertDialog.Builder referDialog = new AlertDialog.Builder(loginActivity);
        EditText edittext = new EditText(loginActivity);
        final View submitCodeDialog = loginActivity.getLayoutInflater().inflate(R.layout.refercodesubmit_custom_dialouge,null);
        referDialog.setView(submitCodeDialog);
        referDialog.setCancelable(false);
        referDialog.create().show();
       final  EditText referCodeBox = submitCodeDialog.findViewById(R.id.RefercodeSubmitEditTextId);
        Button referCodeSubmitButton = submitCodeDialog.findViewById(R.id.ReferCodeSubmitButtonId);
        Button skipButton = submitCodeDialog.findViewById(R.id.ReferCodeSkipButtonId);
       final ProgressBar referCodeSubmitProgress= submitCodeDialog.findViewById(R.id.ReferProgressId);
       final LinearLayout referSubmitSuccess= submitCodeDialog.findViewById(R.id.ReferSuccessId);

       final LinearLayout referMainLayout=submitCodeDialog.findViewById(R.id.ReferMainID);
        TextView descriptionText= submitCodeDialog.findViewById(R.id.RefferDescriptionId);
        // Builds the description from three string resources, with referAmount placed after the
        // first and after the second.
        descriptionText.setText(loginActivity.getString(R.string.typecode)+loginActivity.referAmount+loginActivity.getString(R.string.codeand)+loginActivity.referAmount+loginActivity.getString(R.string.coins));

        skipButton.setOnClickListener(new OpenHomeClickListener(loginActivity));

        referCodeSubmitButton.setOnClickListener(new ReferCodeClickListener(loginActivity,referCodeBox,referCodeSubmitProgress,referCodeSubmitButton,referSubmitSuccess,referMainLayout));


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Register the listener on the database root
        DatabaseReference rootQuery = FirebaseDatabase.getInstance().getReference();
        referAmountListener = new ReferAmountListener(this);
        // A persistent listener on the root fires on every change anywhere in the database. It is
        // removed in onDestroy so it stops calling into the activity once the activity is
        // destroyed.
        rootQuery.addValueEventListener(referAmountListener);

        signInButton=findViewById(R.id.SignInbutton);
        signUpButton=findViewById(R.id.SignUpbutton);

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInDialog=new ProgressDialog(LoginActivity.this);
                signInDialog.setCancelable(false);
                signInDialog.show();
                signInDialog.setContentView(R.layout.progress_duialouger);
                signInDialog.getWindow().setBackgroundDrawable(null);

                // Build the Google account chooser intent
                List accountTypes = Arrays.asList(new String[]{"com.google"});
                // accountTypes comes from Arrays.asList and is never null, so the list is always a
                // copy holding the single "com.google" type.
                ArrayList accountTypeList = accountTypes == null ? null : new ArrayList<>(accountTypes);
                p.b(true, "We only support hostedDomain filter for account chip styled account picker");
                p.b(true, "Consent is only valid for account chip styled account picker");
                c.d.b.a.d.a_2 chooserOptions = new c.d.b.a.d.a_2();
                chooserOptions.c = accountTypeList;
                chooserOptions.b = null;
                chooserOptions.d = false;
                chooserOptions.f = null;
                chooserOptions.a = null;
                chooserOptions.e = null;
                Intent intent = c.d.b.a.c.a_2.E(chooserOptions);
                // Request code 1 marks sign-in in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signUpDialog=new ProgressDialog(LoginActivity.this);

                signUpDialog.setCancelable(false);
                signUpDialog.show();
                signUpDialog.setContentView(R.layout.progress_duialouger);
                signUpDialog.getWindow().setBackgroundDrawable(null);

                // Build the Google account chooser intent
                List accountTypes = Arrays.asList(new String[]{"com.google"});
                ArrayList accountTypeList = accountTypes == null ? null : new ArrayList<>(accountTypes);
                p.b(true, "We only support hostedDomain filter for account chip styled account picker");
                p.b(true, "Consent is only valid for account chip styled account picker");
                c.d.b.a.d.a_2 chooserOptions = new c.d.b.a.d.a_2();
                chooserOptions.c = accountTypeList;
                chooserOptions.b = null;
                chooserOptions.d = false;
                chooserOptions.f = null;
                chooserOptions.a = null;
                chooserOptions.e = null;
                Intent intent = c.d.b.a.c.a_2.E(chooserOptions);
                // Request code 2 marks sign-up in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must use the same root reference the listener was added to in onCreate, or the removal
        // has no effect.
        FirebaseDatabase.getInstance().getReference().removeEventListener(referAmountListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            final ConnectivityManager connManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            if (mWifi!=null) {
                mWifi.getType();
                mWifi.getType();
            }
            else {
                // The alert only informs and is not awaited; the database lookup below starts
                // either way.
                ProgressDialog networkAlert=new ProgressDialog(this);
                networkAlert.setTitle("No connection");
                networkAlert.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                networkAlert.setMessage("Please turn on your internet or wifi connection");
                networkAlert.show();
            }

            final String accountName = data.getStringExtra("authAccount").toString().replace("@gmail.com","").replace(".",",");
            final DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("UserDetails");
            userReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // An existing GmailId under the account key marks a registered user; the
                    // snapshot covers all of UserDetails.
                    Object userVerify = WithdrawUtils.getChildValue(dataSnapshot, accountName, "GmailId");
                    if (userVerify != null) {
                        userReference.child(accountName).child("CurrentAppVersion").setValue("1.2");
                        Calendar calendar = Calendar.getInstance();
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        // Same day|month|year layout as AccountCreateDate, with a zero-based
                        // month.
                        String loginData = WithdrawUtils.concat(day, "|", month, "|", year);
                        userReference.child(accountName).child("LastLogin").setValue(loginData);
                        signInDialog.dismiss();
                        Toast.makeText(LoginActivity.this,getString(R.string.login_success),Toast.LENGTH_SHORT).show();
                        SharedPreferences.Editor editor = getSharedPreferences("SaveUserName", MODE_PRIVATE).edit();
                        editor.putString("UserName", accountName);
                        // Saved before HomeActivity starts so the next launch of MainActivity
                        // finds the name and skips this screen. finish() removes the login screen
                        // from the back stack.
                        editor.commit();
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        finish();

                    } else {
                        signInDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.don_not_account), 0);
                        snackbar.setTextColor(Color.RED);
                        snackbar.show();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    signInDialog.dismiss();
                    Toast.makeText(LoginActivity.this, "no net", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // A cancelled or failed picker result still has to clear the non-cancelable progress
        // dialog opened by the sign-in button.
        if(requestCode == 1 && resultCode != Activity.RESULT_OK){
           signInDialog.dismiss();
        }

        if(requestCode == 2 && resultCode == Activity.RESULT_OK){
            final ConnectivityManager connManager = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = connManager.getActiveNetworkInfo();
            if (mWifi!=null) {
                mWifi.getType();
                mWifi.getType();
            }
            else {
                ProgressDialog networkAlert=new ProgressDialog(this);
                networkAlert.setTitle("No connection");
                networkAlert.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                networkAlert.setMessage("Please turn on your internet or wifi connection");
                networkAlert.show();
            }
            // Unlike sign-in, the full address is kept as gmailAddress because
            // AccountCreateListener stores it as GmailId. Only the derived key has its domain
            // dropped and its dots turned into commas.
            final String gmailAddress = data.getStringExtra("authAccount");
            final String accountName = gmailAddress.replace("@gmail.com","").replace(".",",");
            final DatabaseReference userReference = FirebaseDatabase.getInstance().getReference("UserDetails");
            // The activity is passed so the listeners can reach androidId and signUpDialog.
            // userReference is passed so the create step writes under the same UserDetails node
            // that was checked.
            userReference.addListenerForSingleValueEvent(new AccountCheckListener(this,accountName,userReference,gmailAddress));

        }
        if(requestCode == 2 && resultCode != Activity.RESULT_OK){
            // Same as for sign-in: a picker result other than RESULT_OK must still dismiss the
            // sign-up progress dialog.
            signUpDialog.dismiss();
        }
    }
}
