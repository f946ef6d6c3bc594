/*
 * Names the six regions of a touch surface where an interaction can land, and gives each a
 * lowercase text form and a cached entry list.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Edge {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    CENTER,
    OUTSIDE;

    /**
     * Built once at class load from values(), so getEntries hands every caller the same list
     * instead of a fresh array copy.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @Override // java.lang.Enum
    public String toString() {
        // Every constant has its own case, so the throwing default is reached only if a constant
        // is added without a matching branch.
        switch (this) {
            case TOP:
                return "top";
            case BOTTOM:
                return "bottom";
            case LEFT:
                return "left";
            case RIGHT:
                return "right";
            case CENTER:
                return "center";
            case OUTSIDE:
                return "outside";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static EnumEntries<Edge> getEntries() {
        return $ENTRIES;
    }
}
