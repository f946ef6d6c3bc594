/*
 * Callback that hands over the JsonModel item the user clicked.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

import app.dlna.JsonModel;

public interface OnItemClickCallback {
    void click(JsonModel item);
}
