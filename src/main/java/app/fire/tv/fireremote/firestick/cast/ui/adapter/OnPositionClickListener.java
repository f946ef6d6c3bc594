/*
 * Callback that reports only the adapter position that was clicked.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter;

public interface OnPositionClickListener {
    void onClick(int position);
}
