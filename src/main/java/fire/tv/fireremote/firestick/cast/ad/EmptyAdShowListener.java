/*
 * Implements AdCompleteListener with an empty onShowAdComplete, so completion is ignored.
 */
package fire.tv.fireremote.firestick.cast.ad;


public final class EmptyAdShowListener implements AdCompleteListener {
    @Override
    public void onShowAdComplete() {}
}
