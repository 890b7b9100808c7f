/*
 * Stands in for MediaPlayer.start: it hands the player to CreativeInfoManager under the
 * "com.millennialmedia" package, then starts playback.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class MillennialMediaVideoBridge {
    public static void MediaPlayerStart(MediaPlayer player) throws IllegalStateException {

        Logger.d("MillennialMediaVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/MillennialMediaVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");

        // Any exception from the report is logged and dropped, so playback in the line below still
        // starts.
        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + player);
            CreativeInfoManager.a("com.millennialmedia", player);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }
        player.start();
    }
}
