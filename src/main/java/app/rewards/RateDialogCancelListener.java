/*
 * Negative-button handler for the rate dialog that only cancels the dialog; the constructor
 * argument is not kept.
 */
package app.rewards;

import android.content.DialogInterface;

public class RateDialogCancelListener implements DialogInterface.OnClickListener {

    public RateDialogCancelListener(NavigationItemListener navigationListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
