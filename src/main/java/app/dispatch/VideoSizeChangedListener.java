/*
 * Media player listener that forwards each video size change, with the player and the new width
 * and height, to a static method picked by opcode.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.L8;
import com.inmobi.media.V6;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {

    public final int opcode;

    /**
     * Stored as a plain View but cast to L8 for opcode 0 and to V6 otherwise, so the view's class
     * must match the opcode.
     */
    public final View view;

    public VideoSizeChangedListener(View view, int opcode) {
        this.opcode = opcode;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int opcode = this.opcode;
        View view = this.view;
        switch (opcode) {
            case 0:
                L8.c((L8) view, mp, width, height);
                return;
            default:
                V6.a((V6) view, mp, width, height);
                return;
        }
    }
}
