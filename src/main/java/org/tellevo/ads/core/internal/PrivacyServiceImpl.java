/*
 * Answers privacy queries from flags stored in SpManager. Every subjectTo method returns false
 * before initialize and when its flag was never set. The personalized-ad and GDPR values are
 * inverted (stored false means restricted), while CCPA and COPPA are returned as stored.
 * checkDeviceDataAccess combines all four.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import org.tellevo.ads.common.service.IPrivacyService;
import org.tellevo.ads.common.utils.SpManager;

public class PrivacyServiceImpl implements IPrivacyService {

    /**
     * Null until initialize runs, which makes every query answer false.
     */
    private SpManager spManager;

    @Override
    public void initialize(@NonNull Context context) {
        spManager = SpManager.getInstance(context);
    }

    @Override
    public boolean subjectToAdPersonalized() {
        if (spManager == null) {
            return false;
        } else {
            if (spManager.isPersonalizedAdSet()) {
                return !spManager.getPersonalizedAd();
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean subjectToCCPA() {
        if (spManager == null) {
            return false;
        } else {
            if (spManager.isPrivacyCCPASet()) {
                return spManager.getPrivacyCCPA();
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean subjectToCOPPA() {
        if (spManager == null) {
            return false;
        } else {
            if (spManager.isPrivacyCOPPASet()) {
                return spManager.getPrivacyCOPPA();
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean subjectToGDPR() {
        if (spManager == null) {
            return false;
        } else {
            if (spManager.isPrivacyGDPRSet()) {
                return !spManager.getPrivacyGDPR();
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean checkDeviceDataAccess() {
        // True only if none of the four restrictions apply; e.g. GDPR stored true, CCPA unset,
        // COPPA false and personalized stored true give false, false, false, false, so access is
        // allowed.
        return !(subjectToGDPR() || subjectToCCPA() || subjectToCOPPA() || subjectToAdPersonalized());
    }

}
