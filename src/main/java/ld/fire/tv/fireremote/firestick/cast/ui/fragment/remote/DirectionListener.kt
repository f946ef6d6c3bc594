/*
 * Connects the five EdgeClickListener callbacks to RemoteFragment actions: left, top, bottom,
 * right and center use the Left, Up, Down, Right and OK view ids. Each handler calls feedback
 * directly and passes the action call to ClickDebouncer. Every action here gets true as its second
 * argument, whereas RoundMenuClickListener passes false for the same ids.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.fragment.remote

import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import ld.fire.tv.fireremote.firestick.cast.utils.EdgeClickListener

/**
 * Feedback runs on every call, outside the block handed to ClickDebouncer. Only the remote action
 * goes through it.
 */
class DirectionListener(private val fragment: RemoteFragment) : EdgeClickListener {
    override fun left() {
        fragment.feedback()
        ClickDebouncer.setOnClickListenerDebounced {
            fragment.action(R.id.fragmentRemoteLeft, true)
        }
    }
    /**
     * top and bottom use the Up and Down ids, matching the Edge.TOP and Edge.BOTTOM cases in
     * RoundMenuClickListener.
     */
    override fun top() {
        fragment.feedback()
        ClickDebouncer.setOnClickListenerDebounced {
            fragment.action(R.id.fragmentRemoteUp, true)
        }
    }
    override fun bottom() {
        fragment.feedback()
        ClickDebouncer.setOnClickListenerDebounced {
            fragment.action(R.id.fragmentRemoteDown, true)
        }
    }
    override fun right() {
        fragment.feedback()
        ClickDebouncer.setOnClickListenerDebounced {
            fragment.action(R.id.fragmentRemoteRight, true)
        }
    }
    override fun clickCenter() {
        fragment.feedback()
        ClickDebouncer.setOnClickListenerDebounced {
            fragment.action(R.id.fragmentRemoteOK, true)
        }
    }
}
