/*
 * Maps each MediaType ordinal to a case number for switch statements over the enum: video 1, image
 * 2, audio 3, none 4, which differs from declaration order.
 */
package app.dlna;

public abstract class MediaTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum at run time, so a constant with no entry here keeps 0, which matches
        // no case.
        int[] mapping = new int[MediaType.values().length];
        // NoSuchFieldError arises if a constant is absent from the loaded enum; catching it leaves
        // that slot at 0 and still fills the rest.
        try {
            mapping[MediaType.video.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.audio.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.none.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
