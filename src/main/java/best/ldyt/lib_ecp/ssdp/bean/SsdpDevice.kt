package best.ldyt.lib_ecp.ssdp.bean

import device.Device2

/** A TV found over SSDP; reported and listed with the other devices. */
class SsdpDevice(val ip: String, name: String, uuid: String) : Device2(ip, "http://$ip", name, uuid)
