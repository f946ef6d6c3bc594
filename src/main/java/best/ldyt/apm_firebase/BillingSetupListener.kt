/*
 * A function object run once billing has connected. Invoking it starts the purchase check for the
 * view model, which passes its pro answer to result.
 */
package best.ldyt.apm_firebase

import ld.fire.tv.fireremote.firestick.cast.BillingConnectCoroutine
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel

/** Billing-connected callback: runs the purchase check and reports whether the user is pro. */
class BillingSetupListener(
    private val viewModel: FireTVViewModel,
    private val result: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = BillingConnectCoroutine.LaunchFix.launchPurchaseCheck(viewModel, result)
}
