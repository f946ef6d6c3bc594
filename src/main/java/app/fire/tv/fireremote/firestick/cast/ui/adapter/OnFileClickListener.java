/*
 * Callback for a file row click that supplies the holder, adapter position and item.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import app.dlna.MediaItem3;

public interface OnFileClickListener {
    void onClick(CastFileAdapter.ViewHolder holder, int position, MediaItem3 item);
}
