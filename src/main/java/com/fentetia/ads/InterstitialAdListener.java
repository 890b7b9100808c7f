/*
 * Defines callbacks for an interstitial ad's fetch, display and close events, plus adapter-type
 * and version queries. Every default implementation only passes its own name to TempoUtils.Warn,
 * and the query methods return null, so a subclass overrides just the events it handles.
 */
package com.fentetia.ads;

public abstract class InterstitialAdListener {
    public String onGetAdapterType() {
        TempoUtils.Warn("InterstitialAdListener.getAdapterType()");
        return null;
    }

    /**
     * The default ignores the given version and returns null.
     */
    public String onVersionExchange(String version) {
        TempoUtils.Warn("InterstitialAdListener.onVersionExchange()");
        return null;
    }

    public void onInterstitialAdFetchSucceeded() {
        TempoUtils.Warn("InterstitialAdListener.onInterstitialAdFetchSucceeded()");
    }

    public void onInterstitialAdFetchFailed() {
        TempoUtils.Warn("InterstitialAdListener.onInterstitialAdFetchFailed()");
    }

    public void onInterstitialAdDisplayed() {
        TempoUtils.Warn("InterstitialAdListener.onInterstitialAdDisplayed()");
    }

    public void onInterstitialAdClosed() {
        TempoUtils.Warn("InterstitialAdListener.onInterstitialAdClosed()");
    }
}
