/*
 * Shows a banner ad for three seconds. It then opens HomeActivity with the same "ActivityName"
 * extra it was started with and finishes, so the user returns to the screen that sent them.
 */
package com.belrato.income_generator;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdViewActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_view);
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        // After the ad, back to the screen named by "ActivityName"
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(AdViewActivity.this, HomeActivity.class);
                // A missing extra is passed on as null, and HomeActivity then adds no fragment.
                intent.putExtra("ActivityName", getIntent().getStringExtra("ActivityName"));
                startActivity(intent);
                finish();
            }
        }.start();
    }
}
