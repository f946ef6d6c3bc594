package com.amazon.whisperplay.fling.media.controller;

import com.amazon.whisperplay.fling.media.service.CustomMediaPlayer;
import com.amazon.whisperplay.fling.media.service.MediaPlayerInfo;
import com.amazon.whisperplay.fling.media.service.MediaPlayerStatus;

import java.util.concurrent.Future;

/** Stand-in for the Amazon Fling SDK (not served): a media player on a TV. Nothing here discovers one. */
public interface RemoteMediaPlayer {
    String getName();

    String getUniqueIdentifier();

    AsyncFuture<Void> setPositionUpdateInterval(long intervalMs);

    AsyncFuture<Long> getDuration();

    AsyncFuture<Double> getVolume();

    AsyncFuture<Void> setVolume(double volume);

    AsyncFuture<Boolean> isMute();

    AsyncFuture<Void> setMute(boolean mute);

    AsyncFuture<MediaPlayerStatus> getStatus();

    AsyncFuture<MediaPlayerInfo> getMediaInfo();

    AsyncFuture<Void> play();

    AsyncFuture<Void> pause();

    AsyncFuture<Void> stop();

    AsyncFuture<Void> seek(CustomMediaPlayer.PlayerSeekMode mode, long positionMs);

    AsyncFuture<Void> setMediaSource(String source, String metadata, boolean autoPlay, boolean playInBg);

    interface FutureListener<V> {
        void futureIsNow(Future<V> future);
    }

    interface AsyncFuture<V> extends Future<V> {
        void getAsync(FutureListener<V> listener);
    }
}
