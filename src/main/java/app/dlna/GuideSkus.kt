/*
 * Pairs two optional Sku values, either of which may be null.
 */
package app.dlna

data class GuideSkus(val sku1: Sku?, val sku2: Sku?)
