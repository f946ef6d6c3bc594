/*
 * Holds the mirror screen's state as LiveData: quality level, sound on or off, whether mirroring
 * runs, and the latest playback state. Every setter uses postValue, so it can be called from any
 * thread, but the value changes later on the main thread, and a read right after a set may still
 * see the old value.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.mirror

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dlna.PlaybackState

class MirrorViewModel : ViewModel() {
    /**
     * Quality codes used by the setters below: 0 high, 1 medium, 2 low.
     */
    private val _quality = MutableLiveData(0)
    val quality: LiveData<Int> = _quality
    private val _sound = MutableLiveData(true)
    val sound: LiveData<Boolean> = _sound
    private val _isMirror = MutableLiveData(false)
    val isMirror: LiveData<Boolean> = _isMirror
    private var _castState = MutableLiveData<PlaybackState>()
    val castState: LiveData<PlaybackState> = _castState
    fun changeSound() {
        // A null value counts as on, so the toggle then stores false.
        _sound.postValue(!(_sound.value?:true))
    }
    val receiverStatus:Boolean
        get() = _castState.value?.isVisibility?:false

    val receiverVisible:Boolean
        get() = _castState.value?.isVisibility?:false

    fun setCastState(status: PlaybackState){
        _castState.postValue(status)
    }
    fun setMirrorState(serviceRunning: Boolean) {
        _isMirror.postValue(serviceRunning)
    }
    fun setQualityHigh(){
        _quality.postValue(0)
    }
    fun setQualityLow(){
        _quality.postValue(2)
    }
    fun setQualityMedium(){
        _quality.postValue(1)
    }

    /**
     * Falls back to 1 (medium) only when the value is null; the initial value is 0.
     */
    fun getQualityValue():Int{
        return _quality.value?:1
    }

    fun getIsMirrorValue():Boolean{
        return _isMirror.value?:false
    }
}
