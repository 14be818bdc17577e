/*
 * String keys gathered in one class; the fields are static but not final, so any code can reassign
 * them at runtime.
 */
package com.cytalio.worldsports.Utilities;

public class PrefKeyConstant {
    public static String showmostused = "MOSTUSED";
    public static String showrecentused = "RECENTUSED";
    public static String defaultbrowsingurl = "DEFAULTBROWSURL";
    public static String shownightmode = "NIGHTMODE";
    public static  String ORDERBYINDROPDOWN = "ORDERBYINDROPDOWN";
    public static String ORDERBYONHOME="ORDERBYONHOME";
}
