/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: a loaded native ad, with its
 * ad unit and the texts that render puts into the ad's views.
 */
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private boolean destroyed;

    public MaxAd(String adUnitId, String title, String body, String advertiser, String callToAction) {
        this.adUnitId = adUnitId;
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    /** True once the loader has released this ad. */
    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
