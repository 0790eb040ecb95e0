/*
 * Screen for referral codes: the user can enter a friend's code, which goes to ReferCodeSubmitter
 * after local checks, or change their own code through a popup. The popup rewrites the
 * AllReferCode index under UserDetails. A progress dialog is shown at once, and a persistent root
 * listener, ReferInfoLoader, is registered in onCreate and removed in onDestroy. The submit button
 * compares input against storedReferCode, which this class only reads.
 */
package com.belrato.income_generator;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.WithdrawUtils;

import app.rewards.ReferCodeSubmitter;
import app.rewards.ReferInfoLoader;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class SubmitReferActivity extends AppCompatActivity {


    public EditText referBox;
    public CardView submitButton;
    public String referCodeCache;
    public String storedReferCode;
    /**
     * Its text is taken as the user's current code when the change popup removes the old
     * AllReferCode entry.
     */
    public TextView currentReferCodeView;
    public LinearLayout changeReferCodeLayout;
    public ImageView backButton;
    public ProgressDialog progressDialog;
    public ReferInfoLoader referInfoLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_refer);
        progressDialog= new ProgressDialog(SubmitReferActivity.this);
        progressDialog.setCancelable(false);
        // Shown before the views are bound. Nothing in this class dismisses it, and it is
        // non-cancelable.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);
        submitButton=findViewById(R.id.ReferSubmitButton);
        referBox=findViewById(R.id.ReferBox);
        currentReferCodeView=findViewById(R.id.CurrentReferCode);
        changeReferCodeLayout=findViewById(R.id.ChangeReferCode);
        backButton=findViewById(R.id.BackButtonID);
        // Register the listener on the database root
        DatabaseReference rootQuery = FirebaseDatabase.getInstance().getReference();
        referInfoLoader = new ReferInfoLoader(this);
        // Because it listens on the root, it fires for any change in the database. It is removed
        // in onDestroy through the same root reference.
        rootQuery.addValueEventListener(referInfoLoader);
        //Finish current activity
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        changeReferCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(SubmitReferActivity.this);
                dialog.setCancelable(true);
                View changeReferView = getLayoutInflater().inflate(R.layout.change_refer_notice, null);
                dialog.setContentView(changeReferView);
                dialog.show();
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button changeReferCodeButton=changeReferView.findViewById(R.id.ReferChangepopupButton);
                EditText popupReferBox=changeReferView.findViewById(R.id.ReferBoxPopup);
                changeReferCodeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty box gets an error, and no database read is made.
                        if (WithdrawUtils.textEquals(popupReferBox, "")) {
                            popupReferBox.setError(getString(R.string.boxempty));
                        }
                        else {
                            String referText=popupReferBox.getText().toString();
                            // Rejects codes containing any of these characters. ".", "$", "#",
                            // "[", "]" and "/" are not allowed in Firebase keys, and the code
                            // becomes a key under AllReferCode.
                            if(referText.contains(".") || referText.contains("@")|| referText.contains("#") || referText.contains("%")  || referText.contains("&") || referText.contains("*") || referText.contains("!") || referText.contains("`") || referText.contains("~")
                                    || referText.contains("$") || referText.contains("[") || referText.contains("]") || referText.contains("/"))
                            {

                                Toast.makeText(SubmitReferActivity.this,"You cannot use (.,@.#,%,&,*,!,~,`,$,[,],/) as referral codes",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                final DatabaseReference ref = FirebaseDatabase.getInstance().getReference();
                                ref.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(DataSnapshot dataSnapshot) {
                                        String userName = getSharedPreferences("SaveUserName", MODE_PRIVATE).getString("UserName", "value not find");
                                        // A new code is accepted only when AllReferCode has no
                                        // entry for it. A taken code, including the user's own
                                        // current one, gets the "used" message.
                                        if (dataSnapshot.child("UserDetails").child("AllReferCode").child(popupReferBox.getText().toString()).getValue() == null) {
                                            dataSnapshot.child("UserDetails").child("AllReferCode").child(userName);
                                            // The entry keyed by the user name (the code created
                                            // at sign-up) and the one keyed by the displayed
                                            // current code are both removed before the new code is
                                            // mapped to the user name. This way the old codes stop
                                            // resolving to this user.
                                            ref.child("UserDetails").child("AllReferCode").child(userName).removeValue();
                                            ref.child("UserDetails").child("AllReferCode").child(currentReferCodeView.getText().toString()).removeValue();
                                            ref.child("UserDetails").child("AllReferCode").child(popupReferBox.getText().toString()).setValue(userName);
                                            DatabaseReference referCodeRef = ref.child("UserDetails").child(userName).child("ReferCode");
                                            // The user's own ReferCode field is set from the same
                                            // popup text through WithdrawUtils.saveText.
                                            WithdrawUtils.saveText(popupReferBox, referCodeRef);
                                            dialog.dismiss();
                                            Toast.makeText(SubmitReferActivity.this,getString(R.string.h),Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(SubmitReferActivity.this,getString(R.string.used),Toast.LENGTH_LONG).show();
                                        }


                                    }

                                    @Override
                                    public void onCancelled(DatabaseError databaseError) {

                                    }
                                });
                            }
                        }
                    }
                });

            }
        });


        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: first an empty box, then a code equal to storedReferCode.
                // Either one stops with an error on the box and moves focus to it.
                if (referBox.getText().toString().isEmpty()) {
                    referBox.setError(getString(R.string.input_refer_code));
                    referBox.requestFocus();
                } else if (referBox.getText().toString().equals(storedReferCode)) {
                    referBox.setError(getString(R.string.user_friend_refer_code));
                    referBox.requestFocus();
                }  else
                {
                    // Only the AllReferCode index is read, once, and the result goes to
                    // ReferCodeSubmitter together with this activity.
                    final DatabaseReference userReference=FirebaseDatabase.getInstance().getReference("UserDetails").child("AllReferCode");
                    userReference.addListenerForSingleValueEvent(new ReferCodeSubmitter(SubmitReferActivity.this)
                    );


                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the root reference again so it matches the one the loader was added to; otherwise
        // the loader would keep firing after the activity is gone.
        FirebaseDatabase.getInstance().getReference().removeEventListener(referInfoLoader);
    }
}
