package fire.tv.fireremote.firestick.cast.ad;

import com.google.android.ump.FormError;

import best.ldyt.ad_google.ConsentGatheringListener;

/**
 * Ignores both the dialog request and completion, including any FormError passed in.
 */
public class EmptyGdprConsentListener implements ConsentGatheringListener {
    @Override
    public void showGDPRDialog() {}

    @Override
    public void consentGatheringComplete(FormError error) {}
}
