/*
 * A purchasable product with an id, a description, and optional illustrate and days values.
 */
package app.dlna

data class Sku(
    val description: String,
    val sku: String,
    val illustrate: String ?= null,
    val is_inapp: Boolean,
    val days: Int ?= null,
)
