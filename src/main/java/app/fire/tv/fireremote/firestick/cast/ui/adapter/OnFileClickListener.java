package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import model.MediaItem;

/**
 * Row-tap callback for CastFileAdapter, given holder, position and item.
 */
public interface OnFileClickListener {
    void onClick(CastFileAdapter.ViewHolder holder, int position, MediaItem item);
}
