/*
 * Runs both purchase queries in order, true then false, and reports true if either returns true.
 */
package ld.fire.tv.fireremote.firestick.cast

suspend fun FireTVViewModel.queryPurchases(resultCallback: (Boolean) -> Unit) {
        val result1 = queryPurchases(true)
        val result2 = queryPurchases(false)
        resultCallback(result2 || result1)
    }
