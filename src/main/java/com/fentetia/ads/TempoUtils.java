package com.fentetia.ads;

import android.util.Log;

public final class TempoUtils {
    private static final String TAG = "TempoAds";

    private TempoUtils() {
    }

    /**
     * Writes the message to Android's log as a warning.
     */
    public static void Warn(String message) {
        Log.w(TAG, message);
    }
}
