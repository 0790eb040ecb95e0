/*
 * Answers the Ok button of the closed-sign-up dialog; it keeps no state, so tapping Ok only closes
 * the dialog.
 */
package com.belrato.income_generator;

import android.content.DialogInterface;

public class OkClickListener implements DialogInterface.OnClickListener {
    public OkClickListener(AccountCreateListener accountCreateListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
