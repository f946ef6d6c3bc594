package com.amazon.whisperplay.fling.media.service;

/** Stand-in for the Amazon Fling SDK (not served): what a player is playing. */
public class MediaPlayerInfo {
    private final String source;
    private final String metadata;

    public MediaPlayerInfo(String source, String metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    public String getSource() { return source; }

    public String getMetadata() { return metadata; }
}
