package best.ldyt.lib_fire_ecp_fling.api

/** Reply body of the TV's remote API: "OK" for a shown PIN, the token for a verified one. */
data class BaseResponse(val description: String? = null)
