/*
 * Static hooks that receive the calling listener; both bodies are empty.
 */
package fire.tv.fireremote.firestick.cast.ad;

public abstract class AdActions {
    public static void onAdSwipeGestureClicked(AdListener2 adListener) {}
    public static void showAd(AdListener2 adListener) {}
}
