/*
 * Each run, when not paused, samples the tracker's position and stores the larger of it and the
 * local maxPosition on PlayerHandler. It then notifies a position change and sends message 100
 * with no delay. maxPosition and paused change only through their setters, so the baseline stays
 * fixed until set again. A missing tracker skips the sample and the notification but still sends
 * 100.
 */
package com.bykv.vk.openvk.player.handler;

public final class TimeoutTask implements Runnable {
  public TimeoutTask(PlayerHandler handler) {
    this.owner = handler;
  }

  final PlayerHandler owner;

  private long maxPosition;

  private boolean paused;

  @Override
  public void run() {
    if (PlayerHandler.getTracker(owner) != null) {
      try {
        // 未暂停时采样当前位置，取与已记录值中的较大者
        if (!paused) {
          long currentTime = ((AndroidMediaPlayer) PlayerHandler.getTracker(owner)).getCurrentPosition();
          PlayerHandler.setMaxPosition(owner, Math.max(maxPosition, currentTime));
        }
        PlayerHandler.notifyPositionChanged(owner);
      } catch (Throwable th) {
        th.toString();
      }
    }
    if (PlayerHandler.getHandler(owner) != null) {
      PlayerHandler.getHandler(owner).sendEmptyMessageDelayed(100, 0);
    }
  }

  public void setMaxPosition(long maxPosition) {
    this.maxPosition = maxPosition;
  }

  public void setPaused(boolean paused) {
    this.paused = paused;
  }
}
