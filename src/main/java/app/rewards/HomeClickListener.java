/*
 * Handles the scratch-limit dialog's button by opening HomeActivity and finishing the fragment's
 * host activity, so back does not return to the used-up card.
 */
package app.rewards;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrato.income_generator.HomeActivity;

public class HomeClickListener implements DialogInterface.OnClickListener {
    public final ScratchFragment fragment;

    public HomeClickListener(ScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.startActivity(new Intent(fragment.getContext(), HomeActivity.class));
        fragment.getActivity().finish();
    }
}
