/*
 * Holds persisted device data and the selected position for the main screen. Values come from a
 * lazily created PreferenceCache named FireTVDevice, with the last device under the key lastDevice
 * and each device's token under its host.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.main

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.utils.PreferenceCache

class FireTVMainViewModel : ViewModel() {

    val mmkv: PreferenceCache by lazy { AppAccessor.getCacheUtil("FireTVDevice") }

    val lastDeviceIP: String
        get() {
            // Falls back to an empty string whether the cache returns the default or null.
            return mmkv.getString("lastDevice", "") ?: ""
        }

    fun getToken(device: FireEcpDevice): String {
        return mmkv.getString(device.host, "") ?: ""
    }

    fun saveLastDeviceUUID(uuid: String) {
        mmkv.put("lastDevice", uuid)
    }

    private val _position = MutableLiveData<Int>()
    val position: LiveData<Int> get() = _position

    /**
     * Position starts at 0.
     */
    init {
        _position.postValue(0)
    }

    /**
     * Posts only when the position differs from the current value, so a repeated selection does
     * not notify observers.
     */
    fun setPosition(position: Int) {
        if (_position.value != position) {
            _position.postValue(position)
        }
    }

}
