/*
 * Callback pair for search history rows: one selects an entry and the other deletes it.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import app.dlna.SearchHistory;

public interface SearchHistoryActionListener {
    void clickSearchHistory(SearchHistory history);

    void delSearchHistory(SearchHistory history);
}
