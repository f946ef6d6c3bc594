/*
 * Opens the billing connection through BillingManager, passing two companion-object functions as
 * the setup-finished and disconnected callbacks, both with empty bodies.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe.splash

import best.ldyt.purchase_google.BillingManager

class BillingConnectionStarter {
    companion object {
        fun onBillingSetupFinished() {
        }

        fun onBillingServiceDisconnected() {
        }
    }

    fun start() {
        BillingManager.startConnection(
            Companion::onBillingSetupFinished,
            Companion::onBillingServiceDisconnected
        )
    }
}
