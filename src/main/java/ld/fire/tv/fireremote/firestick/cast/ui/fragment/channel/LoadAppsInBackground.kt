/*
 * Fetches the installed app list from a Fire ECP device on the IO dispatcher and pushes the parsed
 * apps into the shared FireTV view model. It then switches to the main thread to reset the channel
 * filter and hide the keyboard.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.channel

import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.api.GsonUtil
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

class LoadAppsInBackground(private val fragment: ChannelFragment) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            try {
                // A null response ends the work silently, and the filter is not reset.
                val response = (fragment.device as FireEcpDevice).syncQueryApps() ?: return@withContext
                if (response.code == 200) {
                    // A body that cannot be parsed counts as zero apps, and that empty list is
                    // still reported and stored.
                    val list = GsonUtil.formatResponseAppInfoList(response) ?: ArrayList()
                    AdImpressionReporter.channelList(list.size)
                    fragment.fireTVViewModel.setApps(list.toMutableList())
                    // setFilter assigns LiveData directly, so it has to run on the main thread.
                    withContext(Dispatchers.Main) {
                        fragment.viewModel.setFilter("")
                        fragment.hideKeyboard()
                    }
                }
                // Non-200 responses are closed without changing any state.
                response.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
