package com.amazon.whisperplay.fling.media.service;

/** Stand-in for the Amazon Fling SDK (not served). */
public interface CustomMediaPlayer {
    enum PlayerSeekMode { Absolute, Relative }
}
