package com.amazon.whisperplay.fling.media.service;

/** Stand-in for the Amazon Fling SDK (not served): a player's state. */
public class MediaPlayerStatus {
    public enum MediaState { NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error }

    private final MediaState state;

    public MediaPlayerStatus(MediaState state) {
        this.state = state;
    }

    public MediaState getState() { return state; }
}
