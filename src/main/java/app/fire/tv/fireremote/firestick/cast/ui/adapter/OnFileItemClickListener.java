/*
 * Callback for an audio file row click that supplies the holder, position and item.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import app.dlna.MediaItem3;

public interface OnFileItemClickListener {
    void onClick(CastAudioFileAdapter.ViewHolder holder, int position, MediaItem3 item);
}
