/*
 * Media controller that, once anchored, adds an extra image button whose clicks invoke the
 * supplied full-screen callback.
 */
package ld.fire.tv.fireremote.firestick.cast.view

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.MediaController

class CustomMediaController(context: Context, private val onFullScreenToggle: () -> Unit) : MediaController(context) {
    private var fullScreenButton: ImageButton? = null

    /**
     * Each call appends a new button after the superclass attaches the controller to the anchor.
     */
    override fun setAnchorView(view: View?) {
        super.setAnchorView(view)

        // 添加全屏按钮
        fullScreenButton = ImageButton(context)
        fullScreenButton?.setOnClickListener { onFullScreenToggle() }

        this.addView(fullScreenButton)
    }
}
