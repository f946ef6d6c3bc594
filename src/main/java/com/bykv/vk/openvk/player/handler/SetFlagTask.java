/*
 * When the owner is not released and has a tracker, stores the flag on PlayerHandler first and
 * then on the tracker cast to AndroidMediaPlayer. If the tracker call throws, the stored flag
 * stays.
 */
package com.bykv.vk.openvk.player.handler;

public final class SetFlagTask implements Runnable {
  public SetFlagTask(PlayerHandler handler, boolean enable) {
    this.owner = handler;
    this.enable = enable;
  }

  final PlayerHandler owner;

  final boolean enable;

  @Override
  public void run() {
    if (!owner.isReleased() && PlayerHandler.getTracker(owner) != null) {
      try {
        PlayerHandler.setEnabled(owner, enable);
        ((AndroidMediaPlayer) PlayerHandler.getTracker(owner)).setEnabled(enable);
      } catch (Throwable ignored) {
      }
    }
  }
}
