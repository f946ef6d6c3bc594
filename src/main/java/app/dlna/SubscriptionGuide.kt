/*
 * Bundles SubscriptionSkus with GuideSkus into one value.
 */
package app.dlna

class SubscriptionGuide(val subscription: SubscriptionSkus, val guide: GuideSkus)
