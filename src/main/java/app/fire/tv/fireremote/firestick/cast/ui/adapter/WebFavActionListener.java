/*
 * Callbacks a favourites list uses to open a URL, delete an entry, or start adding a new one.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import app.dlna.IconEntry;

public interface WebFavActionListener {
    void launchWeb(String url);

    void delFavWeb(IconEntry favorite);

    void addFavWeb();
}
