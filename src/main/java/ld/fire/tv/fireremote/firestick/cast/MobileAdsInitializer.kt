/*
 * Before initialization is marked called, listeners are queued and only the first caller starts
 * AdManager; afterwards each listener gets an empty completion on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

import best.ldyt.ad_google.AdManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FireTVViewModel.initMobileAds(listener: OnInitializationCompleteListener) {
        if (!isMobileAdsInitializeCalled.get()) {
            listenerList.add(listener)
            // Initialization is already starting, so the listener is only queued and AdManager is
            // not started a second time.
            if (isMobileAdsInitializing.get()) {
                return
            }
            isMobileAdsInitializing.set(true)

            AdManager.main(getApplication(), onInitializationCompleteListener)

        } else {
            withContext(Dispatchers.Main) {
                MobileAdsInitCallback(listener).notifyComplete()
            }

        }
    }
