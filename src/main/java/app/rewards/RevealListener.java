/*
 * Starts a WinCountdown of 1500 ms with 1000 ms ticks when the ScratchView reports it has been
 * revealed. That countdown shows the prize and records the scratch. Reveal-percent changes are
 * ignored.
 */
package app.rewards;

import com.anupkumarpanwar.scratchview.ScratchView;

public class RevealListener implements ScratchView.a_2{
    public final ScratchFragment fragment;

    public RevealListener(ScratchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRevealed(ScratchView scratchView) {
        new WinCountdown(this,1500,1000).start();

    }

    @Override
    public void onRevealPercentChangedListener(ScratchView scratchView, float v) {

    }
}
