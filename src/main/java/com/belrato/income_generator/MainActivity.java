/*
 * Startup screen: it sets up the push-notification library from manifest meta-data, then routes on
 * whether a user name is saved in the "SaveUserName" preferences. It starts HomeRedirectTimer when
 * a name is saved and LoginRedirectTimer otherwise. LoginActivity writes the name on sign-in and
 * AccountCreateListener writes it on sign-up.
 */
package com.belrato.income_generator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.rewards.HomeRedirectTimer;
import app.rewards.LoginRedirectTimer;
import c.h.f2;

import com.github.ybq.android.spinkit.SpinKitView;

public class MainActivity extends AppCompatActivity {

    public SpinKitView spinKit;
    public TextView statusText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Push notification setup from the manifest meta-data
        f2.g initBuilder = new f2.g(this, null);
        initBuilder.e = f2.n.Notification;
        initBuilder.d = true;
        f2.G = initBuilder;
        Context context = initBuilder.a;
        initBuilder.a = null;
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A value longer than four characters loses its first four, so a twelve-character
            // value passes on its last eight. Shorter values and null pass unchanged.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            f2.g currentBuilder = f2.G;
            f2.s(context, senderId, appId, currentBuilder.b, currentBuilder.c_4);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        spinKit=findViewById(R.id.spin_kit1);
        statusText=findViewById(R.id.TexiId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final String USERNAME="UserName";
        SharedPreferences sharedPreferences=getSharedPreferences("SaveUserName",MODE_PRIVATE);
        // Only the presence of the key matters here; even an empty stored name takes the
        // auto-login path.
        if(sharedPreferences.contains(USERNAME)) {
            String name;
            name=sharedPreferences.getString(USERNAME,"");
            statusText.setText("AutoLogin....");
            spinKit.setVisibility(View.VISIBLE);
            new HomeRedirectTimer(this,1000,1000).start();
        }
        else {
            statusText.setText("Checking info....");

            spinKit.setVisibility(View.VISIBLE);

            new LoginRedirectTimer(this,2000,1000).start();
        }
    }
}
