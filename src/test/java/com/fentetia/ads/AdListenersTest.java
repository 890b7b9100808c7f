/*
 * Checks, under Robolectric's captured log, that the interstitial and rewarded listeners stay
 * silent for callbacks a subclass overrides, and that each default callback called here logs one
 * warning naming the listener and the method. The two query callbacks also return null when left
 * alone. The helper warnings() drains the captured log, so each assertion sees only the warnings
 * raised since the previous drain.
 */
package com.fentetia.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {
    /**
     * Keeps only WARN entries, in the order they were logged, then clears the log so the next call
     * starts empty.
     */
    private static List<String> warnings() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == Log.WARN) {
                messages.add(item.msg);
            }
        }
        ShadowLog.clear();
        return messages;
    }

    @Test
    public void callbacksLeftAloneWarnAndOverriddenOnesRunQuietly() {
        List<String> handled = new ArrayList<>();
        InterstitialAdListener interstitial = new InterstitialAdListener() {
            @Override
            public void onInterstitialAdDisplayed() {
                handled.add("displayed");
            }
        };
        RewardedAdListener rewarded = new RewardedAdListener() {
            @Override
            public void onRewardedAdClosed() {
                handled.add("closed");
            }
        };
        // Robolectric setup may already have logged, and clearing here lets the first check demand
        // exactly no warnings.
        ShadowLog.clear();

        interstitial.onInterstitialAdDisplayed();
        rewarded.onRewardedAdClosed();
        assertEquals(List.of("displayed", "closed"), handled);
        assertTrue(warnings().isEmpty());

        interstitial.onInterstitialAdFetchFailed();
        assertEquals(List.of("InterstitialAdListener.onInterstitialAdFetchFailed()"), warnings());
        assertNull(interstitial.onGetAdapterType());
        assertNull(interstitial.onVersionExchange("1.0"));
        // The expected text for onGetAdapterType() is "getAdapterType()", so these strings are
        // checked as written, not derived from the method names.
        assertEquals(List.of("InterstitialAdListener.getAdapterType()",
                "InterstitialAdListener.onVersionExchange()"), warnings());

        rewarded.onRewardedAdFetchSucceeded();
        assertNull(rewarded.onGetAdapterType());
        assertNull(rewarded.onVersionExchange("1.0"));
        assertEquals(List.of("RewardedAdListener.onRewardedAdFetchSucceeded()",
                "RewardedAdListener.getAdapterType()", "RewardedAdListener.onVersionExchange()"), warnings());
    }
}
