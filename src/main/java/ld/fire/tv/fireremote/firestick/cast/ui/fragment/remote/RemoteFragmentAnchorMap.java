package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote;

import ld.fire.tv.fireremote.firestick.cast.utils.Edge;

/**
 * Maps Edge ordinals to switch labels 1 to 6. An ordinal left unset stays 0, which matches no
 * label.
 */
public abstract class RemoteFragmentAnchorMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Edge.values().length];
        // Each entry is guarded, so a constant missing from the loaded Edge leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            mapping[Edge.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Edge.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Edge.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Edge.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Edge.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Edge.OUTSIDE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
