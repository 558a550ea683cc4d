package app.ads

import androidx.fragment.app.FragmentActivity
import app.rating.RatingSurveyDialog
import com.helper.ads.library.core.utils.AdsUtils

/**
 * The rate flow, and then the runnable, run as the completion of the interstitial step.
 */
fun FragmentActivity.showInterstitialThen(tag: String, runnable: Runnable?) {
    AdsUtils.runIfEnabled(
        activity = this,
        enableKey = "app_inters_enable",
        placementKey = "INTERSTITIAL_$tag",
    ) {
        showRateFlow(runnable)
    }
}

fun FragmentActivity.showRateFlow(runnable: Runnable?) {
    RatingSurveyDialog.show(
        activity = this,
        null,
        frequencyKey = "rate_frequency",
        startPointKey = "rate_frequency_start_point",
        onResolved = {
            runnable?.run()
        },
    )
}
