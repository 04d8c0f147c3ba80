// Stand-in for the ad SDK's AdSettings: test devices are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String hash) {
    }
}
