/*
 * Builds the scratch-card reward screen: a banner ad, a rewarded ad, a random prize, and a
 * ScratchView wired to the database through the listener classes. On open, DailyScratchReset may
 * clear a stale tally, while CountLoadListener stays attached to keep scratchCount and dailyLimit
 * current until onDestroyView removes it. Touches on the card are gated on the network and on the
 * count being below the limit. At the limit, ScratchTimeSetter stamps the day. Revealing the card
 * hands off to RevealListener and WinCountdown, which read winAmount, userName, adLoaded and
 * rewardedAd from this fragment.
 */
package app.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.anupkumarpanwar.scratchview.ScratchView;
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
import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.R;

import java.util.Random;

public class ScratchFragment extends Fragment {
    public ScratchView scratchView;
    public TextView winText,limitText;
    /**
     * winAmount is drawn once per view creation. noConnectionTaps counts offline presses and sends
     * the user home once it passes 6.
     */
    public int winAmount,noConnectionTaps;
    /**
     * scratchCount and dailyLimit are written by CountLoadListener on every database change;
     * userName comes from shared preferences.
     */
    public String userName,scratchCount,dailyLimit;
    public ProgressDialog progressDialog;
    public RewardedAd rewardedAd;
    /**
     * Set by the rewarded-ad load callback and read by WinCountdown to decide whether to show the
     * ad.
     */
    public boolean adLoaded=false;
    /**
     * Kept so onDestroyView can remove the same instance that was attached.
     */
    public CountLoadListener countLoadListener;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {


        View view= inflater.inflate(R.layout.fragment_scratch, container, false);

        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdView adView=(AdView)view.findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The rewarded ad loads in the background under an ad unit id taken from a string
        // resource.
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


        winText=(TextView)view.findViewById(R.id.WinTextId);
        limitText=(TextView)view.findViewById(R.id.ScratchLimitSeeTextId);

        scratchView=(ScratchView)view.findViewById(R.id.ScratchitemId);

        // Undismissable and shown before the database listeners attach, so it covers the screen
        // until CountLoadListener dismisses it.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);

        Random random=new Random();
        // nextInt(11) returns 0 to 10, so the prize is 1 to 11 coins; a draw of 4 shows 5 coins.
        winAmount=1+random.nextInt(11);

        winText.setText("You`ve won "+"\n"+winAmount+getString(R.string.coins));

        SharedPreferences preferences= getActivity().getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        // With no saved name, the literal "value not find" is used, and it becomes the user's
        // database key.
        userName=preferences.getString("UserName","value not find");

        DatabaseReference dbRef= FirebaseDatabase.getInstance().getReference();

            // One-off read of the whole root. If it removes the user's nodes, the live listener
            // below fires again and the label shows 0.
            dbRef.addListenerForSingleValueEvent(new DailyScratchReset(this,dbRef));



        DatabaseReference databaseReference=FirebaseDatabase.getInstance().getReference();
        countLoadListener=new CountLoadListener(this);
        // Fires now and again after every change under the root, including WinCountdown's count
        // writes, so the label updates after each scratch.
        databaseReference.addValueEventListener(countLoadListener);
        // Returning true consumes the event so the ScratchView never gets the stroke; returning
        // false lets the card be scratched.
        scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ConnectivityManager connectivityManager=(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
                // With no active network the handler still returns false, so the card stays
                // scratchable, but each press opens a no-connection dialog.
                if (networkInfo!=null){
                    // On other network types, or below the limit, control falls through to return
                    // false and the card scratches normally.
                    if (networkInfo.getType()==ConnectivityManager.TYPE_WIFI||networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                        // A count of "3" against a limit of "3" gives 3>=3, so the card is
                        // blocked; a count of "2" passes.
                        if (Integer.parseInt(scratchCount)>=Integer.parseInt(dailyLimit)){
                            // at the limit the card takes no stroke, and one touch shows the dialog once
                            if (motionEvent.getAction()!=MotionEvent.ACTION_DOWN){
                                return true;
                            }
                            ImageView imageView=new ImageView(getContext());
                            imageView.setImageResource(R.drawable.ic_stress);
                            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                            builder.setTitle("So Sad!").setView(imageView).setIcon(R.drawable.ic_sad).setMessage(R.string.scratchdone).setCancelable(false)
                                    .setPositiveButton(R.string.accpet, new HomeClickListener(ScratchFragment.this)).show();

                            DatabaseReference dbRef=FirebaseDatabase.getInstance().getReference();
                            // One-off read that lets ScratchTimeSetter stamp today only if no
                            // stamp exists, so repeated limit touches do not move it.
                            dbRef.addListenerForSingleValueEvent(new ScratchTimeSetter(ScratchFragment.this,dbRef));
                            return true;
                        }
                    }

                }else if (motionEvent.getAction()==MotionEvent.ACTION_DOWN) {
                    ProgressDialog progressDialog=new ProgressDialog(getContext());
                    progressDialog.setTitle("No connection");
                    progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    progressDialog.setMessage("Please turn on your internet or wifi connection");
                    progressDialog.show();
                    noConnectionTaps++;
                    // The 7th offline press leaves for HomeActivity; the counter is not reset
                    // while this view exists.
                    if (noConnectionTaps>6){
                        startActivity(new Intent(getContext(),HomeActivity.class));
                        getActivity().finish();
                    }
                }

                return false;
            }
        });

        // Reveal handling is separate from the touch gate: it fires whenever the view reports a
        // reveal.
        scratchView.setRevealListener(new RevealListener(ScratchFragment.this));



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the live root listener so it stops writing into views of a destroyed layout.
        FirebaseDatabase.getInstance().getReference().removeEventListener(countLoadListener);
    }
}
