/*
 * Runs a search when the title field submits: non-empty text is saved to search history and loaded
 * in the web view, then the field loses focus and the keyboard closes.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.webcast

import android.net.Uri
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityWebCastWebBinding
import ld.fire.tv.fireremote.firestick.cast.utils.ExternalLauncher

class SearchEditorActionListener(private val binding: ActivityWebCastWebBinding, private val activity: WebCastWebActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val searchText = binding.title.text.toString()
        // Any Enter key event counts, whether down or up; returning false leaves other actions and
        // an empty field to default handling.
        if (!(actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) || searchText.isEmpty()) return false
        activity.fireTVViewModel.upOrInsertSearchHistory(searchText)
        val url = "https://www.google.com/search?q=${Uri.encode(searchText)}"
        binding.webView.loadUrl(if (searchText.startsWith("http://") || searchText.startsWith("https://")) searchText else url)
        binding.title.clearFocus()
        binding.title.isFocusable = false
        binding.title.isFocusableInTouchMode = false
        ExternalLauncher.closeKeyboard(binding.title)
        return true
    }
}
