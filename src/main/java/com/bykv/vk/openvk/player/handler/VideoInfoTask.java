/*
 * Calls onSurfaceUpdate, then posts message 107 carrying the VideoModel to the owner's handler;
 * the message is skipped when the handler is null.
 */
package com.bykv.vk.openvk.player.handler;

import com.bykv.vk.openvk.component.video.api.model.VideoModel;

public final class VideoInfoTask implements Runnable {
  public VideoInfoTask(PlayerHandler handler, VideoModel video) {
    this.owner = handler;
    this.info = video;
  }

  final PlayerHandler owner;

  final VideoModel info;

  @Override
  public void run() {
    PlayerHandler.onSurfaceUpdate(owner);
    if (PlayerHandler.getHandler(owner) != null) {
      PlayerHandler.getHandler(owner).obtainMessage(107, info).sendToTarget();
    }
  }
}
