/*
 * Singleton holding the latest PlaybackState; setCastState uses postValue, so any thread may call
 * it, and castState observers receive the value on the main thread.
 */
package ld.fire.tv.fireremote.firestick.cast.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dlna.PlaybackState

object FireTVCastWindowViewModel: ViewModel() {

    private var _castState = MutableLiveData<PlaybackState>()

    val castState: LiveData<PlaybackState> = _castState

    fun setCastState(status: PlaybackState){
        _castState.postValue(status)
    }

}
