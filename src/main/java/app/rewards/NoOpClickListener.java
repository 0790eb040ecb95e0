/*
 * Dialog button handler with no action, so a press only triggers the dialog's default dismissal;
 * the fragment argument is ignored.
 */
package app.rewards;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    public NoOpClickListener(RedeemFragment redeemFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
