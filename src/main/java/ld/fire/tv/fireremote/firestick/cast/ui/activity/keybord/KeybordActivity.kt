/*
 * Mirrors what the user types in an edit field onto a connected TV as keystrokes. A text watcher
 * turns each edit into enterChar and delChar calls. These append EnterCharAction and
 * RemoveCharAction objects to runnableList and signal a conflated channel. runQueue then takes
 * them off the front one at a time and awaits each, so keys reach the TV in the order they were
 * typed. Actions read device, which observe keeps in step with the view model, and when a request
 * fails they clear the queue and call showConnectErr or showEnterErr.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.keybord

import ld.fire.tv.fireremote.firestick.cast.AppAccessor

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import device.Device2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ld.fire.tv.fireremote.firestick.cast.FireTVApplication
import ld.fire.tv.fireremote.firestick.cast.FireTVViewModel
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityKeybordBinding
import ld.fire.tv.fireremote.firestick.cast.ui.activity.base.BaseActivity
import ld.fire.tv.fireremote.firestick.cast.ui.dialog.FireTVCommonDialog
import ld.fire.tv.fireremote.firestick.cast.utils.AppLogger
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import java.util.concurrent.CopyOnWriteArrayList

class KeybordActivity : BaseActivity() {
    private var _binding: ActivityKeybordBinding? = null
    /**
     * Valid only from the inflate in onCreate until onDestroy sets _binding to null; reading it
     * outside that span throws.
     */
    private val binding get() = _binding!!

    private var connectErrDialog: FireTVCommonDialog? = null

    /**
     * Actions send only when this is a FireEcpDevice, so while it is null, queued keys are dropped
     * without an error.
     */
    var device: Device2? = null

    private val fireTVViewModel: FireTVViewModel by lazy { AppAccessor.androidViewModel }

    // Pending key actions, sent to the device one by one
    val runnableList = CopyOnWriteArrayList<KeybordAction>()

    // Wakes the drain loop when an action is queued.
    private val queued = Channel<Unit>(Channel.CONFLATED)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        _binding = ActivityKeybordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }


        listener()
        observe()
    }


    override fun afterLaunchConnect() {

    }


    private fun observe() {
        fireTVViewModel.device.observe(this) {
            device = it
        }
    }

    fun showConnectErr() {
        // A second failure while the connection-error dialog is showing does nothing.
        if (null != connectErrDialog && connectErrDialog!!.isShowing == true) return
        device?.let {
            AdImpressionReporter.fireDisconnect(it.name, "abnormal")
        }
        // Drops the current device in the view model, then opens the connect screen through
        // launcherConnectDevice.
        fireTVViewModel.setDevice(null)
        launcherConnectDevice.launch(Unit)
    }

    suspend fun showEnterErr() {
        // Moves to the main thread for the failure notice, because actions call this from the
        // queue's coroutine, whatever dispatcher that runs on.
        withContext(Dispatchers.Main) {
            ShowInputFailLambda(this@KeybordActivity).run()
        }
    }

    fun delChar(delCharSize: Int) {
        AppLogger.i("delChar-----$delCharSize")
        // Zero or a negative count still sends one backspace: delChar(0) queues a RemoveCharAction
        // of 1, while delChar(3) queues a single action of 3.
        val i: Int = if (delCharSize <= 0) 1 else delCharSize
        val removeCharAction = RemoveCharAction(i, this)
        runnableList.add(removeCharAction)
        // A conflated channel keeps at most one pending signal, so this never suspends, and
        // several calls made before the loop wakes merge into one; the loop rechecks the list, so
        // no action is missed.
        queued.trySend(Unit)
    }

    fun enterChar(newString: String) {
        AppLogger.i("enterChar-----$newString")
        // One EnterCharAction is queued per character, so "Xb" queues two actions, sent as X then
        // b, with a single wake-up after both are in the list.
        newString.toCharArray().forEach {
            val enterCharAction = EnterCharAction(this, it)
            runnableList.add(enterCharAction)
        }
        queued.trySend(Unit)
    }

    private fun listener() {
        binding.keybordActivityAppBarBack.setOnClickListener(::onBackClick)


        binding.keybordActivityEdit.addTextChangedListener(KeybordTextWatcher(this))
        // Enter closes the screen and consumes the key. Delete on an empty field queues one
        // backspace (other deletions reach the TV through the text watcher); the field still
        // handles the key. Only the key-down counts, so a press acts once.
        binding.keybordActivityEdit.setOnKeyListener { v, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                onBackPressedDispatcher.onBackPressed()
                return@setOnKeyListener true
            } else if (keyCode == KeyEvent.KEYCODE_DEL && binding.keybordActivityEdit.text.isNullOrEmpty()) {
                delChar(1)
            }

            return@setOnKeyListener false
        }
        // Focus goes to the field when the screen opens, so typed keys land in it.
        binding.keybordActivityEdit.requestFocus()
        // Runs for the activity's lifetime; lifecycleScope cancels it on destroy.
        lifecycleScope.launch {
            KeybordIoLambda(this@KeybordActivity).run()
        }
    }

    /** Runs the queued actions in order, waiting while the queue is empty, until the screen is destroyed. */
    internal suspend fun runQueue() {
        while (true) {
            // Waits only when the list is empty. A leftover signal can wake the loop with nothing
            // queued, for instance when the action it announced already ran; the size check below
            // then skips, and the loop waits again.
            if (runnableList.isEmpty()) queued.receive()
            try {
                if (runnableList.size > 0) {
                    // Actions are taken from the front so they run in the order queued;
                    // CopyOnWriteArrayList lets the UI thread add while this loop removes.
                    val action = runnableList.removeAt(0)
                    action.run()
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the loop stops when its coroutine is cancelled,
                // instead of the generic catch treating it as an action failure and looping on.
                throw e
            } catch (e: Exception) {
                // 打印异常栈
                e.printStackTrace()
            }
        }
    }

    private fun onBackClick(v: View) {
        ClickDebouncer.setOnClickListenerDebounced { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onDestroy() {
        // Cleared so the view tree is not held after destroy; any binding read from here on
        // throws.
        _binding = null
        super.onDestroy()
    }
}
