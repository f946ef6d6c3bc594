/*
 * Holds the how-to page's full-screen flag and the video height saved before entering full screen,
 * both surviving rotation as ViewModel state.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HowToFindIpViewModel : ViewModel() {
    /**
     * postValue applies later, so the Value getters fall back to false and 0 until it lands.
     */
    private val _isFullScreen = MutableLiveData<Boolean>().also { it.postValue(false) }
    private val _videoHeight = MutableLiveData<Int>().also { it.postValue(0) }

    val isFullScreen: LiveData<Boolean> = _isFullScreen
    val videoHeight: LiveData<Int> = _videoHeight

    fun setFullScreen(isFullScreen: Boolean) {
        _isFullScreen.postValue(isFullScreen)
    }

    fun setVideoHeight(videoHeight: Int) {
        _videoHeight.postValue(videoHeight)
    }

    val isFullScreenValue: Boolean get() = _isFullScreen.value ?: false
    val videoHeightValue: Int get() = _videoHeight.value ?: 0
}
