/*
 * Calls onSurfaceUpdate, then posts message 110 with the SurfaceHolder to the owner's handler; a
 * null handler skips only the message.
 */
package com.bykv.vk.openvk.player.handler;

import android.view.SurfaceHolder;

public final class SurfaceHolderTask implements Runnable {
  public SurfaceHolderTask(PlayerHandler handler, SurfaceHolder surfaceHolder) {
    this.owner = handler;
    this.surfaceHolder = surfaceHolder;
  }

  final PlayerHandler owner;

  final SurfaceHolder surfaceHolder;

  @Override
  public void run() {
    PlayerHandler.onSurfaceUpdate(owner);
    if (PlayerHandler.getHandler(owner) != null) {
      PlayerHandler.getHandler(owner).obtainMessage(110, surfaceHolder).sendToTarget();
    }
  }
}
