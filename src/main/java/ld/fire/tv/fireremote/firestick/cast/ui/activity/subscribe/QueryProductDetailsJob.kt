/*
 * Looks up the yearly, monthly and lifetime products one after another, storing each result in the
 * view model.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.subscribe

@Throws(Exception::class)
suspend fun queryProductDetailsJob(activity: SubscribeActivity) {
    activity.viewModel.setAnnualProduct(
        activity.queryProductDetails("fire_remote_yearly_sub_15.99")
    )

    activity.viewModel.setMonthlyProduct(
        activity.queryProductDetails("fire_remote_premium_monthly")
    )

    // Only the lifetime lookup passes true as the second argument.
    activity.viewModel.setLifeTimeProduct(
        activity.queryProductDetails("fire_tv_remote_lifetime_premium_19.99", true)
    )
}
