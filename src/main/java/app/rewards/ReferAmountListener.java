/*
 * Copies the configured refer amount from AllWorkAmountSet/ReferAmount into the LoginActivity's
 * referAmount string whenever the snapshot arrives, and uses "0" when it is absent.
 */
package app.rewards;

import com.belrato.income_generator.LoginActivity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ReferAmountListener implements ValueEventListener {
    public final LoginActivity loginActivity;

    public ReferAmountListener(LoginActivity activity) {
        this.loginActivity = activity;
    }

    @Override
    public void onCancelled(DatabaseError error) {}

    @Override
    public void onDataChange(DataSnapshot data) {
        // Any stored type is turned into text with toString, so a number 25 becomes "25".
        if(data.child("AllWorkAmountSet").child("ReferAmount").getValue()!=null){
            this.loginActivity.referAmount = data.child("AllWorkAmountSet").child("ReferAmount").getValue().toString();
        }
        else {
            this.loginActivity.referAmount = "0";
        }
    }

}
