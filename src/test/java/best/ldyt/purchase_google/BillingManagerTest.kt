/*
 * Checks that BillingManager.confirmPurchase never reports OK for a purchase that is still
 * pending. The purchase is built from raw JSON rather than taken from a real store, and the test
 * reads only the response code that the callback receives.
 */
package best.ldyt.purchase_google

import android.app.Application
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application: this rule needs only the billing library, not the app's start-up. The screens'
// billing jobs (no Play Store, an acknowledged purchase fed through the library's listener) are in SubscribeJobTest.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    @Test
    fun aPendingPurchaseIsNotConfirmed() {
        // The JSON purchaseState of 4 is the one the billing library reads as pending. The
        // purchase is also unacknowledged, so there is nothing yet to confirm.
        val pending = Purchase(
            """{"productId":"fire_remote_premium_monthly","purchaseState":4,"purchaseToken":"token-2","acknowledged":false}""",
            "signature"
        )
        // If the callback never runs, code stays null; assertFalse passes on both null and any
        // code that is not OK, so the test fails only on an actual OK.
        var code: Int? = null
        BillingManager.confirmPurchase(pending) { code = it.responseCode }
        assertFalse(code == BillingResponseCode.OK)
    }
}
