package best.ldyt.purchase_google

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A plain Application: these tests need only the billing library, not the app's start-up.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun withoutPlayStoreTheUserHasNoPurchaseAndNoProducts() {
        BillingManager.initPurchase(RuntimeEnvironment.getApplication())
        var hasPurchase: Boolean? = null
        BillingManager.queryPurchases(false) { hasPurchase = it }
        var found: Boolean? = null
        BillingManager.queryProductDetails("fire_remote_premium_monthly", false) { ok, _, _ -> found = ok }
        idle()
        assertEquals(false, hasPurchase)
        assertEquals(false, found)
    }

    @Test
    fun anAcknowledgedPurchaseFromTheLibraryReachesTheScreensAndIsConfirmed() {
        BillingManager.initPurchase(RuntimeEnvironment.getApplication())
        val purchase = Purchase(
            """{"orderId":"GPA.0000","productId":"fire_remote_premium_monthly","purchaseTime":1,""" +
                """"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}""",
            "signature"
        )
        var success = false
        var received: List<Purchase>? = null
        val callback = PurchaseCallback { ok, _, purchases -> success = ok; received = purchases }
        BillingManager.addPurchasesListener(callback)
        try {
            val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
            BillingManager.purchasesUpdatedListener.onPurchasesUpdated(ok, mutableListOf(purchase))
        } finally {
            BillingManager.removePurchasesListener(callback)
        }
        assertTrue(success)
        assertEquals(listOf(purchase), received)

        var code: Int? = null
        BillingManager.confirmPurchase(purchase) { code = it.responseCode }
        assertEquals(BillingResponseCode.OK, code)
    }

    @Test
    fun aPendingPurchaseIsNotConfirmed() {
        val pending = Purchase(
            """{"productId":"fire_remote_premium_monthly","purchaseState":4,"purchaseToken":"token-2","acknowledged":false}""",
            "signature"
        )
        var code: Int? = null
        BillingManager.confirmPurchase(pending) { code = it.responseCode }
        assertFalse(code == BillingResponseCode.OK)
    }
}
