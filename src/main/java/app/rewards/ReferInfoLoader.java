/*
 * Fills the submit-refer screen from a snapshot taken above UserDetails and AllWorkAmountSet,
 * keyed by the user name saved in the SaveUserName preferences. It shows the user's ReferCode,
 * keeps it in storedReferCode, and caches the refer bonus in referCodeCache for ReferCodeSubmitter
 * to add later; every missing value becomes 0. The progress dialog is dismissed only on success.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrato.income_generator.SubmitReferActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ReferInfoLoader implements ValueEventListener {

    public final SubmitReferActivity activity;

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        SharedPreferences sharePre = activity
                .getSharedPreferences("SaveUserName", Context.MODE_PRIVATE);
        String userName = sharePre.getString("UserName",
                "value not find");
        // The shown text and the stored field both fall back to 0 when ReferCode is absent, so
        // storedReferCode is not null after a successful read.
        if (dataSnapshot.child("UserDetails").child(userName)
                .child("ReferCode").getValue() == null) {
            activity.currentReferCodeView
                    .setText("0");
        } else {
            activity.currentReferCodeView
                    .setText(dataSnapshot.child("UserDetails")
                            .child(userName).child("ReferCode")
                            .getValue().toString());
        }

        if (dataSnapshot.child("UserDetails").child(userName)
                .child("ReferCode").getValue() != null) {
            activity.storedReferCode = dataSnapshot
                    .child("UserDetails").child(userName)
                    .child("ReferCode").getValue().toString();
        } else {
            activity.storedReferCode = "0";
        }

        // The bonus stays a string here; ReferCodeSubmitter parses it only when points are added.
        if (dataSnapshot.child("AllWorkAmountSet").child
                ("ReferAmount").getValue() != null) {
            activity.referCodeCache = dataSnapshot
                    .child("AllWorkAmountSet").child("ReferAmount")
                    .getValue().toString();
        } else {
            activity.referCodeCache = "0";
        }
        // Dismissing last keeps the dialog up until every field is set; onCancelled leaves it
        // showing.
        activity.progressDialog.dismiss();
    }

    public ReferInfoLoader(SubmitReferActivity activity) {
        this.activity = activity;
    }
}
