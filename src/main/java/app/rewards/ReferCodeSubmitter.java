/*
 * Handles a referral code typed on the submit-refer screen, using a snapshot whose children are
 * keyed by refer code. Codes that are absent, or that map back to the current user, are rejected.
 * The whole UserDetails node is then read once to check that the user has not submitted before and
 * to credit both accounts. The bonus comes from the activity's referCodeCache, which
 * ReferInfoLoader sets. Database failures are ignored without any message.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.belrato.income_generator.R;
import com.belrato.income_generator.SubmitReferActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ReferCodeSubmitter implements ValueEventListener {

    public final SubmitReferActivity activity;

    public ReferCodeSubmitter(SubmitReferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // a code with a character that database keys can't hold belongs to no one
        if (activity.referBox.getText().toString().matches(".*[.#$\\[\\]/].*")
                || dataSnapshot.child(activity
                .referBox.getText().toString()).getValue() == null) {
            // Unknown codes get a fixed error text rather than a string resource.
            activity.referBox.setError("Please use valid refer code");
            activity.referBox.requestFocus();
        } else if (dataSnapshot.child(activity.referBox.getText().toString()).getValue().toString().equals(activity
                .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", "value not find"))) {
            // Reached when the code's owner is the current user, so a user's own code cannot be
            // redeemed; if no name is saved, the fallback preference text is what gets compared.
            activity.referBox.setError(activity.getString(R.string.user_friend_refer_code));
            activity.referBox.requestFocus();
        } else {
            // The mapped value is the referrer's key under UserDetails, and the writes below use
            // it.
            final String referCode = dataSnapshot
                    .child(activity.referBox.getText().toString())
                    .getValue().toString();
            SharedPreferences sharePre = activity
                    .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);

            String userName = sharePre.getString("UserName",
                    "value not find");
            DatabaseReference databs = FirebaseDatabase.getInstance()
                    .getReference("UserDetails");
            // One read of UserDetails gives the submit flag and both accounts' counters.
            databs.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Context context;
                    String text;
                    int length;
                    // Any non-null ReferCodeSubmit, whatever its value, marks the user as done;
                    // nothing is written and a short toast says so.
                    if (snapshot.child(userName).child("ReferCodeSubmit").getValue() != null) {
                        context = activity;
                        text = activity.getString(R.string.already);
                        length = Toast.LENGTH_SHORT;
                    } else {
                        // The flag is written before the credits in this callback, as the string
                        // true.
                        databs.child(userName).child("ReferCodeSubmit")
                                .setValue("true");
                        // TotalReferral starts as the string 1; later submissions parse the stored
                        // value and add one, e.g. 2 becomes the integer 3.
                        if (snapshot.child(referCode).child("TotalReferral").getValue()
                                == null) {
                            databs.child(referCode).child("TotalReferral").setValue("1");
                        } else {
                            int account = Integer.parseInt("1")
                                    + Integer.parseInt(snapshot.child(referCode)
                                    .child("TotalReferral").getValue().toString());
                            databs.child(referCode)
                                    .child("TotalReferral")
                                    .setValue(account);
                        }

                        // The referrer's Amount stores referCodeCache as a string on the first
                        // credit and adds it as integers later, e.g. 200 plus 50 gives 250; a
                        // non-numeric stored value or cache makes parseInt throw
                        // NumberFormatException.
                        if (snapshot.child(referCode).child("Amount").getValue()
                                == null) {
                            databs.child(referCode)
                                    .child("Amount")
                                    .setValue(activity.referCodeCache);
                        } else {
                            int acount = Integer.parseInt(snapshot.child(referCode)
                                    .child("Amount").getValue().toString())
                                    + Integer.parseInt
                                    (activity.referCodeCache);
                            databs.child(referCode)
                                    .child("Amount").setValue(acount);
                        }

                        // The submitting user is credited with the same amount by the same rule.
                        if (snapshot.child(userName).child("Amount").getValue()
                                == null) {
                            databs.child(userName)
                                    .child("Amount")
                                    .setValue(activity.referCodeCache);
                        } else {
                            int account = Integer.parseInt(snapshot.child(userName)
                                    .child("Amount").getValue().toString())
                                    + Integer.parseInt
                                    (activity.referCodeCache);
                            databs.child(userName)
                                    .child("Amount").setValue(account);
                        }
                        // On success the toast uses the application context, runs long and names
                        // the credited amount.
                        context = activity
                                .getApplicationContext();
                        text = activity.referCodeCache
                                + " Point successfully added your wallet";
                        length = Toast.LENGTH_LONG;
                    }
                    // Both branches set the context, text and length, so one call shows either
                    // message.
                    Toast.makeText(context, text, length)
                            .show();
                }
            });
        }
    }
}
