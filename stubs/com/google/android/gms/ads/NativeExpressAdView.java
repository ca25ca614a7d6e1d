// Stand-in for Google Mobile Ads' NativeExpressAdView: an empty view that shows no ad; a load
// request is logged and never answered.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i("NativeExpressAdView", "stand-in: no ad for a request with test devices " + request.testDevices);
    }

    /** No ad ever loads, so the listener is never told anything. */
    public void setAdListener(AdListener listener) {
    }
}
