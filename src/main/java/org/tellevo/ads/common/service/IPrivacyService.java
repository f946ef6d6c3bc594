/*
 * Declares the privacy checks that AdsSdk.initialize starts before the device info service, which
 * is given this service at its own initialization.
 */
package org.tellevo.ads.common.service;

import android.content.Context;

import org.tellevo.ads.common.module.spi.IService;

/** Which privacy rules bind the user, from the flags the app stored. */
public interface IPrivacyService extends IService {
    void initialize(Context context);

    boolean subjectToAdPersonalized();

    boolean subjectToCCPA();

    boolean subjectToCOPPA();

    boolean subjectToGDPR();

    boolean checkDeviceDataAccess();
}
