/*
 * Five callbacks, one for each Edge region except OUTSIDE.
 */
package ld.fire.tv.fireremote.firestick.cast.utils;

public interface EdgeClickListener {

    void top();

    void bottom();

    void left();

    void right();

    void clickCenter();
}
