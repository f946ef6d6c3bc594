/*
 * Lets one click listener serve two different adapters. It holds the target, view holder and item
 * passed to the constructor. On each click it picks a static handler by the kind number fixed at
 * construction, then casts the untyped fields to the types that handler expects.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import app.dlna.AppInfo;
import model.MediaItem;

// Routes a click to the audio file adapter (kind 0) or the channel adapter (any other kind).
public final class AdapterSwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public AdapterSwitchClickListener(Object target, RecyclerView.ViewHolder holder, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // These casts succeed only when the constructor received objects that match the kind. A
        // mismatch, such as a ChannelAdapter.ChannelViewHolder passed with kind 0, throws
        // ClassCastException when the view is clicked, not when the listener is built.
        switch (kind) {
            case 0:
                CastAudioFileAdapter.FileViewHolder.handleBindClick((CastAudioFileAdapter) target, (CastAudioFileAdapter.FileViewHolder) holder, (MediaItem) item, v);
                break;
            default:
                ChannelAdapter.ChannelViewHolder.handleItemClick((Function2) target, (ChannelAdapter.ChannelViewHolder) holder, (AppInfo) item, v);
                break;
        }
    }
}
