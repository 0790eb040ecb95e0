/*
 * Mirrors the refer value stored under the fixed node UserDetails/demouser into the userrefer
 * preferences. A missing value removes the local refer key, and a present one overwrites it with
 * its string form, so after each data change the preference matches the database. Failed reads are
 * ignored and leave the preference as it was.
 */
package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrato.income_generator.HomeActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class ReferCodeSaver implements ValueEventListener {

    public final HomeActivity homeActivity;

    public ReferCodeSaver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {

    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        if (dataSnapshot.child("UserDetails").child("demouser")
                .child("refer").getValue() == null) {
            SharedPreferences share = homeActivity
                    .getSharedPreferences("userrefer", Context.MODE_PRIVATE);
            // The removal is committed only when the key exists, so no empty edit is written.
            if (share.contains("refer")) {
                share.edit().remove("refer").commit();
            }
        } else {
            String value = dataSnapshot.child("UserDetails").child("demouser")
                    .child("refer").getValue().toString();
            SharedPreferences.Editor editor = homeActivity.getSharedPreferences
                    ("userrefer", Context.MODE_PRIVATE).edit();
            editor.putString("refer", value);
            // commit writes synchronously, so code that reads the preference after this callback
            // sees the new value.
            editor.commit();
        }
    }
}
