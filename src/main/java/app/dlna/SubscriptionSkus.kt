/*
 * Bundles up to three optional Sku values, compared by value.
 */
package app.dlna

data class SubscriptionSkus(
    val sku1: Sku?,
    val sku2: Sku?,
    val sku3: Sku?
)
