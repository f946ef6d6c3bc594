/*
 * Builds a lookup table from each Edge ordinal to a fixed case number from 1 to 6, used by switch
 * statements that branch on Edge instead of on raw ordinals.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

public abstract class EdgeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal has a slot, and any slot left unset
        // stays 0.
        int[] iArr = new int[Edge.values().length];
        // Each assignment is guarded on its own: if a constant is absent at run time, the
        // NoSuchFieldError is swallowed and only that slot keeps 0.
        try {
            iArr[Edge.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Edge.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Edge.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Edge.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[Edge.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr[Edge.OUTSIDE.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
