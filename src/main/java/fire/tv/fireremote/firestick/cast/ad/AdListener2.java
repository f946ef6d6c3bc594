/*
 * Events one ad listener receives; the implementations shown forward them to an AdCallback.
 */
package fire.tv.fireremote.firestick.cast.ad;

public interface AdListener2 {
    void showAd();

    void onDismiss();

    void onAdClicked();

    void onAdImpression();

    void onAdSwipeGestureClicked();

    void noAdToShow();
}
