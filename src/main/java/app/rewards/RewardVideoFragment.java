/*
 * Runs the rewarded video screen: it shows a banner ad, picks a random reward of 10 to 20 points,
 * and lets the user load and watch a rewarded ad until a daily watch limit is reached. A one-time
 * RewardVideoSetup read and a continuous RewardWatchUiUpdater listener on the database root both
 * receive this fragment. watchedCount and maxWatchCount are compared here when the load button is
 * pressed. Loading goes through RewardedAdLoadListener, which shows the ad and leads to
 * AmountSaveClickListener crediting rewardPoints. onDestroyView removes the continuous listener.
 */
package app.rewards;

import android.annotation.SuppressLint;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belrato.income_generator.HomeActivity;
import com.belrato.income_generator.R;

import java.util.Random;

public class RewardVideoFragment extends Fragment {

    public CardView videoCard;
    public Button videoButton;
    /**
     * Created once per view; RewardedAdLoadListener shows this same instance after it loads.
     */
    public RewardedAd rewardedAd;
    public ImageView adLoadButton;
    public Animation pressInAnim,pressOutAnim,dialogAnim,pressInAnim2;
    public TextView winText,completeSpinText,maxSpinText;
    public ProgressDialog progressDialog;
    /**
     * Chosen once per view creation and read by the reward dialog and by AmountSaveClickListener,
     * so the shown and credited values match.
     */
    public int rewardPoints;
    /**
     * Counts load-button taps made with no active network; the third such tap leaves the screen.
     */
    public int failedExitCount=defaultValue;
    /**
     * A compile-time constant, so the instance field above may use it even though that field is
     * declared first.
     */
    public static final int defaultValue=0;
    /**
     * The counts are strings that are parsed with Integer.parseInt when the load button is
     * pressed, so they must hold plain integers by then.
     */
    public String userName,maxWatchCount,watchedCount;
    public RewardWatchUiUpdater watchUiUpdater;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_video_view2, container, false);
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView mAdView=view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        rewardedAd = new RewardedAd(getContext(),getResources().getString(R.string.AdmobRewardAdCode));
        dialogAnim= AnimationUtils.loadAnimation(getContext(), R.anim.dialouge_animaton);
        pressInAnim= AnimationUtils.loadAnimation(getContext(), R.anim.scrole_up);
        pressOutAnim= AnimationUtils.loadAnimation(getContext(), R.anim.scrole_down);
        pressInAnim2= AnimationUtils.loadAnimation(getContext(), R.anim.scrole_up_auto);
        Animation pressOutAnim2= AnimationUtils.loadAnimation(getContext(), R.anim.scrole_down_auto);
        winText=view.findViewById(R.id.WinTextId);
        videoCard=view.findViewById(R.id.cardvideoview);
        videoButton=view.findViewById(R.id.VideoPlayButton);
        TextView textView=view.findViewById(R.id.AddViewPageTextId);
        completeSpinText=view.findViewById(R.id.CompleteSpin);
        maxSpinText=view.findViewById(R.id.MaxSpin);
        adLoadButton=view.findViewById(R.id.AdLoadButton);
        // It stays until dismissed in code, since Back and outside taps cannot cancel it.
        progressDialog=new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The layout is set after show(), because show() installs the progress dialog's default
        // content, which would replace a layout set earlier.
        progressDialog.setContentView(R.layout.progress_duialouger);
        // A null background removes the default window frame around the custom layout.
        progressDialog.getWindow().setBackgroundDrawable(null);

        SharedPreferences userreferPreferences=getActivity().getSharedPreferences("userrefer", Context.MODE_PRIVATE);
        if(userreferPreferences.contains("refer")) {
            String referAdView=userreferPreferences.getString("refer","0");
            if (referAdView.equals("YesAll") || referAdView.equals("Yes2")) {
                Toast.makeText(getContext(), "ad loaded", Toast.LENGTH_SHORT).show();
            }
        }

        adLoadButton.startAnimation(pressInAnim2);
        Random random=new Random();
        // nextInt(11) returns 0 to 10, so adding 10 gives 10 to 20 inclusive; for example, a draw
        // of 4 yields 14.
        rewardPoints=random.nextInt(21-10)+10;
        winText.setText("You`ve won \n"+rewardPoints+" P");
        SharedPreferences userNamePreferences=getActivity().getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        userName=userNamePreferences.getString("UserName", "value not find");
        DatabaseReference getCountDatabase=FirebaseDatabase.getInstance().getReference();
        getCountDatabase.addListenerForSingleValueEvent(new RewardVideoSetup(this, getCountDatabase));
        // keep listening to the root for watch count changes
        DatabaseReference watchCountDatabase=FirebaseDatabase.getInstance().getReference();
        watchUiUpdater=new RewardWatchUiUpdater(RewardVideoFragment.this);
        // The updater is kept in a field because onDestroyView must remove this exact listener
        // from the root.
        watchCountDatabase.addValueEventListener(watchUiUpdater);

        videoCard.setOnClickListener(v -> Toast.makeText(getContext(), "Click play now button", Toast.LENGTH_SHORT).show());

        // Returning false leaves the touch unconsumed, so the normal click handling still runs
        // after the press animation.
        videoButton.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                videoButton.startAnimation(pressInAnim);//use when we press down
            }
            else if(event.getAction()==MotionEvent.ACTION_UP){
                videoButton.startAnimation(pressOutAnim);//use when we release the press down
            }
            return false;
        });

        adLoadButton.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                adLoadButton.startAnimation(pressInAnim);//use when we press down
            }
            else if(event.getAction()==MotionEvent.ACTION_UP){
                adLoadButton.startAnimation(pressOutAnim);//use when we release the press down
            }
            return false;
        });

        adLoadButton.setOnClickListener(v -> {
            // The play button's text acts as state here; with "RELOAD" or "Faild!", a dialog
            // offers a way home, and the checks below still run after it is shown.
            if("RELOAD".equals(videoButton.getText().toString())) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setMessage("Cloase this page and open it again");
                builder.setPositiveButton("Accpet", (dialog, which) -> {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finish();
                });

                builder.show();
            }

            if("Faild!".equals(videoButton.getText().toString())) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                builder.setMessage("Cloase this page and open it again");
                builder.setPositiveButton("Accpet", (dialog, which) -> {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finish();
                });

                builder.show();
            }
            ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info1 = manager.getActiveNetworkInfo();
            // A null network info means there is no active network. Connection types other than
            // Wi-Fi and mobile pass neither branch, so the tap then does nothing.
            if (info1 != null) {
                if (info1.getType() == ConnectivityManager.TYPE_WIFI || info1.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // Example: a watchedCount of "5" and a maxWatchCount of "5" reach the limit,
                    // so the sad dialog shows and no ad is requested.
                    if (Integer.parseInt(watchedCount) >= Integer.parseInt(maxWatchCount)) {
                        ImageView imageView1 = new ImageView(getContext());
                        imageView1.setImageResource(R.drawable.ic_stress);
                        imageView1.startAnimation(dialogAnim);
                        AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getContext());
                        alertDialog1.setTitle("So Sad!");
                        alertDialog1.setView(imageView1);
                        alertDialog1.setIcon(R.drawable.ic_sad);
                        alertDialog1.setMessage(R.string.watchcdone);
                        alertDialog1.setCancelable(false);
                        alertDialog1.setPositiveButton(getString(R.string.accpet), new ReturnHomeClickListener(this));
                        alertDialog1.show();

                        DatabaseReference getTimeRef = FirebaseDatabase.getInstance().getReference();
                        // Once the limit is hit, the day is recorded through
                        // RewardTimeInitializer.
                        getTimeRef.addListenerForSingleValueEvent(new RewardTimeInitializer(this, getTimeRef));

                    } else {
                        Toast.makeText(getContext(), getString(R.string.adloading), Toast.LENGTH_SHORT).show();

                        RewardedAdLoadListener loadCallback = new RewardedAdLoadListener(this);
                        // The callback holds this fragment so that, when loading finishes, it can
                        // show the ad and the reward dialog in this context.
                        rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);
                    }
                }
            }
            else {
               final ProgressDialog progerssDialouge = new ProgressDialog(getContext());
                progerssDialouge.setTitle("No connection");
                progerssDialouge.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                progerssDialouge.setMessage("Please turn on your internet or wifi connection");
                progerssDialouge.show();
                // Example: starting at 0, the third offline tap makes the count 3, which passes >
                // 2 and returns to HomeActivity; each tap also shows a no-connection dialog.
                failedExitCount++;
                if (failedExitCount > 2) {
                    startActivity(new Intent(getContext(), HomeActivity.class));
                    getActivity().finish();
                }

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fresh root reference points at the same location the updater was added to, so this
        // removal stops it from updating destroyed views.
        FirebaseDatabase.getInstance().getReference().removeEventListener(watchUiUpdater);
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

}
