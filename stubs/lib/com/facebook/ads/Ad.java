// Stand-in for the native/interstitial ad SDK's Ad: plain, shows no ad, contacts nothing.
package com.facebook.ads;

public interface Ad {
}
