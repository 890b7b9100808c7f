/*
 * Stand-in for the AppLovin MAX SDK, which no registry here serves: told of an ad's revenue.
 */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
