/*
 * Runnable that passes the enable flag to setPaused on the owner's tracker, cast to
 * BaseMediaPlayer, and does nothing when no tracker is set.
 */
package com.bykv.vk.openvk.player.handler;

public final class NotifyStateTask implements Runnable {
  public NotifyStateTask(PlayerHandler handler, boolean enable) {
    this.owner = handler;
    this.enable = enable;
  }

  final PlayerHandler owner;

  final boolean enable;

  @Override
  public void run() {
    if (PlayerHandler.getTracker(owner) != null) {
      ((BaseMediaPlayer) PlayerHandler.getTracker(owner)).setPaused(enable);
    }
  }
}
