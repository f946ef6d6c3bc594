// Stand-in for Google Mobile Ads (play-services-ads is not served here): the mediation API an adapter implements; called members only.
package com.google.android.gms.ads;

public enum AdFormat { BANNER, INTERSTITIAL, REWARDED, REWARDED_INTERSTITIAL, NATIVE, APP_OPEN_AD }
