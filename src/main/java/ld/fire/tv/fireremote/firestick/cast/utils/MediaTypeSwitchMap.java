/*
 * Maps each MediaType ordinal to a case number (image 1, video 2, audio 3) for switches that
 * branch on media type.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

import app.dlna.MediaType;

public abstract class MediaTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any other MediaType constant, or one missing at run time, keeps the slot value 0.
        int[] iArr = new int[MediaType.values().length];
        try {
            iArr[MediaType.image.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MediaType.video.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MediaType.audio.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
