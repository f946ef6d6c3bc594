/*
 * Pairs a URL with arbitrary metadata.
 */
package best.ldyt.lib_fire_ecp_fling.core

data class FlingRequest(val url: String, val metadata: Any)
