/*
 * Refreshes the two exchange-rate maps in AdRevenueTracker once an hour, merging new entries over
 * old ones until the coroutine is cancelled.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import kotlinx.coroutines.delay

object ExchangeRateRefreshJob {
     suspend fun refresh() {
        while (true) {
            AdRevenueTracker.exchangeRateApi.putAll(AdRevenueTracker.getExchangeRatesFromExchangeRateApi())
            AdRevenueTracker.frankfurter.putAll(AdRevenueTracker.getExchangeRatesFromFrankfurter())
            delay(60 * 60 * 1000L)
        }

    }
}
