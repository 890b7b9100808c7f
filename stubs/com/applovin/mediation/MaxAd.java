/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: a loaded native ad, with the
 * texts that render puts into the ad's views.
 */
package com.applovin.mediation;

public class MaxAd {
    private final String title;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private boolean destroyed;

    public MaxAd(String title, String body, String advertiser, String callToAction) {
        this.title = title;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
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
