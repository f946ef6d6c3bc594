// Stand-in for the Mintegral native media view (not served here): called members only.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MBMediaView extends FrameLayout {
    private boolean soundOn = true;

    public MBMediaView(Context context) { super(context); }

    public void setVideoSoundOnOff(boolean on) { soundOn = on; }
}
