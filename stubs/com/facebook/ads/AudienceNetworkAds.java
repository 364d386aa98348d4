// Stand-in (stubs/) for the Facebook Audience Network SDK: no ad ever loads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here; the SDK initializes itself.
     */
    public static void initialize(Context context) {
    }
}
