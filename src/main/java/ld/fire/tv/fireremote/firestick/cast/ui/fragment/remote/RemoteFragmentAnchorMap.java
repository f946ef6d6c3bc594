package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote;

import ld.fire.tv.fireremote.firestick.cast.utils.TouchArea;

/**
 * Maps TouchArea ordinals to switch labels 1 to 6. An ordinal left unset stays 0, which matches no
 * label.
 */
public abstract class RemoteFragmentAnchorMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TouchArea.values().length];
        // Each entry is guarded, so a constant missing from the loaded TouchArea leaves its slot
        // at 0 instead of failing class initialisation.
        try {
            mapping[TouchArea.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchArea.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchArea.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchArea.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchArea.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TouchArea.OUTSIDE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
