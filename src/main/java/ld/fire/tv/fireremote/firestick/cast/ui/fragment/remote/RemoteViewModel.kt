/*
 * Holds remote-screen state: a touch-mode flag exposed as read-only LiveData, and a lazily opened
 * preference cache keyed by device host that stores a description per FireEcpDevice.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache

class RemoteViewModel : ViewModel() {
    /**
     * Opened on first access, not when the view model is created.
     */
    val mmkv by lazy {
        createMmkvCache()
    }
    private val _touchModel: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        // postValue delivers later on the main thread, so value stays null until then;
        // changeRemoteState treats that null as false.
        postValue(false)
    }
    val touchModel: LiveData<Boolean> = _touchModel

    companion object {
        @JvmStatic
        fun createMmkvCache(): PreferenceCache {
            return loadFireTvDeviceCache()
        }

        private fun loadFireTvDeviceCache(): PreferenceCache {
            return AppAccessor.getCacheUtil("FireTVDevice")
        }
    }

    fun changeRemoteState() {
        val last = _touchModel.value ?: false
        _touchModel.postValue(!last)
    }


    fun saveToken(device: FireEcpDevice, description: String) {
        mmkv.put(device.host, description)
    }
}
