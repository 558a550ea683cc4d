/*
 * Shows the interstitial gated by the app_inters_enable key, then starts the rating request from
 * its callback, and runs the caller's runnable from the rating listener.
 */
package app.ads

import androidx.fragment.app.FragmentActivity
import app.rating.RatingSurveyDialog
import com.helper.ads.library.core.utils.showInterstitialWithCallback

object AdFlows {
fun showInterstitialThen(activity: FragmentActivity, tag: String, runnable: Runnable?) {
    activity.showInterstitialWithCallback(
        key = "app_inters_enable",
        tag = "INTERSTITIAL_$tag",
    ) {
        // The runnable is handed on rather than run here, so it waits for the rating flow.
        showRateFlow(activity, runnable)
    }
}

fun showRateFlow(activity: FragmentActivity, runnable: Runnable?) {
    RatingSurveyDialog.requestRate(
        activity = activity,
        null,
        frequencyKey = "rate_frequency",
        scenarioFreqKey = "rate_frequency_start_point",
        rateListener = {
            runnable?.run()
        },
    )
}
}
