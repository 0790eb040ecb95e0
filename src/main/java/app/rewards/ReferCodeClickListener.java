/*
 * Checks a referral code typed on the login screen and, when the code maps to an account, credits
 * both that account and the current user before moving to the home screen. The click runs two
 * single-value reads in sequence. The first reads UserDetails/AllReferCode to turn the typed code
 * into the referrer's key. The second reads the whole UserDetails node to get the current counters
 * before new ones are written. A visible progress bar and a disabled submit button mark a request
 * in flight, and failure paths restore both so the user can retry.
 */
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ReferCodeClickListener implements View.OnClickListener {

    /**
     * The views are held so the nested database callbacks, which run after onClick has returned,
     * can still update them.
     */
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
        // An empty field is rejected locally, without any database access.
        if (referCodeInput.getText().toString().isEmpty()) {
            referCodeInput.setError(loginActivity.getString(R.string.input_refer_code));
            referCodeInput.requestFocus();
        } else {
            // The user name comes from the SaveUserName preferences; if none is saved, the
            // fallback text serves as the name for both the self-check and the writes below.
            final String userName = loginActivity.getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", "value not find");
            // Typing one's own user name is rejected before any database read.
            if (referCodeInput.getText().toString().equals(userName)) {
                referCodeInput.setError(loginActivity.getString(R.string.user_friend_refer_code));
                referCodeInput.requestFocus();
            } else {
                // The button stays disabled until a callback re-enables it, so another tap cannot
                // start a second submission while reads are pending.
                progressBar.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                // Children of AllReferCode are keyed by code; each value is used as the owner's
                // key under UserDetails.
                FirebaseDatabase.getInstance().getReference("UserDetails").child("AllReferCode").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        progressBar.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                    }

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // a code with a character that database keys can't hold belongs to no one
                        if (referCodeInput.getText().toString().matches(".*[.#$\\[\\]/].*")
                                || dataSnapshot.child(referCodeInput.getText().toString()).getValue() == null) {
                            // Unknown code: the field shows an error and the controls are restored
                            // for editing.
                            referCodeInput.setError(loginActivity.getString(R.string.user_valid_refer_code));
                            referCodeInput.requestFocus();
                            progressBar.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                        } else {
                            // Example: if AllReferCode maps ABC to user1, referCode becomes user1
                            // and the credits below go to UserDetails/user1.
                            final String referCode = dataSnapshot.child(referCodeInput.getText().toString()).getValue().toString();
                            // Reading the whole UserDetails node gives both accounts' counters
                            // from one snapshot.
                            final DatabaseReference data = FirebaseDatabase.getInstance().getReference("UserDetails");
                            data.addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                    progressBar.setVisibility(View.GONE);
                                    submitButton.setEnabled(true);
                                }

                                @Override
                                public void onDataChange(DataSnapshot dataSnapshot) {
                                    // The current user's flag is stored as the string true.
                                    data.child(userName).child("ReferCodeSubmit").setValue("true");
                                    // TotalReferral starts as the string 1 when missing; otherwise
                                    // the stored value is parsed and raised by one, e.g. stored 4
                                    // is written back as the integer 5, so the node may hold
                                    // either type.
                                    if (dataSnapshot.child(referCode).child("TotalReferral").getValue() == null) {
                                        data.child(referCode).child("TotalReferral").setValue("1");
                                    } else {
                                        int account = Integer.parseInt("1") + Integer.parseInt(dataSnapshot.child(referCode).child("TotalReferral").getValue().toString());
                                        data.child(referCode).child("TotalReferral").setValue(account);
                                    }

                                    // The referrer's Amount gets the login activity's referAmount,
                                    // stored as the raw string on the first credit or added as
                                    // integers later, e.g. 100 stored plus 50 gives 150; a
                                    // non-numeric value makes parseInt throw
                                    // NumberFormatException.
                                    if (dataSnapshot.child(referCode).child("Amount").getValue() == null) {
                                        data.child(referCode).child("Amount").setValue(loginActivity.referAmount);
                                    } else {
                                        int acount = Integer.parseInt(dataSnapshot.child(referCode).child("Amount").getValue().toString()) + Integer.parseInt(loginActivity.referAmount);
                                        data.child(referCode).child("Amount").setValue(acount);
                                    }

                                    // The current user receives the same amount by the same rule.
                                    if (dataSnapshot.child(userName).child("Amount").getValue() == null) {
                                        data.child(userName).child("Amount").setValue(loginActivity.referAmount);
                                    } else {
                                        data.child(userName).child("Amount").setValue
                                                (Integer.parseInt
                                                        (dataSnapshot.child(userName).child("Amount").getValue().toString())
                                                        + Integer.parseInt
                                                        (loginActivity.referAmount));
                                        progressBar.setVisibility(View.GONE);
                                    }

                                    // The toast uses the application context rather than the
                                    // activity.
                                    Toast.makeText
                                            (loginActivity.getApplicationContext(),
                                                    "Point successfully added your wallet", Toast.LENGTH_LONG).show();

                                    // The reward panel replaces the code form while the timer
                                    // runs.
                                    rewardLayout.setVisibility(View.VISIBLE);
                                    referLayout.setVisibility(View.GONE);
                                    // A one-second CountDownTimer delays the move to the home
                                    // screen; its 100 ms ticks do nothing, so only onFinish
                                    // matters.
                                    new CountDownTimer(1000, 100) {
                                        @Override
                                        public void onTick(long l) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            // Finishing the login activity keeps Back from
                                            // returning to the code form.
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
