/*
 * Names the on-screen spots where a click is recorded, each paired with the position label that
 * getPosition returns.
 */
package app.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ClickPosition {
    Touchpad("Touchpad"), Channel("Channel"), Mute("Mute"),ChannelFavorite("Channel_favorite"),Keyboard("Keyboard"),Power("Power"),MirrorHigh("Mirror_high"),Guide("Guide"),Webcast("Webcast"),ConnectSuccess("Connect_success");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Label can differ from the constant name: ChannelFavorite gives "Channel_favorite" and
     * MirrorHigh gives "Mirror_high", so name() is no substitute.
     */
    private final String position;

    private ClickPosition(String position) {
        this.position = position;
    }

    public static EnumEntries<ClickPosition> getEntries() {
        return $ENTRIES;
    }

    public final String getPosition() {
        return this.position;
    }
}
