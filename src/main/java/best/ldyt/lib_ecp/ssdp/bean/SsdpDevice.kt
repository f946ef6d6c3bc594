package best.ldyt.lib_ecp.ssdp.bean

/** A TV found over SSDP. */
data class SsdpDevice(val ip: String, val name: String, val uuid: String)
