/*
 * Holds the ad unit ids as mutable static strings, plus a connectivity check that builds a
 * ConnectionDetector for the given context.
 */
package com.cytalio.worldsports;

import android.content.Context;

import com.cytalio.worldsports.Utilities.ConnectionDetector;

public class Utils {

    // Ad unit ids of the app's ad accounts (Google Mobile Ads, Facebook Audience Network)
    public static String Native_Large = "ca-app-pub-0000000000000000/1000000001";
    public static String Native_Small = "ca-app-pub-0000000000000000/1000000002";
    public static String Interstitial = "ca-app-pub-0000000000000000/1000000003";
    public static String fb_Native = "000000000000000_100000000000001";
    public static String fb_Intestitial = "000000000000000_100000000000002";
    public static String fb_Native_Banner = "000000000000000_100000000000003";

    /**
     * A new detector is created on every call, and nothing is cached between checks.
     */
    public static boolean isOnline(Context context) {
        return new ConnectionDetector(context).isConnectingToInternet();
    }
}
