/*
 * Posts message 106 carrying the time value to the owner's handler, and drops it when the handler
 * is null.
 */
package com.bykv.vk.openvk.player.handler;

public final class ReportTimeTask implements Runnable {
  public ReportTimeTask(PlayerHandler handler, long progress) {
    this.owner = handler;
    this.time = progress;
  }

  final PlayerHandler owner;

  final long time;

  @Override
  public void run() {
    if (PlayerHandler.getHandler(owner) != null) {
      PlayerHandler.getHandler(owner).obtainMessage(106, time).sendToTarget();
    }
  }
}
