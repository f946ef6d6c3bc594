/*
 * Pairs a price string with its per-day price string.
 */
package app.dlna

data class SkuPrice(val price: String, val dayPrice: String)
