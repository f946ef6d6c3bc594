/*
 * Starts purchase setup through the shared view model, printing and swallowing any Exception it
 * throws.
 */
package ld.fire.tv.fireremote.firestick.cast

class InitPurchaseAction {
    suspend operator fun invoke() {
        try {
            AppAccessor.androidViewModel.initPurchase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
