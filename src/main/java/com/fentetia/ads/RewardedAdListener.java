/*
 * Mirrors the interstitial listener for rewarded ads. Each default callback only passes its own
 * name to TempoUtils.Warn, and both query methods return null, so a subclass overrides whichever
 * events it handles.
 */
package com.fentetia.ads;

public abstract class RewardedAdListener {
    public String onGetAdapterType() {
        TempoUtils.Warn("RewardedAdListener.getAdapterType()");
        return null;
    }

    /**
     * The version argument is unused by this default.
     */
    public String onVersionExchange(String version) {
        TempoUtils.Warn("RewardedAdListener.onVersionExchange()");
        return null;
    }

    public void onRewardedAdFetchSucceeded() {
        TempoUtils.Warn("RewardedAdListener.onRewardedAdFetchSucceeded()");
    }

    public void onRewardedAdFetchFailed() {
        TempoUtils.Warn("RewardedAdListener.onRewardedAdFetchFailed()");
    }

    public void onRewardedAdDisplayed() {
        TempoUtils.Warn("RewardedAdListener.onRewardedAdDisplayed()");
    }

    public void onRewardedAdClosed() {
        TempoUtils.Warn("RewardedAdListener.onRewardedAdClosed()");
    }
}
