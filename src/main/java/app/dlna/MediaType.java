/*
 * Lists media kinds that can be cast, each with its type string; none carries an empty string.
 */
package app.dlna;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    image("image"), video("video"), audio("audio"), none("");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String type;

    /**
     * Same object as CastTypeLookup.INSTANCE, so MediaType.createByString and
     * Companion.createByString reach the same lookup.
     */
    public static final CastTypeLookup Companion = CastTypeLookup.INSTANCE;

    public static MediaType createByString(String type) {
        return CastTypeLookup.INSTANCE.createByString(type);
    }

    MediaType(String type){
        this.type = type;
    }

    public static EnumEntries<MediaType> getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return this.type;
    }


}
