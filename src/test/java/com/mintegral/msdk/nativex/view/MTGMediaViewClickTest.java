/*
 * Drives the click listener that MTGMediaView registers on itself, and checks which branch a click
 * takes from the ordered action names the view records. The helper view() sets the three flags the
 * listener reads, and click() performs one click and returns the recorded list. The cases cover
 * full screen, inline play, an overlay, video clicks turned off, and a failure inside the
 * listener.
 */
package com.mintegral.msdk.nativex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MTGMediaViewClickTest {
    /**
     * The fields are package-private, so this test lives in the same package and sets them
     * directly.
     */
    private static MTGMediaView view(boolean videoClickEnabled, boolean loading, boolean playing) {
        MTGMediaView view = new MTGMediaView(RuntimeEnvironment.getApplication());
        view.videoClickEnabled = videoClickEnabled;
        view.playerView.loading = loading;
        view.playerView.playing = playing;
        return view;
    }

    private static List<String> click(MTGMediaView view) {
        view.performClick();
        // The list keeps growing across clicks on one view, so each assertion clicks a fresh view.
        return view.actions;
    }

    @Test
    public void fullScreenAllowedGoesToFullScreenAlone() {
        MTGMediaView view = view(true, false, true);
        view.allowFullScreen = true;
        // With full screen allowed, only access$10200 is recorded, and access$9700, which every
        // other case records first, does not run.
        assertEquals(List.of("access$10200"), click(view));
    }

    @Test
    public void inlineVideoActsOnlyWhilePlayingAndNotLoading() {
        // Each later line changes one flag from the playing, not-loading view; loading, or not
        // playing, leaves only access$9700.
        assertEquals(List.of("access$9700", "access$10100"), click(view(true, false, true)));
        assertEquals(List.of("access$9700"), click(view(true, true, true)));
        assertEquals(List.of("access$9700"), click(view(true, false, false)));

        // An overlay with no parent acts as if there were no overlay; only one added to a parent,
        // as in the next test, turns the click into an ad click.
        MTGMediaView detachedOverlay = view(true, false, true);
        detachedOverlay.overlayView = new View(detachedOverlay.getContext());
        assertEquals(List.of("access$9700", "access$10100"), click(detachedOverlay));
    }

    @Test
    public void attachedOverlayOrVideoClicksOffIsAnAdClick() {
        MTGMediaView withOverlay = view(true, false, true);
        withOverlay.overlayView = new View(withOverlay.getContext());
        new FrameLayout(withOverlay.getContext()).addView(withOverlay.overlayView);
        assertEquals(List.of("access$9700", "handleAdClick"), click(withOverlay));

        assertEquals(List.of("access$9700", "handleAdClick"), click(view(false, false, true)));
    }

    @Test
    public void failureInsideTheClickIsLoggedNotThrown() {
        MTGMediaView view = view(true, false, true);
        // A null player makes the click fail after access$9700; the NullPointerException is
        // expected once, at ERROR under tag MTGMediaView, and is not thrown out of performClick.
        view.playerView = null;
        ShadowLog.clear();

        assertEquals(List.of("access$9700"), click(view));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MTGMediaView");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).throwable instanceof NullPointerException);
    }
}
