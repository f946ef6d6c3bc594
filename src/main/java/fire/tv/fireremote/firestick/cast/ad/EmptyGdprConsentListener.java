package fire.tv.fireremote.firestick.cast.ad;

import consent.ConsentFormError;

import best.ldyt.ad_google.ConsentGatheringListener;

/**
 * Ignores both the dialog request and completion, including any ConsentFormError passed in.
 */
public class EmptyGdprConsentListener implements ConsentGatheringListener {
    @Override
    public void showGDPRDialog() {}

    @Override
    public void consentGatheringComplete(ConsentFormError error) {}
}
