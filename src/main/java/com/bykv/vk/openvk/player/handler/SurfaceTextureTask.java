/*
 * Calls onSurfaceUpdate, then posts message 111 with the SurfaceTexture to the owner's handler; a
 * null handler skips only the message, not the update.
 */
package com.bykv.vk.openvk.player.handler;

import android.graphics.SurfaceTexture;

public final class SurfaceTextureTask implements Runnable {
  public SurfaceTextureTask(PlayerHandler handler, SurfaceTexture surfaceTexture) {
    this.owner = handler;
    this.surfaceTexture = surfaceTexture;
  }

  final PlayerHandler owner;

  final SurfaceTexture surfaceTexture;

  @Override
  public void run() {
    PlayerHandler.onSurfaceUpdate(owner);
    if (PlayerHandler.getHandler(owner) != null) {
      PlayerHandler.getHandler(owner).obtainMessage(111, surfaceTexture).sendToTarget();
    }
  }
}
