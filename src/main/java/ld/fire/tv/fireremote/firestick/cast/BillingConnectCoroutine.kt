/*
 * Starts the billing connection and routes both outcomes to one result callback: the setup
 * listener handles success, and the error lambda reports false through Callback. LaunchFix starts
 * the purchase check separately, in a coroutine on the view model's scope.
 */
package ld.fire.tv.fireremote.firestick.cast

import androidx.lifecycle.viewModelScope
import best.ldyt.apm_firebase.BillingSetupListener
import best.ldyt.purchase_google.BillingManager
import kotlinx.coroutines.launch

/**
 * 连接 Google Play
 *
 */
class BillingConnectCoroutine(
    private val viewModel: FireTVViewModel,
    private val result: (Boolean) -> Unit
) {
    fun run() {
        // The same result function goes to both the setup listener and the error path, so callers
        // receive every outcome through it.
        BillingManager.startConnection(
            BillingSetupListener(viewModel, result),
            // 增加一个错误回调
            { Callback.notifyFalse(result) }
        )
    }

    object Callback {
        @JvmStatic
        // 增加一个错误回调
        fun notifyFalse(result: (Boolean) -> Unit) {
            result(false)
        }
    }

    object LaunchFix {
        @JvmStatic
        fun launchPurchaseCheck(
            viewModel: FireTVViewModel,
            result: (Boolean) -> Unit
        ) {
            // Launching in viewModelScope ties the check to the view model, so it is cancelled
            // when the view model is cleared.
            viewModel.viewModelScope.launch {
                PurchaseCheckCoroutine(
                    viewModel = viewModel,
                    result = result
                ).run()
            }
        }
    }
}
