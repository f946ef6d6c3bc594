/*
 * Heartbeat that reposts itself on the owner's handler every interval until the owner is stopped,
 * then sends one last progress report. Each tick first runs the buffering check, then reports
 * progress, then reschedules. The stall time, buffering flag, total played and last position all
 * live on PlayerHandler, and a last position of Long.MIN_VALUE means no sample has been taken yet.
 */
package com.bykv.vk.openvk.player.handler;

/**
 * 播放进度心跳任务。
 * <p>缓冲检测逻辑：每次心跳检查一次 position，
 * 如果 position 未变化（{@code lastPosition == currentPosition}）且累计时长达到 400，
 * 判定进入缓冲状态，发送 MEDIA_INFO_BUFFERING_START（701）；
 * position 恢复推进时发送 MEDIA_INFO_BUFFERING_END（702）。
 *
 * @see PlayerHandler
 */
public final class ProgressTask implements Runnable {

  public ProgressTask(PlayerHandler handler) {
    this.owner = handler;
  }

  final PlayerHandler owner;

  @Override
  public void run() {
    if (PlayerHandler.getTracker(owner) == null) {
      return;
    }

    long currentPos = owner.getPosition();
    // The first sample only seeds the last position, since the stall check needs an earlier value
    // to compare against.
    if (currentPos > 0 && owner.isPlaying() && PlayerHandler.getLastPosition(owner) != Long.MIN_VALUE) {
      try {
        if (PlayerHandler.getLastPosition(owner) == currentPos) {
          // position 未变：判定缓冲中
          if (!PlayerHandler.isBuffering(owner) && PlayerHandler.getCurrentSpan(owner) >= 400) {
            PlayerHandler.sendInfo(owner, 701, 800);
            PlayerHandler.setBuffering(owner, true);
          }
          PlayerHandler.setCurrentSpan(owner, PlayerHandler.getCurrentSpan(owner) + PlayerHandler.getInterval(owner));

        } else {
          // position 在推进：结束缓冲
          if (PlayerHandler.isBuffering(owner)) {
            PlayerHandler.setTotalPlayed(owner, PlayerHandler.getTotalPlayed(owner) + PlayerHandler.getCurrentSpan(owner));
            PlayerHandler.sendInfo(owner, 702, 800);
            PlayerHandler.getTotalPlayed(owner);
            PlayerHandler.finishPlayback(owner);
          }
          PlayerHandler.setCurrentSpan(owner, 0);
          PlayerHandler.setBuffering(owner, false);
        }
      } catch (Throwable t) {
        t.getMessage();
      }
    }

    // position 变化时上报进度
    if (owner.getPosition() > 0) {
      if (PlayerHandler.getLastPosition(owner) != currentPos) {
        if (debug.DebugFlags.isEnabled()) {
          PlayerHandler.getLastPosition(owner);
        }
        PlayerHandler.startReport(owner, currentPos, owner.getPosition());
      }
      // A position of 0 leaves the old sample in place.
      PlayerHandler.setLastPosition(owner, currentPos);
    }

    // 若未停止，继续心跳
    if (!owner.isStopped()) {
      if (PlayerHandler.getHandler(owner) != null) {
        PlayerHandler.getHandler(owner).postDelayed(this, PlayerHandler.getInterval(owner));
      }
    } else {
      // 已停止：上报最终进度
      PlayerHandler.startReport(owner, owner.getPosition(), owner.getPosition());
    }
  }
}
