/*
 * Forwards a click on a favourite entry to one of two static handlers on
 * WebCastFavAdapter.FavViewHolder, passing along the adapter and the entry captured at
 * construction.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import android.view.View;

import app.dlna.IconEntry;

public final class FavItemClickListener implements View.OnClickListener {
    public final int kind;
    public final WebCastFavAdapter adapter;
    public final IconEntry item;

    public FavItemClickListener(WebCastFavAdapter adapter, IconEntry item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 goes to the favourite-click handler, and every other value, not only 1, goes to
        // the delete handler.
        switch (kind) {
            case 0:
                WebCastFavAdapter.FavViewHolder.handleFavoriteWebClick(adapter, item, v);
                break;
            default:
                WebCastFavAdapter.FavViewHolder.handleDelFavClick(adapter, item, v);
                break;
        }
    }
}
