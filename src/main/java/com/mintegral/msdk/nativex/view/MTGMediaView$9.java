/*
 * Click listener bound to an MTGMediaView that routes each click by the view's flags. Inline
 * clicks reach access$10100 only while the player is playing and its half-loading view is hidden.
 * Views that allow full screen go to access$10200, and any other click goes to handleAdClick.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.widget.BaseClickListener;

final class MTGMediaView$9
  extends BaseClickListener
{
  final MTGMediaView mediaView;

  MTGMediaView$9(MTGMediaView mediaView) {
    this.mediaView = mediaView;
  }
  
  @Override
  protected final void onViewClick()
  {
    try
    {
      // Runs on every click while full screen is off, before any branch below is chosen.
      if (!this.mediaView.allowFullScreen) {
        MTGMediaView.access$9700(this.mediaView);
      }
      // Inline video without an attached overlay: only react while it is actually playing
      if ((this.mediaView.videoClickEnabled) && (!this.mediaView.allowFullScreen) && ((this.mediaView.overlayView == null) || (this.mediaView.overlayView.getParent() == null)))
      {
        if ((!this.mediaView.playerView.halfLoadingViewisVisible()) && (this.mediaView.playerView.isPlaying()))
        {
          MTGMediaView.access$10100(this.mediaView);
          return;
        }
        LogUtil.debug("MTGMediaView", "is loading or no playing return;");
        return;
      }
      if (this.mediaView.allowFullScreen)
      {
        LogUtil.debug("MTGMediaView", "fullScreenShowUI");
        MTGMediaView.access$10200(this.mediaView);
        return;
      }
      // Reached only when full screen is off and either video clicks are disabled or the overlay
      // has a parent.
      this.mediaView.handleAdClick();
      LogUtil.info("MTGMediaView", "不允许全屏 跳gp");
      return;
    }
    catch (Throwable throwable)
    {
      // Any Throwable from the steps above is logged here rather than rethrown from the click.
      LogUtil.error("MTGMediaView", throwable.getMessage(), throwable);
    }
  }
}
