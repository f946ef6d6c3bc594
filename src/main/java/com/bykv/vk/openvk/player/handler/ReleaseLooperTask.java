/*
 * Hands the owner's worker handler back to HandlerThreadPool and clears the dispatcher, only when
 * the handler and its looper exist. Any error is swallowed, so run never throws.
 */
package com.bykv.vk.openvk.player.handler;

import com.bytedance.sdk.component.thread.pool.HandlerThreadPool;
import com.bytedance.sdk.component.utils.WorkerHandler;

public final class ReleaseLooperTask implements Runnable {
  public ReleaseLooperTask(PlayerHandler handler) {
    this.owner = handler;
  }

  final PlayerHandler owner;

  @Override
  public void run() {
    if (PlayerHandler.getHandler(owner) != null && PlayerHandler.getHandler(owner).getLooper() != null) {
      try {
        HandlerThreadPool.getInstance().release(PlayerHandler.getHandler(owner));
        PlayerHandler.setDispatcher(owner, (WorkerHandler) null);
      } catch (Throwable ignored) {
      }
    }
  }
}
