/*
 * Shows the user's refer code, total referrals and points per referral, and lets the user copy or
 * share the code. The user name comes from the SaveUserName preferences and doubles as the invite
 * code in the clipboard and the share text. A value listener on the database root refreshes the
 * three texts on every change anywhere in the database, and writes a zero TotalReferral when the
 * user has none. onDestroyView removes that listener so it stops touching the fragment's views.
 */
package app.rewards;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.util.WithdrawUtils;

import com.belrato.income_generator.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class ReferFragment extends Fragment {
    public TextView referCodeText, totalReferText, referPointText;
    public ImageView copyButton;
    public CardView shareButton;
    public String userName;
    public Animation pulseAnim;
    /**
     * Kept as a field so onDestroyView can remove the same instance that onCreateView registered.
     */
    public ValueEventListener referInfoListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refer, container, false);

        referCodeText = view.findViewById(R.id.ReferPageReferCodeTextId);
        totalReferText = view.findViewById(R.id.TotalReferTextId);
        referPointText = view.findViewById(R.id.ReferPointTextId);
        copyButton =  view.findViewById(R.id.ReferPageReferCodeCopyId);
        shareButton = view.findViewById(R.id.ReferPageShareLinkButtonId);

        pulseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.animation);
        shareButton.startAnimation(pulseAnim);

        SharedPreferences userNamePreferences=getActivity().getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        // When no name was saved, the fallback text "value not find" is used as it stands for the
        // copy, the share text and the database lookups.
        userName=userNamePreferences.getString("UserName", "value not find");

        copyButton.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // The user name itself is both the clip label and the copied text.
            ClipData clip = ClipData.newPlainText(userName,userName);
            clipboard.setPrimaryClip(clip);
            copyButton.startAnimation(pulseAnim);
            Toast.makeText(getContext(), "Copyed", Toast.LENGTH_SHORT).show();
        });
        shareButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                shareButton.startAnimation(pulseAnim);
                // The package name builds the store link, so the shared link always points at the
                // running app's own listing.
                final String appPackageName = getActivity().getApplicationContext().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                String shareBody="Spin Lucky Wheel Earn Coins!\n" +
                        "Scratch the Card Earn Coins!\n" +
                        "Complete Survey Earn Coins!\n" +
                        "Install App Earn Coins!\n" +
                        "Use My Invite Code Earn Coins!\n" +
                        "My Code="+userName+"\n\n"+
                        "Install Now :   https://play.google.com/store/apps/details?id="+appPackageName;

                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.app_name)));
            }
        });

        DatabaseReference getDatabase = FirebaseDatabase.getInstance().getReference();
        // Listening at the root means each snapshot holds the whole database, so both UserDetails
        // and AllWorkAmountSet are read from it in one pass.
        referInfoListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot data) {


                // A missing ReferCode shows "0" instead of calling toString on a null value.
                if(WithdrawUtils.getChildValue(data.child("UserDetails"),userName,"ReferCode")==null){
                    referCodeText.setText("0");
                }
                else {
                    referCodeText.setText(data.child("UserDetails").child(userName).child("ReferCode").getValue().toString());

                }
                if(WithdrawUtils.getChildValue(data,"AllWorkAmountSet","ReferAmount")!=null){
                    // The amount text is joined straight to the point string; the fallback below
                    // adds a space, giving "0 " followed by that string.
                    referPointText.setText(data.child("AllWorkAmountSet").child("ReferAmount").getValue()+getString(R.string.point).toString());
                }
                else{
                    referPointText.setText("0 "+getString(R.string.point));
                }


                if(WithdrawUtils.getChildValue(data.child("UserDetails"),userName,"TotalReferral")!=null){
                    totalReferText.setText(data.child("UserDetails").child(userName).child("TotalReferral").getValue().toString());
                }
                else {
                    // With no TotalReferral stored, "0" is passed through
                    // WithdrawUtils.setChildValue under UserDetails for this user, and the text
                    // shows 0 right away.
                    DatabaseReference database=getDatabase.child("UserDetails");
                    WithdrawUtils.setChildValue(database,userName,"TotalReferral","0");
                    totalReferText.setText("0");
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        getDatabase.addValueEventListener(referInfoListener);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getReference() again yields the root location the listener was attached to, so the
        // removal matches that registration.
        FirebaseDatabase.getInstance().getReference().removeEventListener(referInfoListener);
    }

}
