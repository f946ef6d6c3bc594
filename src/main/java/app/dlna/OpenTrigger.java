/*
 * Lists what caused the app to open a screen or ad. Each trigger pairs an open-source key with a
 * manualTrigger flag, and CONNECT_SUCCESS and OPEN_APP are the only triggers whose flag is false.
 */
package app.dlna;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OpenTrigger {
    CAST_VIDEO("cast_video", true), CONNECT_SUCCESS("connect_success", false), MIRROR_HIGH("mirror_high", true), OPEN_APP("open_app", false),
    CAST("cast", true), CHANNEL_CLICK("channel_click", true), CHANNEL("channel", true), REMOTE_TOUCHPAD("remote_touchpad", true),
    /**
     * WEB_CAST uses the camelCase key "webCast", unlike the snake_case keys of the others.
     */
    REMOTE("remote", true), SETTINGS("settings", true),WEB_CAST("webCast", true);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final boolean manualTrigger;
    private final String openSource;

    /**
     * Same object as OpenSourceLookup.INSTANCE, shared by every constant.
     */
    public static final OpenSourceLookup Companion = OpenSourceLookup.INSTANCE;

    /**
     * The key argument is stored as openSource and returned by getOpenSource.
     */
    private OpenTrigger(String key, boolean manualTrigger){

        this.openSource = key;
        this.manualTrigger = manualTrigger;
    }

    public static EnumEntries<OpenTrigger> getEntries() {
        return $ENTRIES;
    }

    public final boolean getManualTrigger() {
        return this.manualTrigger;
    }

    public final String getOpenSource() {
        return this.openSource;
    }
}
