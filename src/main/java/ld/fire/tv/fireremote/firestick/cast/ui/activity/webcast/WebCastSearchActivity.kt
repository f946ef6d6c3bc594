/*
 * Shows a web-cast search screen: a text field and a list of past searches fed by the shared view
 * model's LiveData. Pressing Enter saves the query to that history, opens the web view and closes
 * this screen. onCreate inflates the binding and sets the content view with listeners. It then
 * applies system-bar insets, wires the list and starts observing. onResume raises the keyboard
 * each time the screen returns.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastSearchBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import app.fire.tv.fireremote.firestick.cast.ui.adapter.WebCastSearchHistoryAdapter
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class WebCastSearchActivity : BaseActivity() {
    /**
     * Set first thing in onCreate. Every use goes through ?., so a call made while it is null does
     * nothing.
     */
    private var binding: ActivityWebCastSearchBinding? = null
    /**
     * Taken from AppAccessor on first access, so the history shown is whatever that shared view
     * model holds.
     */
    val fireTVViewModel: FireTVViewModel by lazy {
        AppAccessor.androidViewModel
    }
    private val adapter: WebCastSearchHistoryAdapter by lazy {
        WebCastSearchHistoryAdapter().apply {
            setListener(WebCastSearchHistoryListener(this@WebCastSearchActivity))
        }
    }

    private fun initRecycler() {
        binding?.let {
            it.historyRecycler.layoutManager = LinearLayoutManager(this)
            it.historyRecycler.adapter = adapter
        }
    }

    private fun listener() {
        binding?.let {
            // The content view is set here, so onCreate must call listener() before
            // findViewById(R.id.main), or that lookup would find nothing.
            setContentView(it.root)
            it.titleEdit.setOnEditorActionListener(
                WebCastSearchEditorListener(it, this)
            )
            // Enter is consumed on both key-down and key-up, which blocks the field's default
            // Enter handling. Only a key-down with non-empty text acts, so typing "news" and
            // pressing Enter saves and launches once, not twice.
            it.titleEdit.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    val search = it.titleEdit.text.toString()
                    if (event?.action == KeyEvent.ACTION_DOWN && search.isNotEmpty()) {
                        fireTVViewModel.upOrInsertSearchHistory(search)
                        launchWeb(search)
                        finish()
                    }
                    true
                } else false
            }
            it.back.setOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun observe() {
        fireTVViewModel.searchHistory.observe(this) {
            adapter.update(it)
            if (it.isEmpty()) {
                binding?.history?.visibility = View.GONE
                binding?.historyRecycler?.visibility = View.GONE
            } else {
                binding?.history?.visibility = View.VISIBLE
                binding?.historyRecycler?.visibility = View.VISIBLE
            }
        }
    }

    fun launchWeb(search: String) {
        // Reports content entry before starting the web screen with the query.
        AdImpressionReporter.fireAnEnterContent()
        WebCastWebLauncher.launch(this, search)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding = ActivityWebCastSearchBinding.inflate(layoutInflater)
        listener()
        // Pads the root by the system-bar insets, since enableEdgeToEdge lets content draw under
        // those bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
        initRecycler()
        observe()
    }

    override fun onResume() {
        super.onResume()
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        binding?.let {
            // Focus and keyboard are requested 200 ms after posting rather than at once. This
            // repeats on every resume, so coming back to the screen reopens the keyboard.
            it.titleEdit.postDelayed(
                {
                    it.titleEdit.requestFocus()
                    ExternalLauncher.showKeyboard(it.titleEdit)
                },
                200L
            )
        }
    }
}
