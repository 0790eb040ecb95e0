/*
 * Builds the spin-wheel reward screen in the same shape as the scratch screen: banner and rewarded
 * ads, an undismissable progress dialog, a one-off SpinTimeResetter read, and a live SpinUiUpdater
 * on the database root. Pressing the button plays up and down animations. A click either shows the
 * limit dialog and runs SpinTimeSetter, or, when online, spins the wheel image with a long
 * decelerating rotation whose callbacks go to SpinAnimationListener. startAngle and targetAngle
 * carry the wheel's angle from one spin to the next, and spinCount and spinLimit are parsed as
 * integers by the click handler.
 */
package app.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belrato.income_generator.R;

import java.util.Random;

public class SpinFragment extends Fragment{
    public ImageView spinImage;
    public Animation spinAnimation,scrollUpAnimation,scrollDownAnimation,dialogAnimation;
    public Random random;
    /**
     * Angles in degrees. Only targetAngle has an explicit initialiser; startAngle starts at the
     * int default of 0.
     */
    public int startAngle,targetAngle=0;
    public Button spinButton;
    public TextView spinText,completeText,maxSpinText;
    public String userName,spinCount,spinLimit;
    public ProgressDialog progressDialog;
    public RewardedAd rewardedAd;
    public boolean adLoaded=false;
    /**
     * Kept so onDestroyView removes the same instance that was attached.
     */
    public SpinUiUpdater spinUiUpdater;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view= inflater.inflate(R.layout.fragment_spin, container, false);

        // dialogAnimation is played on the image inside the limit dialog.
        dialogAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.dialouge_animaton);
        AnimationUtils.loadAnimation(getContext(),R.anim.buttonclickanim);
        // Played on press and on release of the spin button by the touch listener below.
        scrollUpAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.scrole_up);
        scrollDownAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.scrole_down);
        spinButton=(Button)view.findViewById(R.id.SpinButtonId);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdView mAdView=(AdView)view.findViewById(R.id.adView);

        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        rewardedAd = new RewardedAd(getContext(),
                getResources().getString(R.string.AdmobRewardAdCode));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {

                adLoaded=true;
            }
            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {

            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);


        spinImage=(ImageView)view.findViewById(R.id.SpinImageId);
        spinText=(TextView)view.findViewById(R.id.TextIdSpintext);
        completeText=(TextView)view.findViewById(R.id.CompleteSpin);
        maxSpinText=(TextView)view.findViewById(R.id.MaxSpin);

        // Undismissable by the user, and shown before the database listeners attach.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);

        spinAnimation=AnimationUtils.loadAnimation(getContext(),R.anim.animation);

        SharedPreferences preferences=getActivity().getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        userName=preferences.getString("UserName","value not find");

        DatabaseReference dbRef= FirebaseDatabase.getInstance().getReference();

            // One-off read of the root, made once per screen open, before the live listener is
            // added.
            dbRef.addListenerForSingleValueEvent(new SpinTimeResetter(this,dbRef));


        DatabaseReference databaseReference=FirebaseDatabase.getInstance().getReference();
        spinUiUpdater=new SpinUiUpdater(this);
        // Stays attached to the whole root until onDestroyView.
        databaseReference.addValueEventListener(spinUiUpdater);
        // Only plays the press animations. Returning false leaves the event unconsumed, so the
        // click listener below still fires on release.
        spinButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        spinButton.startAnimation(scrollUpAnimation);
                        break;
                    case MotionEvent.ACTION_UP:
                        spinButton.startAnimation(scrollDownAnimation);
                        break;
                }
                return false;
            }
        });

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The limit is reached when count >= limit: "5" against "5" blocks the spin and
                // shows the dialog instead.
                if (Integer.parseInt(spinCount)>=Integer.parseInt(spinLimit)){
                    ImageView imageView=new ImageView(getActivity());
                    imageView.setImageResource(R.drawable.ic_stress);
                    imageView.startAnimation(dialogAnimation);
                    AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                    String sosadText=getString(R.string.sosad);
                    builder.setTitle(sosadText).setView(imageView).setIcon(R.drawable.ic_sad).setMessage(R.string.spindone).setCancelable(false)
                            .setPositiveButton(getString(R.string.accpet), new NoOpClickListener2(SpinFragment.this)).show();

                    DatabaseReference dbRef=FirebaseDatabase.getInstance().getReference();
                    // One-off root read handed to SpinTimeSetter together with a reference it can
                    // write through.
                    dbRef.addListenerForSingleValueEvent(new SpinTimeSetter(SpinFragment.this,dbRef));
                }else {

                    ConnectivityManager connectivityManager=(ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
                    if (networkInfo!=null){
                        // On any other connection type, nothing happens: no spin and no dialog.
                        if (networkInfo.getType()==ConnectivityManager.TYPE_WIFI||networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                            random=new Random();
                            // Each spin starts where the last one stopped, reduced to 0..359. A
                            // previous target of 1000 starts the next spin at 280.
                            startAngle=targetAngle%360;
                            // Between 720 and 10319 degrees, so every spin turns at least twice
                            // and stops at a random angle.
                            targetAngle=720+random.nextInt(9600);
                            // Pivots at the image's centre: half of its own width and half of its
                            // height.
                            RotateAnimation rotateAnimation=new RotateAnimation(startAngle,targetAngle,Animation.RELATIVE_TO_SELF,
                                    0.5f,Animation.RELATIVE_TO_SELF,0.5f);
                            // Runs 9.6 seconds; the DecelerateInterpolator starts it fast and
                            // slows it toward the end.
                            rotateAnimation.setDuration(9600);
                            // fillAfter keeps the wheel drawn at targetAngle after the animation
                            // ends, instead of snapping back to its layout angle.
                            rotateAnimation.setFillAfter(true);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            // SpinAnimationListener receives this rotation's start, end and repeat
                            // callbacks.
                            rotateAnimation.setAnimationListener(new SpinAnimationListener(SpinFragment.this));
                            spinImage.startAnimation(rotateAnimation);
                        }
                    }else {
                        // Unlike the scratch screen, this offline dialog neither counts taps nor
                        // leaves the screen.
                        ProgressDialog progressDialog=new ProgressDialog(getActivity());
                        progressDialog.setTitle("No connection");
                        progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                        progressDialog.setMessage("Please turn on your internet or wifi connection");
                        progressDialog.show();
                    }



                }
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the live root listener when the view is torn down.
        FirebaseDatabase.getInstance().getReference().removeEventListener(spinUiUpdater);
    }
}
