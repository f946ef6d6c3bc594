package best.ldyt.lib_fire_ecp_fling.core

/** Reply of `GET /v1/FireTV`. */
data class VolumeSupport(val isVolumeControlsSupported: Boolean = false)
