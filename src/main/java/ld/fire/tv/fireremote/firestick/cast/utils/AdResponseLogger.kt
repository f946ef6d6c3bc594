/*
 * Writes an AdMob ResponseInfo to the info log, tagged with the ad space id: first the whole
 * response, then the adapter that loaded the ad, then each adapter tried, with its error and that
 * error's cause. A null response logs nothing, and the AdSpace overload only passes on its
 * adSpaceId.
 */
package ld.fire.tv.fireremote.firestick.cast.utils

import com.google.android.gms.ads.ResponseInfo

import app.dlna.AdSpace

object AdResponseLogger {

    fun printAdResponseInfo(info: ResponseInfo?, adPosition: AdSpace) {
        printAdResponseInfo(info, adPosition.adSpaceId)
    }

    fun printAdResponseInfo(info: ResponseInfo?, spaceId: String) {
        info?.let {
            AppLogger.i("AdmobRepository $spaceId $it")
            it.loadedAdapterResponseInfo?.let { loadAdapterResponseInfo ->
                AppLogger.i("AdmobRepository loadedAdapterResponseInfo $spaceId $loadAdapterResponseInfo")
                AppLogger.i("AdmobRepository loadedAdapter $spaceId ${loadAdapterResponseInfo.adapterClassName}:${loadAdapterResponseInfo.adSourceName}")
            }
            // One line per adapter tried; an adapter's error and cause lines follow directly after
            // it.
            it.adapterResponses.forEach { adapterResponseInfo ->
                AppLogger.i("AdmobRepository adapterResponses $spaceId ${adapterResponseInfo.adapterClassName}:${adapterResponseInfo.adSourceName}")
                adapterResponseInfo.adError?.let { adError ->
                    AppLogger.i("AdmobRepository $spaceId ${adError.code} ${adError.domain} ${adError.message}")
                    adError.cause?.let { cause ->
                        AppLogger.i("AdmobRepository $spaceId ${cause.code} ${cause.message} ${cause.domain}")
                    }

                }

            }

        }


    }

}
