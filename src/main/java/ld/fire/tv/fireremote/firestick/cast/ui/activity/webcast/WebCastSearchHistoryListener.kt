/*
 * Handles search-history actions: a click opens the web screen for the entry's key, saves the
 * entry with a fresh lastSearchTime and closes this screen; delete removes the entry.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import app.fire.tv.fireremote.firestick.cast.ui.adapter.SearchHistoryActionListener
import app.dlna.SearchHistory

class WebCastSearchHistoryListener(private val activity: WebCastSearchActivity) :
    SearchHistoryActionListener {
    override fun clickSearchHistory(searchHistory: SearchHistory) {
        // Set before saving so that the stored entry carries the new time.
        searchHistory.lastSearchTime = System.currentTimeMillis()
        activity.launchWeb(searchHistory.key)

        activity.fireTVViewModel.upOrInsertSearchHistory(searchHistory)

        activity.finish()
    }

    override fun delSearchHistory(searchHistory: SearchHistory) {
        activity.fireTVViewModel.deleteSearchHistory(searchHistory)
    }
}
