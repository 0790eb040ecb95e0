/*
 * Main screen, hosting the reward fragments in HomeContainer behind a navigation drawer. On create
 * it shows a blocking progress dialog, reads the saved user name and attaches two lasting
 * listeners to the database root that refresh the balance and refer code on every change.
 * onDestroy detaches those same two instances. When the activity is reached from AdViewActivity,
 * the "ActivityName" extra decides which fragment is shown first.
 */
package com.belrato.income_generator;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.rewards.DrawerOpenListener;
import app.rewards.HomeBalanceLoader;
import app.rewards.NavigationItemListener;
import app.rewards.ReferCodeSaver;
import app.rewards.RewardVideoFragment;
import app.rewards.ScratchFragment;
import app.rewards.SpinFragment;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class HomeActivity extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public ProgressDialog progressDialog;
    public TextView balanceText, gmailText;
    public Animation balanceAnimation;
    public String userName;
    public HomeBalanceLoader balanceLoader;
    public ReferCodeSaver referCodeSaver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // show creates the dialog and installs ProgressDialog's own content, so the custom layout
        // has to be set after show or it would be replaced.
        progressDialog.setContentView(R.layout.progress_duialouger);
        // With no window background, only the custom layout is visible.
        progressDialog.getWindow().setBackgroundDrawable(null);
        drawerLayout = findViewById(R.id.drawer_layout);
        balanceText = findViewById(R.id.HomeBalanceText);
        gmailText = findViewById(R.id.HomeGmailText);
        balanceAnimation = AnimationUtils.loadAnimation(this, R.anim.animation);
        // With no saved name, the literal "value not find" is used as the user key.
        userName = getSharedPreferences("SaveUserName", MODE_PRIVATE).getString("UserName", "value not find");

        // Register the listeners on the database root
        DatabaseReference rootQuery = FirebaseDatabase.getInstance().getReference();
        balanceLoader = new HomeBalanceLoader(this);
        referCodeSaver = new ReferCodeSaver(this);
        // Value listeners stay attached and fire again on every change under the root, not just
        // once.
        rootQuery.addValueEventListener(balanceLoader);
        rootQuery.addValueEventListener(referCodeSaver);

        findViewById(R.id.HomeMenuButton).setOnClickListener(new DrawerOpenListener(this));
        NavigationView navigationView = findViewById(R.id.HomeNavigationView);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        // Coming back from AdViewActivity: show the screen the user came from
        String screenName = getIntent().getStringExtra("ActivityName");
        if ("SpinActivity".equals(screenName)) {
            showScreen(new SpinFragment());
        } else if ("ScratchActivity".equals(screenName)) {
            showScreen(new ScratchFragment());
        } else if ("RewardWatchActivity".equals(screenName)) {
            showScreen(new RewardVideoFragment());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal matches the instances held in the fields; a newly built listener object would
        // not be removed.
        FirebaseDatabase.getInstance().getReference().removeEventListener(balanceLoader);
        FirebaseDatabase.getInstance().getReference().removeEventListener(referCodeSaver);
    }

    public void showScreen(Fragment screen) {
        // commit is asynchronous, so the fragment attaches on a later pass of the main looper.
        getSupportFragmentManager().beginTransaction().replace(R.id.HomeContainer, screen).commit();
    }
}
