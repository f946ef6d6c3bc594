/*
 * Shows a looping bundled how-to video above three texts whose key phrases are highlighted, and
 * lets the user toggle the video into landscape full screen. Full-screen state lives in
 * HowToFindIpViewModel. enterFullScreen and exitFullScreen only post the flag and set the
 * orientation, and the observer in observe then resizes the player view and hides or shows the app
 * bar and texts. The back callback leaves full screen before letting back close the page. The
 * player is created lazily through HowToFindIpSupplier, prepared and played on each resume, paused
 * on pause and released on destroy.
 */
package app.fire.tv.fireremote.firestick.cast.ui.activity.connect

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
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
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityHowToFindIpBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer

class HowToFindIpActivity : BaseActivity() {
    private var binding: ActivityHowToFindIpBinding? = null
    private val viewModel: HowToFindIpViewModel by viewModels()
    /**
     * Lazy, so the player is built on first use in onCreate and then shared by the lifecycle
     * callbacks and the companion handlers.
     */
    private val player: ExoPlayer by lazy { HowToFindIpSupplier(this, 0).invoke() as ExoPlayer }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityHowToFindIpBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Pads the root by the system bar insets, because edge-to-edge drawing otherwise puts
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // While full screen, back only exits full screen; otherwise the callback disables itself
        // and re-dispatches, so the next handler runs, which by default finishes the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isFullScreenValue) {
                    toggleFullScreen()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })

        binding?.let { b ->
            b.appBarBack.setOnClickListener(HowToFindIpClickListener(this, 0))
            // The video is a raw resource addressed by an android.resource URI built from the
            // package name.
            val uri = "android.resource://${packageName}/${R.raw.fire_how_to_find_ip}"
            val mediaItem = MediaItem.fromUri(Uri.parse(uri))
            player.setMediaItem(mediaItem)
            player.repeatMode = Player.REPEAT_MODE_ONE

            val fullscreenButton = b.video.findViewById<ImageButton>(R.id.fullscreen)
            fullscreenButton.visibility = View.VISIBLE
            fullscreenButton.setOnClickListener(HowToFindIpClickListener(this, 1))

            b.video.player = player

            setText(
                b.text1,
                getString(R.string.fire_tv_how_to_find_ip_text1),
                getString(R.string.fire_tv_how_to_find_ip_text1_spannable)
            )

            setText(
                b.text2,
                getString(R.string.fire_tv_how_to_find_ip_text2),
                getString(R.string.fire_tv_how_to_find_ip_text2_spannable)
            )

            setText(
                b.text3,
                getString(R.string.fire_tv_how_to_find_ip_text3),
                getString(R.string.fire_tv_how_to_find_ip_text3_spannable)
            )
        }
        observe()
    }

    fun observe() {
        // The current height is saved before switching to MATCH_PARENT so that leaving full screen
        // can restore it; videoHeight is 0 until then.
        viewModel.isFullScreen.observe(this) {
            binding?.let { b ->
                if (it) {
                    val layoutParams = b.video.layoutParams
                    viewModel.setVideoHeight(layoutParams.height)
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    b.video.layoutParams = layoutParams

                    b.appBar.visibility = View.GONE
                    b.text.visibility = View.GONE
                    b.text1.visibility = View.GONE
                    b.text2.visibility = View.GONE
                    b.text3.visibility = View.GONE
                    b.text4.visibility = View.GONE
                    window.decorView.fitsSystemWindows = true
                } else {
                    val layoutParams = b.video.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Restores the height saved on entering full screen.
                    layoutParams.height = viewModel.videoHeightValue
                    b.video.layoutParams = layoutParams

                    b.appBar.visibility = View.VISIBLE
                    b.text.visibility = View.VISIBLE
                    b.text1.visibility = View.VISIBLE
                    b.text2.visibility = View.VISIBLE
                    b.text3.visibility = View.VISIBLE
                    b.text4.visibility = View.VISIBLE
                    window.decorView.fitsSystemWindows = false

                }
            }
        }
    }

    private fun toggleFullScreen() {
        if (viewModel.isFullScreenValue) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }

    /**
     * Only posts the flag, so isFullScreenValue and the layout change follow on a later
     * main-thread pass; nothing happens while binding is null.
     */
    private fun enterFullScreen() {
        binding?.let { b ->
            // 设置全屏状态
            viewModel.setFullScreen(true)

            // 设置横屏方向
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

    /**
     * UNSPECIFIED hands orientation back to the system after the forced landscape.
     */
    private fun exitFullScreen() {
        binding?.let { b ->
            // 设置非全屏状态
            viewModel.setFullScreen(false)

            // 恢复自动旋转
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super, so the player must not be touched after this.
        player.release()
    }

    override fun onPause() {
        super.onPause()
        player.pause()
    }

    override fun onResume() {
        super.onResume()
        // Preparing here rather than in onCreate means playback starts only once the page is
        // visible.
        player.prepare()
        player.play()
    }

    /**
     * Only the first occurrence of keyWord is styled. Example: text "Open Settings now" with
     * keyWord "Settings" gives start 5 and end 13. A keyWord that is not found leaves plain text.
     */
    private fun setText(
        textView: TextView,
        text: String,
        keyWord: String,
    ) {
        // 设置样式：加粗、白色、下划线、16dp 字号
        val spannable = SpannableString(text)
        val start = text.indexOf(keyWord)
        if (start != -1) {
            val end = start + keyWord.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(Color.WHITE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                AbsoluteSizeSpan(16, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
        } else {
            textView.text = text
        }
    }

    companion object {
        /**
         * view is unused; back goes through the dispatcher, so the full-screen check in the back
         * callback applies to the toolbar button too.
         */
        @JvmStatic
        fun onBackButtonClick(activity: HowToFindIpActivity, view: View?) =
            ClickDebouncer.setOnClickListenerDebounced { activity.onBackPressedDispatcher.onBackPressed() }

        /**
         * Routes to toggleFullScreen, the same method the back callback uses to leave full screen.
         */
        @JvmStatic
        fun onFullScreenButtonClick(activity: HowToFindIpActivity, view: View?) =
            ClickDebouncer.setOnClickListenerDebounced { activity.toggleFullScreen() }

        /**
         * State changes are routed back through HowToFindIpSupplier with this activity, so the
         * listener keeps a reference to the activity until the player is released.
         */
        @JvmStatic
        fun createPlayer(activity: HowToFindIpActivity): ExoPlayer = ExoPlayer.Builder(activity).build().also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> HowToFindIpSupplier(activity, 1).invoke()
                        Player.STATE_ENDED -> HowToFindIpSupplier(activity, 2).invoke()
                    }
                }
            })
        }

        /** Ready: starts playing unless the page is paused. */
        @JvmStatic
        fun onVideoPrepared(activity: HowToFindIpActivity) {
            // The lifecycle check keeps a READY event that arrives while the page is paused from
            // starting playback behind it.
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) activity.player.play()
        }

        /** Ended (the loop was switched off): plays again from the start. */
        @JvmStatic
        fun onVideoCompleted(activity: HowToFindIpActivity) {
            activity.player.seekTo(0)
        }
    }
}
