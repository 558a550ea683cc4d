/*
 * The ad formats, used to tag each unit's logs and analytics events.
 */
package ads.display

enum class AdType {
    INTERSTITIAL,
    REWARDED,
    NATIVE,
    BANNER,
    APP_OPEN,
}
