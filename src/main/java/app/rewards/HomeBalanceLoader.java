/*
 * Fills the home screen's balance and mail fields from a database snapshot taken above the
 * UserDetails node, keyed by the activity's userName. Both callbacks dismiss the activity's
 * progress dialog, so loading ends on either success or failure.
 */
package app.rewards;

import com.belrato.income_generator.HomeActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class HomeBalanceLoader implements ValueEventListener {

    public final HomeActivity homeActivity;

    public HomeBalanceLoader(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        homeActivity.progressDialog.dismiss();
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        homeActivity.progressDialog.dismiss();
        // A missing Amount shows as 0; any stored value type is shown through its toString.
        if (dataSnapshot.child("UserDetails").child(homeActivity.userName)
                .child("Amount").getValue() == null) {
            homeActivity.balanceText.setText("0");
        } else {
            homeActivity.balanceText.setText(dataSnapshot.child("UserDetails")
                    .child(homeActivity.userName).child("Amount").getValue()
                    .toString());
        }
        // The animation plays on every data change, the zero case included.
        homeActivity.balanceText.startAnimation
                (homeActivity.balanceAnimation);

        // A missing GmailId shows the literal text null, not an empty field.
        if (dataSnapshot.child("UserDetails").child(homeActivity.userName)
                .child("GmailId").getValue() == null) {
            homeActivity.gmailText.setText("null");
        } else {
            homeActivity.gmailText.setText(dataSnapshot.child("UserDetails").child(homeActivity.userName)
                    .child("GmailId").getValue().toString());
        }
    }
}
