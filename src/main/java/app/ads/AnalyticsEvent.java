/*
 * Lists analytics events, each holding the lowercase snake_case key that getKey returns for
 * logging.
 */
package app.ads;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsEvent {
    SEARCH_BACK("search_back"), CAST_SUCCESS("cast_success"), FIRST_CLICK_CHANNEL("first_click_channel"),
    CONNECT_SUCCESS("connect_success"), FIRST_CLICK_CAST("first_click_cast"), START_MIRROR("start_mirror"),
    CLICK_REMOTE("click_remote"), CHANGE_TAB("change_tab"), CLICK_CHANNEL_N("click_channel_n");

    /**
     * Built once from values(), so getEntries hands out the same list every time instead of a new
     * array copy per call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Key string sent instead of the constant name, for example CLICK_CHANNEL_N sends
     * "click_channel_n".
     */
    private final String key;

    private AnalyticsEvent(String key) {
        this.key = key;
    }

    public static EnumEntries<AnalyticsEvent> getEntries() {
        return $ENTRIES;
    }

    public final String getKey() {
        return this.key;
    }
}
