package app.rewarded

import ads.base.RewardedAd
import ads.display.AdManager
import android.app.Activity
import com.helper.ads.library.core.utils.AdManagerRegistry

/**
 * Looks up an ad manager by type and builds a rewarded ad; onFinished runs when that ad reports a
 * cancel.
 */
class RewardedAdPresenter(
    private val activity: Activity, private val onFinished: Runnable?
) {
    /**
     * Returns null when no manager is registered for type, and callers must handle that.
     */
    fun showAd(type: String?): RewardedAd? {
        val adManager = AdManagerRegistry.find(type) ?: return null
        return adManager.createRewardedAd(activity,type,null, isCancelled = {
            runCallback()
        })
    }

    private fun runCallback() {
        onFinished?.run()
    }
}
