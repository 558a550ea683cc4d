/*
 * Builds a rewarded ad from the ad manager registered for a key and wires its dismissal to the
 * optional onFinished; returns null when no manager is registered.
 */
package app.rewarded

import ads.api.RewardedAd
import ads.display.AdManager
import android.app.Activity
import com.helper.ads.library.core.utils.AdObserverHolder

class RewardedAdPresenter(
    private val activity: Activity, private val onFinished: Runnable?
) {
    fun showAd(type: String?): RewardedAd? {
        val adManager = AdObserverHolder.getAdManagerForKey(type) ?: return null
        return adManager.createRewardedAd(activity,type,null, actionDismiss = {
            runCallback()
        })
    }

    private fun runCallback() {
        onFinished?.run()
    }
}
