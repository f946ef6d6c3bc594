package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import model.MediaItem;

/**
 * Row-tap callback for CastAudioFileAdapter, given holder, position and item.
 */
public interface OnFileItemClickListener {
    void onClick(CastAudioFileAdapter.ViewHolder holder, int position, MediaItem item);
}
