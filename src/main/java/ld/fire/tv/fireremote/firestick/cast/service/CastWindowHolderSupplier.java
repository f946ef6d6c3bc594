/*
 * Wraps FireDeviceScanner's two static factories as Kotlin Function0 values. Id 0 returns the
 * scanner's controller, and any other id returns its service discovery object.
 */
package ld.fire.tv.fireremote.firestick.cast.service;

import kotlin.jvm.functions.Function0;

public final class CastWindowHolderSupplier implements Function0 {
    // selects the handler this supplier forwards to
    public final int caseId;
    public final FireDeviceScanner scanner;

    public CastWindowHolderSupplier(FireDeviceScanner fireDeviceScanner, int i) {
        this.caseId = i;
        this.scanner = fireDeviceScanner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        FireDeviceScanner fireDeviceScanner = this.scanner;
        switch (i) {
            case 0:
                return FireDeviceScanner.createController(fireDeviceScanner);
            default:
                // The result is returned as a plain Object, so callers cast it to the factory's
                // type.
                return FireDeviceScanner.createServiceDiscovery(fireDeviceScanner);
        }
    }
}
