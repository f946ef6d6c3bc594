/*
 * Holds the tutorial page's full-screen flag and the video height saved before entering full
 * screen, so both outlive activity recreation. Setters use postValue, so until the main thread
 * handles the post, the Value getters return the previous value, or false and 0.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HowToOpenAdbViewModel : ViewModel() {

    private val _isFullScreen = MutableLiveData<Boolean>().apply {
        postValue(false)
    }
    val isFullScreen: LiveData<Boolean> = _isFullScreen

    private val _videoHeight = MutableLiveData<Int>().apply {
        postValue(0)
    }
    val videoHeight: LiveData<Int> = _videoHeight

    fun setFullScreen(isFullScreen: Boolean) {
        _isFullScreen.postValue(isFullScreen)
    }

    fun setVideoHeight(videoHeight: Int) {
        _videoHeight.postValue(videoHeight)
    }

    val videoHeightValue: Int
        get() = videoHeight.value ?: 0

    val isFullScreenValue: Boolean
        get() = isFullScreen.value ?: false

}
