package fire.tv.fireremote.firestick.cast.ad;

import adlistener.AdCompleteListener;

/**
 * A no-op for callers that need an AdCompleteListener but ignore completion.
 */
public final class EmptyAdShowListener implements AdCompleteListener {
    @Override
    public void onShowAdComplete() {}
}
