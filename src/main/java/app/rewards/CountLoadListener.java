/*
 * Keeps the scratch screen's counter in step with the database. On every change under the root it
 * copies the user's scratch count and the daily scratch limit onto the fragment as strings, then
 * closes the loading dialog and shows count over limit. A missing node becomes "0", so the
 * fragment's Integer.parseInt calls see a number instead of null.
 */
package app.rewards;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class CountLoadListener implements ValueEventListener {
    public final ScratchFragment fragment;

    public CountLoadListener(ScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
        if (dataSnapshot.child("AllWorkCount").child("ScratchCount").child(fragment.userName).getValue()==null){
            fragment.scratchCount="0";
        }else {
            fragment.scratchCount=dataSnapshot.child("AllWorkCount").child("ScratchCount").child(fragment.userName).getValue().toString();
        }

        if (dataSnapshot.child("AllWorkLimitSet").child("DailyScratchLimit").getValue()==null){
            fragment.dailyLimit="0";
        }else {
            fragment.dailyLimit=dataSnapshot.child("AllWorkLimitSet").child("DailyScratchLimit").getValue().toString();
        }

        // Dismissed on both success and cancel, because ScratchFragment shows this dialog as
        // undismissable before attaching the listener.
        fragment.progressDialog.dismiss();
        fragment.limitText.setText("Left Scratch Card : "+fragment.scratchCount+"/"+fragment.dailyLimit);


    }

    @Override
    public void onCancelled(@NonNull DatabaseError databaseError) {
        fragment.progressDialog.dismiss();
    }
}
