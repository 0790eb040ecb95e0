/*
 * Fills the spin screen from a root snapshot: the user's completed count from
 * AllWorkCount/SpinCount and the daily limit from AllWorkLimitSet/DailySpinLimit. Each is kept as
 * a string on the fragment, in spinCount and spinLimit, shown in its text view with 0 when absent,
 * and animated with the shared spinAnimation. The progress dialog is dismissed once, after both
 * values are set; on failure it stays open.
 */
package app.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class SpinUiUpdater implements ValueEventListener {

    public final SpinFragment screen;

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.child("AllWorkCount").child("SpinCount")
                .child(screen.userName).getValue() == null) {
            // Falling back to 0 keeps spinCount from being null after a successful read.
            screen.spinCount = "0";
            screen.completeText
                    .setText("0");
            screen.completeText
                    .startAnimation(screen.spinAnimation);
        }else{
            screen.spinCount = dataSnapshot.child("AllWorkCount").child("SpinCount")
                    .child(screen.userName).getValue().toString();
            screen.completeText
                    .startAnimation(screen.spinAnimation);
            screen.completeText.setText(dataSnapshot
                    .child("AllWorkCount").child("SpinCount")
                    .child(screen.userName).getValue().toString());
        }

        if (dataSnapshot.child("AllWorkLimitSet").child("DailySpinLimit")
                .getValue() == null) {
            // A missing limit likewise leaves spinLimit as the string 0 and shows 0.
            screen.spinLimit = "0";
            screen.maxSpinText.setText("0");
            screen.maxSpinText
                    .startAnimation(screen.spinAnimation);
        }else{
            screen.spinLimit = dataSnapshot
                    .child("AllWorkLimitSet").child("DailySpinLimit").getValue()
                    .toString();
            screen.maxSpinText
                    .startAnimation(screen.spinAnimation);
            screen.maxSpinText.setText(dataSnapshot
                    .child("AllWorkLimitSet").child("DailySpinLimit")
                    .getValue().toString());
        }
        // Dismissing after both blocks keeps the dialog up until count and limit are both shown.
        screen.progressDialog.dismiss();
    }

    public SpinUiUpdater(SpinFragment screen) {
        this.screen = screen;
    }
}
