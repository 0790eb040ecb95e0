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
import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.l;
import c.d.d.l.o;
import c.d.d.l.s.r0;

import app.rewards.ReferCodeSubmitter;
import app.rewards.ReferInfoLoader;

import com.google.firebase.database.FirebaseDatabase;

public class SubmitReferActivity extends AppCompatActivity {


    public EditText referBox;
    public CardView submitButton;
    public String referCodeCache;
    public String storedReferCode;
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
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);
        submitButton=findViewById(R.id.ReferSubmitButton);
        referBox=findViewById(R.id.ReferBox);
        currentReferCodeView=findViewById(R.id.CurrentReferCode);
        changeReferCodeLayout=findViewById(R.id.ChangeReferCode);
        backButton=findViewById(R.id.BackButtonID);
        // Register the listener on the database root
        l rootQuery = c.d.d.l.h.b().c();
        referInfoLoader = new ReferInfoLoader(this);
        rootQuery.a(new r0(rootQuery.a, referInfoLoader, rootQuery.c()));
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
                        if (WithdrawUtils.textEquals(popupReferBox, "")) {
                            popupReferBox.setError(getString(R.string.boxempty));
                        }
                        else {
                            String referText=popupReferBox.getText().toString();
                            if(referText.contains(".") || referText.contains("@")|| referText.contains("#") || referText.contains("%")  || referText.contains("&") || referText.contains("*") || referText.contains("!") || referText.contains("`") || referText.contains("~")
                                    || referText.contains("$") || referText.contains("[") || referText.contains("]") || referText.contains("/"))
                            {

                                Toast.makeText(SubmitReferActivity.this,"You cannot use (.,@.#,%,&,*,!,~,`,$,[,],/) as referral codes",Toast.LENGTH_SHORT).show();
                            }
                            else {
                                final e ref = c.d.d.l.h.b().c();
                                ref.b(new o() {
                                    @Override
                                    public void b(a_2 dataSnapshot) {
                                        String userName = getSharedPreferences("SaveUserName", MODE_PRIVATE).getString("UserName", "value not find");
                                        if (dataSnapshot.a("UserDetails").a("AllReferCode").a(popupReferBox.getText().toString()).b() == null) {
                                            dataSnapshot.a("UserDetails").a("AllReferCode").a(userName);
                                            ref.d("UserDetails").d("AllReferCode").d(userName).f();
                                            ref.d("UserDetails").d("AllReferCode").d(currentReferCodeView.getText().toString()).f();
                                            ref.d("UserDetails").d("AllReferCode").d(popupReferBox.getText().toString()).g(userName);
                                            e referCodeRef = ref.d("UserDetails").d(userName).d("ReferCode");
                                            WithdrawUtils.saveText(popupReferBox, referCodeRef);
                                            dialog.dismiss();
                                            Toast.makeText(SubmitReferActivity.this,getString(R.string.h),Toast.LENGTH_LONG).show();
                                        } else {
                                            Toast.makeText(SubmitReferActivity.this,getString(R.string.used),Toast.LENGTH_LONG).show();
                                        }


                                    }

                                    @Override
                                    public void a(b_2 databaseError) {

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
                if (referBox.getText().toString().isEmpty()) {
                    referBox.setError(getString(R.string.input_refer_code));
                    referBox.requestFocus();
                } else if (referBox.getText().toString().equals(storedReferCode)) {
                    referBox.setError(getString(R.string.user_friend_refer_code));
                    referBox.requestFocus();
                }  else
                {
                    final e userReference=c.d.d.l.h.b().d("UserDetails").d("AllReferCode");
                    userReference.b(new ReferCodeSubmitter(SubmitReferActivity.this)
                    );


                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FirebaseDatabase.getInstance().getReference().removeEventListener(referInfoLoader);
    }
}
