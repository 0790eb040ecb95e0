/*
 * Fills a RedeemFragment's email and balance texts from a root snapshot, reading UserDetails under
 * the fragment's userName. With a stored Amount, the raw points go to two texts and converted
 * values go to the dollar and rupee texts; without one, all four show zero.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class UserDetailsBinder implements ValueEventListener {
    public final RedeemFragment owner;

    public UserDetailsBinder(RedeemFragment redeemFragment) {
        this.owner = redeemFragment;
    }

    @Override
    public void onCancelled(DatabaseError error) {

    }

    @Override
    public void onDataChange(DataSnapshot data) {

        if (data.child("UserDetails").child(this.owner.userName).child("GmailId").getValue() == null) {
            // A missing GmailId shows the literal text "null".
            this.owner.gmailText.setText("null");
        } else {
            this.owner.gmailText.setText(data.child("UserDetails").child(this.owner.userName).child("GmailId").getValue().toString());
        }
        if (data.child("UserDetails").child(this.owner.userName).child("Amount").getValue() != null) {
            this.owner.homePagePointsText.setText(data.child("UserDetails").child(this.owner.userName).child("Amount").getValue().toString());
            String amountPoint = data.child("UserDetails").child(this.owner.userName).child("Amount").getValue().toString();
            this.owner.withdrawPointsText.setText(amountPoint);
            int amountPoint2 = Integer.parseInt(amountPoint.toString());
            // Example: an Amount of "1500" gives 1500 * 0.001 = 1.5, shown as "$ 1.50 ", and 1.5 *
            // 73.52 = 110.28, shown as "₹ 110.28 ".
            double dollerAmount = ((double) amountPoint2) * 0.001d;
            this.owner.totalRupeeText.setText("₹ " + String.format("%.2f", new Object[]{Double.valueOf(dollerAmount * 73.52d)}) + " ");
            this.owner.totalDollarText.setText("$ " + String.format("%.2f", new Object[]{Double.valueOf(dollerAmount)}) + " ");
            // Returning here skips the zero fallback below.
            return;
        }
        this.owner.homePagePointsText.setText("0");
        this.owner.withdrawPointsText.setText("0");
        this.owner.totalDollarText.setText("$ 0");
        this.owner.totalRupeeText.setText("₹ 0");
    }
}
