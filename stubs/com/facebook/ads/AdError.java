// Stand-in (stubs/) for the Facebook Audience Network SDK: no ad ever loads.
package com.facebook.ads;

public class AdError {
    /**
     * Has no error code or message here, unlike the SDK's.
     */
    public static final AdError NO_FILL = new AdError();
}
