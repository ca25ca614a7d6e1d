// Stand-in for Google Mobile Ads' MobileAds: there is no ad service; starting it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
        Log.i("MobileAds", "stand-in: no ads are served");
    }
}
