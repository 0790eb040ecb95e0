/*
 * Negative-button handler for the exit confirm dialog that only cancels the dialog; the
 * constructor argument is not kept.
 */
package app.rewards;

import android.content.DialogInterface;

public class ExitDialogCancelListener implements DialogInterface.OnClickListener {

    public ExitDialogCancelListener(NavigationItemListener navigationListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
