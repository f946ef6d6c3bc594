/*
 * Sends a click on a search history row to the delete or select handler on
 * WebCastSearchHistoryAdapter.ViewHolder, passing the adapter and the history entry captured at
 * construction.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import android.view.View;

import app.dlna.SearchHistory;

public final class SearchHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final WebCastSearchHistoryAdapter adapter;
    public final SearchHistory item;

    public SearchHistoryClickListener(WebCastSearchHistoryAdapter adapter, SearchHistory item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 here means delete, the reverse of FavItemClickListener, where kind 0 is the open
        // action. Any value other than 0 selects the entry.
        switch (kind) {
            case 0:
                WebCastSearchHistoryAdapter.ViewHolder.handleDelSearchHistoryClick(adapter, item, view);
                break;
            default:
                WebCastSearchHistoryAdapter.ViewHolder.handleSearchHistoryClick(adapter, item, view);
                break;
        }
    }
}
