/*
 * Backs a RecyclerView list of discovered TV devices on a connect screen. addDevices rebuilds the
 * list from a scan result, dropping repeats and ordering the rest. connectDevice marks one entry
 * as loading, and notifyConnectDeviceChange records the connected entry and clears the loading
 * mark; each of these then redraws the whole list. onBindViewHolder hands each row to the holder,
 * which picks the icon and state from the shared loading and connected fields. It also attaches a
 * debounced click that reports the row position to the listener set through setListener.
 */
package app.fire.tv.fireremote.firestick.cast.ui.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import best.ldyt.lib_fire_ecp_fling.api.FireEcpDevice
import ld.fire.tv.fireremote.firestick.cast.R
import ld.fire.tv.fireremote.firestick.cast.databinding.ItemConnectDeviceBinding
import app.fire.tv.fireremote.firestick.cast.ui.activity.connect.DeviceClickListener
import ld.fire.tv.fireremote.firestick.cast.utils.ClickDebouncer
import app.dlna.ConnectedDevice
import app.dlna.RemoteDevice2
import app.dlna.TvDevice

class ConnectDeviceAdapter : RecyclerView.Adapter<ConnectDeviceAdapter.ConnectDeviceHolder>() {
    /**
     * Rows in display order; addDevices rebuilds it in full and getDevices hands it out as is.
     */
    private val list = arrayListOf<device.Device2>()
    /**
     * Device whose connection is in progress. Rows are matched to it by deviceIp, and only Fire
     * ECP rows show the spinner for it.
     */
    private var loadingDevice: device.Device2? = null
    /**
     * Currently connected device. Its host decides which entry addDevices puts at the top, and its
     * deviceIp decides which row shows as selected.
     */
    private var connectDevice: device.Device2? = null
    /**
     * A row whose host equals this value shows the recent badge.
     */
    var lastConnectDevice: String = ""
    private var listener: OnPositionClickListener? = null

    // The connected device goes first, then Fire TV devices, then the other TVs.
    @SuppressLint("NotifyDataSetChanged")
    fun addDevices(value: List<device.Device2>) {
        // Uuids already handled; a later entry with a seen uuid is skipped whatever its type.
        val tempKeys = mutableSetOf<String>()
        // Hosts already placed in the Fire or other groups; a later entry on the same host is
        // skipped, so of two FireEcpDevice entries on one host only the first is shown.
        val tempKeysHosts = mutableSetOf<String>()
        val tempList = ArrayList(value)
        list.clear()
        val tempListFire = arrayListOf<device.Device2>()
        val tempListOther = arrayListOf<device.Device2>()
        // Inputs are taken in order, so the first occurrence wins. For example, given A (uuid u1),
        // B (uuid u1) and C (new uuid, same host as A), B is always dropped, and C is dropped
        // whenever A went into the Fire or other group.
        tempList.map {
            if (!tempKeys.contains(it.uuid) && !tempKeysHosts.contains(it.host)) {
                // The connected entry is matched by host rather than uuid, and inserting it at
                // index 0 keeps it ahead of the groups appended below.
                if (connectDevice != null && connectDevice!!.host == it.host) {
                    list.add(0, it)
                } else {
                    when (it) {
                        is FireEcpDevice -> {
                            tempListFire.add(it)
                            tempKeysHosts.add(it.host)
                        }

                        is TvDevice -> {
                            // Only Roku and LG TvDevice entries are kept. Any other TvDevice, like
                            // unmatched types in the else branch, is dropped, but its uuid is
                            // still marked as seen.
                            if (it.isRoku) {
                                tempListOther.add(it)
                                tempKeysHosts.add(it.host)
                            } else if (it.isLGTV) {
                                tempListOther.add(it)
                                tempKeysHosts.add(it.host)
                            }
                        }

                        is RemoteDevice2 -> {
                            tempListOther.add(it)
                            tempKeysHosts.add(it.host)
                        }

                        is ConnectedDevice -> {
                            tempListOther.add(it)
                            tempKeysHosts.add(it.host)
                        }

                        else -> {}
                    }
                }
                tempKeys.add(it.uuid)
            }
        }
        // Each group keeps the input order of its entries.
        list.addAll(tempListFire)
        list.addAll(tempListOther)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun connectDevice(connectDevice: device.Device2?) {
        // Only marks the device as loading; the connected device stays unchanged until
        // notifyConnectDeviceChange.
        this.loadingDevice = connectDevice
        notifyDataSetChanged()
    }

    fun getDevice(position: Int): device.Device2? {
        // Out-of-range positions, including RecyclerView.NO_POSITION (-1), return null instead of
        // throwing.
        if (position < 0 || position >= itemCount) {
            return null
        }
        return list[position]
    }

    fun getDevices(): List<device.Device2> {
        // Returns the backing list itself, so a later addDevices changes what callers hold.
        return list
    }

    private fun notifyStateChange(oldLoadingPosition: Int, loadingPosition: Int) {
        // 安全通知，防止IndexOutOfBounds
        if (oldLoadingPosition >= 0 && oldLoadingPosition < itemCount) {
            notifyItemChanged(oldLoadingPosition)
        }
        if (loadingPosition >= 0 && loadingPosition < itemCount) {
            notifyItemChanged(loadingPosition)
        }
    }

    override fun getItemCount(): Int = list.size

    fun isSelect(position: Int): Boolean {
        // Compares by deviceIp only, without the FireEcpDevice check that bindView applies to the
        // selected state.
        return list[position].deviceIp == connectDevice?.deviceIp
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyConnectDeviceChange(dev: device.Device2?) {
        // Setting the connected device clears the loading mark in the same redraw; the row order
        // does not change until the next addDevices call.
        this.connectDevice = dev
        loadingDevice = null
        notifyDataSetChanged()
    }

    inner class ConnectDeviceHolder(val binding: ItemConnectDeviceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(device: device.Device2, isLoading: Boolean) {
            // The selected state needs both a deviceIp match and a Fire ECP device, so other
            // device types never show as selected.
            val isThis = (device.deviceIp == connectDevice?.deviceIp) && device is FireEcpDevice
            val recentConnected = device.host == lastConnectDevice
            // The icon is chosen by runtime type; for a TvDevice, LG is checked before Roku.
            val resImgRes = when (device) {
                is FireEcpDevice -> {
                    binding.itemAda.visibility = View.GONE
                    R.mipmap.connect_fire_tv
                }

                is TvDevice -> {
                    binding.itemAda.visibility = View.GONE
                    if (device.isLGTV) {
                        R.mipmap.connect_lg_tv
                    } else if (device.isRoku) {
                        R.mipmap.connect_roku_tv
                    } else {
                        R.mipmap.fire_tv_connect_device
                    }
                }

                is RemoteDevice2 -> R.mipmap.connect_samsung_tv
                is ConnectedDevice -> R.mipmap.connect_android_tv
                else -> {
                    binding.itemAda.visibility = View.GONE
                    R.mipmap.fire_tv_connect_device
                }
            }
            binding.recentConnected.visibility = if (recentConnected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.itemConnectDeviceImg.setImageResource(resImgRes)
            binding.itemConnectDeviceName.text = device.name
            binding.itemConnectDeviceName.isSelected = true
            // Selected wins over loading: if both hold, the spinner is hidden and its animation
            // cancelled.
            if (isThis) {
                binding.itemConnectDeviceImgSelectStart.visibility = View.VISIBLE
                binding.itemConnectDeviceImgSelect.visibility = View.VISIBLE
                binding.itemConnectDeviceImgLoading.visibility = View.GONE
                binding.itemConnectDeviceBackSelect.visibility = View.VISIBLE
                if (animator.isRunning) {
                    animator.cancel()
                }
            } else if (isLoading) {
                binding.itemConnectDeviceBackSelect.visibility = View.GONE
                binding.itemConnectDeviceImgSelectStart.visibility = View.GONE
                binding.itemConnectDeviceImgSelect.visibility = View.INVISIBLE
                binding.itemConnectDeviceImgLoading.visibility = View.VISIBLE
                // Started only when not already running, so rebinding a loading row does not
                // restart the rotation.
                if (!animator.isRunning) {
                    animator.start()
                }
            } else {
                binding.itemConnectDeviceBackSelect.visibility = View.GONE
                binding.itemConnectDeviceImgSelectStart.visibility = View.GONE
                binding.itemConnectDeviceImgSelect.visibility = View.INVISIBLE
                binding.itemConnectDeviceImgLoading.visibility = View.GONE
                if (animator.isRunning) {
                    animator.cancel()
                }
            }

        }

        /**
         * Created on first use per holder and tied to that holder's spinner view. It turns 360
         * degrees every 2000 ms and repeats until bindView cancels it.
         */
        private val animator: ObjectAnimator by lazy {
            ObjectAnimator.ofFloat(binding.itemConnectDeviceImgLoading, "rotation", 0f, 360f)
                .apply {
                    duration = 2000
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
        }
    }

    fun setListener(listener: OnPositionClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ConnectDeviceHolder, position: Int) {
        val device = list[position]
        // The loading flag is true only for a FireEcpDevice whose deviceIp equals that of
        // loadingDevice.
        holder.bindView(device, device.deviceIp == loadingDevice?.deviceIp && device is FireEcpDevice)
        // The position is captured at bind time. Every list change in this adapter triggers a
        // notify call, so rows are rebound and the captured value is renewed.
        holder.binding.root.handleItemClick(this, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectDeviceHolder {
        val binding = ItemConnectDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConnectDeviceHolder(binding)
    }

    companion object {
        private fun View.handleItemClick(adapter: ConnectDeviceAdapter, position: Int) {
            setOnClickListener {
                ClickDebouncer.setOnClickListenerDebounced {
                    // The listener set through setListener must also be a DeviceClickListener, or
                    // this cast throws when a row is clicked; with no listener set, clicks do
                    // nothing.
                    adapter.listener?.let { (it as DeviceClickListener).onClick(position) }
                }
            }
        }
    }
}
