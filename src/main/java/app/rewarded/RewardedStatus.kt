package app.rewarded

/** What the rewarded dialog shows: loading, watch, retry, or only close. */
sealed interface RewardedStatus {
    object Requesting : RewardedStatus
    object Loading : RewardedStatus
    object Loaded : RewardedStatus
    object LoadFailed : RewardedStatus
    object Unavailable : RewardedStatus
}
