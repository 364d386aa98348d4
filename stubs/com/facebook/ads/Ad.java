// Stand-in (stubs/) for the Facebook Audience Network SDK: no ad ever loads.
package com.facebook.ads;

public interface Ad {
}
