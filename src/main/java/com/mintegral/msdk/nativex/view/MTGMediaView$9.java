package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.LogUtil;
import com.mintegral.msdk.widget.BaseClickListener;

final class MTGMediaView$9
  extends BaseClickListener
{
  final MTGMediaView this$0;

  MTGMediaView$9(MTGMediaView this$0) {
    this.this$0 = this$0;
  }
  
  @Override
  protected final void onViewClick()
  {
    try
    {
      if (!this.this$0.allowFullScreen) {
        // Runs on every non-full-screen click, before any branch below can return early.
        MTGMediaView.access$9700(this.this$0);
      }
      // Inline video without an attached overlay: only react while it is actually playing
      if ((this.this$0.videoClickEnabled) && (!this.this$0.allowFullScreen) && ((this.this$0.overlayView == null) || (this.this$0.overlayView.getParent() == null)))
      {
        if ((!this.this$0.playerView.halfLoadingViewisVisible()) && (this.this$0.playerView.isPlaying()))
        {
          MTGMediaView.access$10100(this.this$0);
          return;
        }
        LogUtil.debug("MTGMediaView", "is loading or no playing return;");
        return;
      }
      if (this.this$0.allowFullScreen)
      {
        LogUtil.debug("MTGMediaView", "fullScreenShowUI");
        MTGMediaView.access$10200(this.this$0);
        return;
      }
      // Reached only with full screen off and either video clicks disabled or an overlay attached.
      this.this$0.handleAdClick();
      LogUtil.info("MTGMediaView", "不允许全屏 跳gp");
      return;
    }
    catch (Throwable localThrowable)
    {
      // Any Throwable is logged and swallowed, so a failing click never reaches the caller.
      LogUtil.error("MTGMediaView", localThrowable.getMessage(), localThrowable);
    }
  }
}
