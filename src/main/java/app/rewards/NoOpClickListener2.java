/*
 * Button listener for SpinFragment's limit dialog that does nothing, so a tap only closes the
 * dialog.
 */
package app.rewards;

import android.content.DialogInterface;

public class NoOpClickListener2 implements DialogInterface.OnClickListener {
    public NoOpClickListener2(SpinFragment spinFragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
