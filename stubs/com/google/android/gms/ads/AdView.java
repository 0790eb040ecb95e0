// Stand-in for the mobile ads SDK: a banner view that shows a plain "Ad" placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        showPlaceholder();
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showPlaceholder();
    }

    /**
     * No ad is ever fetched here, unlike the SDK: a non-null request only redraws the grey "Ad"
     * text.
     */
    public void loadAd(AdRequest request) {
        if (request != null) {
            showPlaceholder();
        }
    }

    private void showPlaceholder() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }
}
