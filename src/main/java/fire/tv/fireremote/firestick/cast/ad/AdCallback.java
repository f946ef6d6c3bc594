/*
 * Receives two parallel sets of ad events, native and insert, each with trigger, show, dismiss,
 * impression and click, plus noAdToShow.
 */
package fire.tv.fireremote.firestick.cast.ad;

public interface AdCallback {
    void nativeTrigger();

    void nativeShowed();

    void nativeDismissed();

    void nativeImpression();

    void nativeClicked();

    void noAdToShow();

    void insertTrigger();

    void insertShowed();

    void insertDismissed();

    void insertImpression();

    void insertClicked();
}
