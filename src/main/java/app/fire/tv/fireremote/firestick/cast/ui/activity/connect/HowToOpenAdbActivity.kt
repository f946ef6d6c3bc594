/*
 * Shows a looping tutorial video with highlighted instruction text, and lets the user switch the
 * video between an embedded view and full screen. The full-screen flag lives in
 * HowToOpenAdbViewModel. Toggles only write that flag. The LiveData observer registered at the end
 * of onCreate applies the layout, so a recreated activity re-applies the current state. The player
 * is created lazily, prepared and started on each resume, paused on pause and released on destroy.
 * Back leaves full screen first and closes the page only when the page is not in full screen.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityHowToOpenAdbBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class HowToOpenAdbActivity : AppCompatActivity() {

    /**
     * Set in onCreate. The full-screen helpers do nothing while it is null.
     */
    private var binding: ActivityHowToOpenAdbBinding? = null
    /**
     * Built on first access by the supplier and cast to ExoPlayer. It is first touched in
     * onCreate, so the later lifecycle callbacks all share that instance.
     */
    private val player: ExoPlayer by lazy { HowToOpenAdbSupplier(this, 2).invoke() as ExoPlayer }
    /**
     * Scoped to this activity's ViewModelStore, so the full-screen flag and the saved height
     * survive rotation.
     */
    private val viewModel by viewModels<HowToOpenAdbViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHowToOpenAdbBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isFullScreenValue) {
                    toggleFullScreen()
                } else {
                    // Disabling this callback before re-dispatching lets the press fall through to
                    // the default handling, which closes the activity. Without it, the dispatch
                    // would come straight back into this callback.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        binding?.apply {
            // Routed through the back dispatcher so the toolbar button follows the same
            // full-screen rule as system back.
            appBarBack.setOnClickListener(HowToOpenAdbClickListener(this@HowToOpenAdbActivity, 0))
            // The bundled raw video is addressed by an android.resource URI built from the package
            // name and the resource id.
            val item = MediaItem.fromUri(Uri.parse("android.resource://${packageName}/${R.raw.fire_how_to_open_adb}"))
            player.setMediaItem(item)
            // With REPEAT_MODE_ALL, a single item restarts rather than staying in the ended state.
            player.repeatMode = Player.REPEAT_MODE_ALL

            // The fullscreen button is looked up inside the player view and made visible before
            // its listener is attached.
            video.findViewById<ImageButton>(R.id.fullscreen).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener(HowToOpenAdbClickListener(this@HowToOpenAdbActivity, 1))
            }

            video.player = player
            setText(
                text1,
                getString(R.string.fire_tv_how_to_open_adb_text1),
                getString(R.string.fire_tv_how_to_open_adb_text1_spannable1),
                getString(R.string.fire_tv_how_to_open_adb_text1_spannable2)
            )
            setText(
                text2,
                getString(R.string.fire_tv_how_to_open_adb_text2),
                getString(R.string.fire_tv_how_to_open_adb_text2_spannable)
            )
            setText(
                text4,
                getString(R.string.fire_tv_how_to_open_adb_text4),
                getString(R.string.fire_tv_how_to_open_adb_text4_spannable),
                getString(R.string.fire_tv_how_to_open_adb_text4_spannable2)
            )
        }
        // Registered last, so the first value delivered finds the binding and the player already
        // set up.
        observe()
    }

    /**
     * Only writes the flag and forces landscape. The layout change comes from the observer once
     * the posted value arrives.
     */
    private fun enterFullScreen() {
        binding?.let {
            viewModel.setFullScreen(true)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    private fun exitFullScreen() {
        binding?.let {
            viewModel.setFullScreen(false)
            // UNSPECIFIED hands orientation back to the system, undoing the forced landscape.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Shared by the back callback and the fullscreen button.
     */
    private fun toggleFullScreen() {
        if (viewModel.isFullScreenValue) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }

    override fun onDestroy() {
        // Released before super.onDestroy. The player must not be used after this.
        player.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the position, so the next resume continues where playback stopped.
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // prepare is called on every resume, not only the first, and play is requested straight
        // after it.
        player.prepare()
        player.play()
    }

    /**
     * 设置高亮
     * */
    private fun setText(textView: TextView, text: String, vararg spannableTexts: String) {
        val spannable = SpannableString(text)
        spannableTexts.forEach { target ->
            val loc = text.indexOf(target)
            // Only the first occurrence of each target is styled, and targets not found are
            // skipped. Example: for text "Open Settings now" and target "Settings", loc is 5 and
            // endLoc is 13, so characters 5 to 12 become bold, white, underlined and 16dp.
            if (loc != -1) {
                val endLoc = loc + target.length
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    loc,
                    endLoc,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(Color.WHITE),
                    loc,
                    endLoc,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    UnderlineSpan(), loc,
                    endLoc, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The true argument makes the size density-independent (dp) rather than raw
                // pixels.
                spannable.setSpan(
                    AbsoluteSizeSpan(16, true),
                    loc,
                    endLoc,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        textView.text = spannable
    }

    /**
     * 全屏和半屏切换
     * @param isFullScreen 是否全屏
     * */
    private fun onFullScreenChanged(isFullScreen: Boolean) {
        binding?.let {
            if (isFullScreen) {
                val layoutParams = it.video.layoutParams
                // Saves the embedded height before it is overwritten with MATCH_PARENT, so the
                // exit branch can restore it.
                viewModel.setVideoHeight(layoutParams.height)
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams requests a new layout. Changing the existing object
                // alone would not.
                it.video.layoutParams = layoutParams
                // Hides every other page element so the video can fill the window.
                it.appBar.visibility = View.GONE
                it.text.visibility = View.GONE
                it.text1.visibility = View.GONE
                it.text2.visibility = View.GONE
                it.text3.visibility = View.GONE
                it.text4.visibility = View.GONE
                it.text1Num.visibility = View.GONE
                it.text2Num.visibility = View.GONE
                it.text3Num.visibility = View.GONE
                it.text4Num.visibility = View.GONE
                it.text5.visibility = View.GONE
                it.text6.visibility = View.GONE
                it.text7.visibility = View.GONE
                window.decorView.fitsSystemWindows = true
            } else {
                val layoutParams = it.video.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                // Restores the height saved on the last entry to full screen, or the ViewModel's
                // default of 0 if none was saved.
                layoutParams.height = viewModel.videoHeightValue
                it.video.layoutParams = layoutParams
                it.appBar.visibility = View.VISIBLE
                it.text.visibility = View.VISIBLE
                it.text1.visibility = View.VISIBLE
                it.text2.visibility = View.VISIBLE
                it.text3.visibility = View.VISIBLE
                it.text4.visibility = View.VISIBLE
                it.text1Num.visibility = View.VISIBLE
                it.text2Num.visibility = View.VISIBLE
                it.text3Num.visibility = View.VISIBLE
                it.text4Num.visibility = View.VISIBLE
                it.text5.visibility = View.VISIBLE
                it.text6.visibility = View.VISIBLE
                it.text7.visibility = View.VISIBLE
                window.decorView.fitsSystemWindows = false
            }
        }
    }

    /**
     * 观察者Observer
     * */
    fun observe() {
        // Tied to this activity's lifecycle: updates arrive only while it is started, and a
        // recreated activity receives the latest value at once.
        viewModel.isFullScreen.observe(this) {
            onFullScreenChanged(it)
        }
    }


    /**
     * Static helpers that take the activity as a parameter instead of capturing it.
     */
    companion object {
        /**
         * Sends a debounced back press through the dispatcher, so the back callback decides
         * between leaving full screen and closing.
         */
        @JvmStatic
        fun onBackButtonClicked(activity: HowToOpenAdbActivity, view: View?) =
            ClickDebouncer.setOnClickListenerDebounced { activity.onBackPressedDispatcher.onBackPressed() }

        /**
         * Debounced toggle of the full-screen state.
         */
        @JvmStatic
        fun onFullScreenButtonClicked(activity: HowToOpenAdbActivity, view: View?) =
            ClickDebouncer.setOnClickListenerDebounced { activity.toggleFullScreen() }

        /**
         * Builds a fresh player and forwards the ready and ended states to the supplier, each with
         * a different integer argument. Other states are ignored.
         */
        @JvmStatic
        fun createPlayer(activity: HowToOpenAdbActivity): ExoPlayer = ExoPlayer.Builder(activity).build().also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> HowToOpenAdbSupplier(activity, 0).invoke()
                        Player.STATE_ENDED -> HowToOpenAdbSupplier(activity, 1).invoke()
                    }
                }
            })
        }

        /** Ready: starts playing unless the page is paused. */
        @JvmStatic
        fun onVideoPrepared(activity: HowToOpenAdbActivity) {
            // Checks RESUMED rather than STARTED, so a preparation that completes while the page
            // is visible but paused stays silent.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) activity.player.play()
        }

        /** Ended (the loop was switched off): plays again from the start. */
        @JvmStatic
        fun onVideoCompleted(activity: HowToOpenAdbActivity) {
            // Seeking to 0 while play is still requested lets playback continue from the start.
            activity.player.seekTo(0)
        }
    }
}
