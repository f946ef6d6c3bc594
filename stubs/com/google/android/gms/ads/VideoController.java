// Stand-in for Google Mobile Ads (play-services-ads is not served here): called members only.
package com.google.android.gms.ads;

/** The placeholder ads carry no video: play/pause/mute only record state. */
public final class VideoController {
    public static final int PLAYBACK_STATE_UNKNOWN = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;

    private boolean muted = true;
    private int state = PLAYBACK_STATE_UNKNOWN;
    private VideoLifecycleCallbacks callbacks;

    /**
     * Callbacks fire here though no video exists, while the library's controller does nothing for
     * ads without video.
     */
    public void play() { state = PLAYBACK_STATE_PLAYING; if (callbacks != null) callbacks.onVideoPlay(); }
    public void pause() { state = PLAYBACK_STATE_PAUSED; if (callbacks != null) callbacks.onVideoPause(); }
    public void mute(boolean mute) { muted = mute; if (callbacks != null) callbacks.onVideoMute(mute); }
    public boolean isMuted() { return muted; }
    public int getPlaybackState() { return state; }
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) { this.callbacks = callbacks; }
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() { return callbacks; }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoStart() {}
        public void onVideoPlay() {}
        public void onVideoPause() {}
        public void onVideoEnd() {}
        public void onVideoMute(boolean muted) {}
    }
}
