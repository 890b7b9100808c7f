/*
 * Stand-in for the Mintegral SDK's media view, which no registry here serves. It holds the state
 * that its click handler, MTGMediaView$9, reads and registers that handler as its own click
 * listener. The four actions the handler can take only record, in order, that they ran; no
 * full-screen UI, video control or store redirect is written.
 */
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class MTGMediaView extends FrameLayout {
    boolean allowFullScreen;
    boolean videoClickEnabled;
    View overlayView;
    PlayerView playerView = new PlayerView();
    /** The actions that clicks have taken so far, oldest first. */
    final List<String> actions = new ArrayList<>();

    public MTGMediaView(Context context) {
        super(context);
        setOnClickListener(new MTGMediaView$9(this));
    }

    void handleAdClick() {
        actions.add("handleAdClick");
    }

    static void access$9700(MTGMediaView view) {
        view.actions.add("access$9700");
    }

    static void access$10100(MTGMediaView view) {
        view.actions.add("access$10100");
    }

    static void access$10200(MTGMediaView view) {
        view.actions.add("access$10200");
    }

    /** The inline video player: whether its loading view shows and whether it plays. */
    public static class PlayerView {
        public boolean loading;
        public boolean playing;

        public boolean halfLoadingViewisVisible() {
            return loading;
        }

        public boolean isPlaying() {
            return playing;
        }
    }
}
