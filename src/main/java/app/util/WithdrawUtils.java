/*
 * Static helpers around Firebase snapshots and references, EditText and TextView text, and
 * Snackbar messages. None of them keeps state, and each acts at once on the objects passed in.
 */
package app.util;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class WithdrawUtils {

    /**
     * Reads the child at snapshot/key/childKey and returns null when it is absent.
     * SpinAnimationListener uses that null to tell a first write from an update.
     */
    public static Object getChildValue(DataSnapshot snapshot, String key, String childKey) {
        return snapshot.child(key).child(childKey).getValue();
    }

    public static int getChildInt(DataSnapshot snapshot, String key, String childKey) {
        // An absent child makes toString throw NullPointerException, and text that is not an
        // integer throws NumberFormatException.
        return Integer.parseInt(getChildValue(snapshot, key, childKey).toString());
    }

    public static String getChildString(DataSnapshot snapshot, String key, String childKey) {
        Object value = getChildValue(snapshot, key, childKey);
        return value == null ? null : value.toString();
    }

    public static void setChildValue(DatabaseReference reference, String key, String childKey, Object value) {
        reference.child(key).child(childKey).setValue(value);
    }

    public static void saveText(EditText box, DatabaseReference reference) {
        reference.setValue(box.getText().toString());
    }

    public static boolean textEquals(EditText box, String text) {
        return box.getText().toString().equals(text);
    }

    public static int getPoints(TextView pointsText) {
        return Integer.parseInt(pointsText.getText().toString());
    }

    public static String concat(int first, String separator, int second, String separator2, int third) {
        // The int becomes text as soon as a String follows, so concat(1, "|", 2, "|", 3) gives
        // "1|2|3".
        return first + separator + second + separator2 + third;
    }

    public static void deductAmount(String cost, String total, DatabaseReference reference) {
        // Writes total minus cost as a number; total "100" and cost "30" write 70. Both strings
        // must parse as ints.
        reference.setValue(Integer.parseInt(total) - Integer.parseInt(cost));
    }

    public static DatabaseReference getDatabaseReference(Fragment fragment) {
        return FirebaseDatabase.getInstance().getReference();
    }

    public static void showMessage(Fragment fragment, int viewId, String text, int length, int color) {
        // requireActivity throws IllegalStateException when the fragment is not attached, and
        // viewId must name a view in the activity's current layout.
        Snackbar snackbar = Snackbar.make(fragment.requireActivity().findViewById(viewId), text, length);
        snackbar.setTextColor(color);
        snackbar.show();
    }
}
