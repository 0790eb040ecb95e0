/*
 * Negative-button handler for the logout confirm dialog that only cancels the dialog; the
 * constructor argument is not kept.
 */
package app.rewards;

import android.content.DialogInterface;

public class LogoutDialogCancelListener implements DialogInterface.OnClickListener {

    public LogoutDialogCancelListener(NavigationItemListener navigationListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
