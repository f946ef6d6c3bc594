/*
 * Drives the full-screen native ad page of the onboarding. showAd reveals the ad frame, and
 * dismissal hides it and asks the view model for the next page. Clicks and impressions go to
 * AdImpressionReporter. When there is no ad, it moves on at once, so the onboarding never waits on
 * a missing ad.
 */
package ld.fire.tv.fireremote.firestick.cast.ui.activity.introductory

import android.view.View
import fire.tv.fireremote.firestick.cast.ad.AdListener2
import ld.fire.tv.fireremote.firestick.cast.databinding.ActivityIntroductoryBinding
import ld.fire.tv.fireremote.firestick.cast.utils.AdImpressionReporter

/**
 * The onboarding's full-screen native ad page: shows the ad frame, and moves on to the next page
 * when the ad is dismissed or when there is none to show.
 */
class FullNativeAdCallback(
    private val binding: ActivityIntroductoryBinding,
    private val activity: IntroductoryActivity
) : AdListener2 {
    override fun showAd() {
        binding.fullscreenAd.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        binding.fullscreenAd.visibility = View.GONE
        activity.viewModel.pageAdd()
    }

    override fun onAdClicked() = AdImpressionReporter.fireFullNativeGuidePageClick()

    override fun onAdImpression() = AdImpressionReporter.fireFullNativeGuidePageImp()

    override fun onAdSwipeGestureClicked() = Unit

    override fun noAdToShow() = activity.viewModel.pageAdd()
}
