/*
 * Stops the tracker, then records state 207 and clears running. If stop throws, including on a
 * null tracker, the state is left as it was.
 */
package com.bykv.vk.openvk.player.handler;

public final class StopTask implements Runnable {
  public StopTask(PlayerHandler handler) {
    this.owner = handler;
  }

  final PlayerHandler owner;

  @Override
  public void run() {
    try {
      ((AndroidMediaPlayer) PlayerHandler.getTracker(owner)).stop();
      PlayerHandler.setStateCode(owner, 207);
      PlayerHandler.setRunning(owner, false);
    } catch (Throwable ignored) {
    }
  }
}
