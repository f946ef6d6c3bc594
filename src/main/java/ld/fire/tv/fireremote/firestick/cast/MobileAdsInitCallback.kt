/*
 * Lets a caller report ad SDK initialization as finished to a listener without running the SDK
 * setup.
 */
package ld.fire.tv.fireremote.firestick.cast

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class MobileAdsInitCallback(private val listener: OnInitializationCompleteListener) {
        fun notifyComplete() {
            // Reports completion with an empty adapter status map
            listener.onInitializationComplete { createEmptyMap() }
        }

        companion object {
            /**
             * Builds a new LinkedHashMap on each call, so every status query gets its own empty,
             * insertion-ordered map.
             */
            private fun createEmptyMap(): MutableMap<String?, AdapterStatus?> = linkedMapOf()
        }
    }
