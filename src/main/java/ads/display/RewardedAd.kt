/*
 * Rewarded ad unit with a 15-second load timeout and no reload after dismissal; subclasses set
 * rewardEarned, and callers read or clear it.
 */
package ads.display

abstract class RewardedAd(adUnitId: String) : BaseAdUnit(adUnitId), ads.api.RewardedAd {
    final override val adType = AdType.REWARDED
    final override val timeoutSeconds: Long = 15

    var rewardEarned: Boolean = false
        protected set

    init {
        shouldReload = false
    }

    override fun clearReward() {
        rewardEarned = false
    }

    override fun isRewardEarned(): Boolean = rewardEarned
}
