/*
 * Holds the default value for each configuration key, built once on first access of the object. It
 * covers ad SDK identifiers, on/off switches per ad format, rating-flow numbers, onboarding mode,
 * subscription settings and notification text.
 */
package app.ads

import config.ConfigFactory

object DefaultConfig {
    val defaults: HashMap<String, Any> = ConfigFactory.create {
        // AdMost
        put("admost_app_id", "YOUR_ADMOST_APP_ID")

        // AppLovin
        put("app_lovin_sdk_key",
            "YOUR_APPLOVIN_SDK_KEY")
        put("applovin_app_open_id", "YOUR_APPLOVIN_APP_OPEN_ID")
        put("applovin_interstitial_id", "YOUR_APPLOVIN_INTERSTITIAL_ID")
        put("applovin_rewarded_id", "YOUR_APPLOVIN_REWARDED_ID")
        put("applovin_native_banner_large_id", "YOUR_APPLOVIN_NATIVE_BANNER_LARGE_ID")
        put("applovin_native_large_id", "YOUR_APPLOVIN_NATIVE_LARGE_ID")

        // Ads Configs
        put("module_inters_enable", true)
        // AdFlows.showInterstitialThen passes this key when it shows its interstitial.
        put("app_inters_enable", true)
        put("app_rewarded_enable", true)
        put("module_banner_enable", true)
        put("app_banner_enable", true)
        put("module_rewarded_enable", true)
        put("module_native_enable", true)
        put("app_native_enable", true)
        put("app_native_large_enable", true)

        // Rate Flow
        put("rate_frequency", 11)
        // showRateFlow passes both rate keys to RatingSurveyDialog.requestRate, as frequencyKey
        // and scenarioFreqKey.
        put("rate_frequency_start_point", 5)

        // Onboarding
        put("on_boarding_launch_mode", "always")

        // Adapty
        put("subscribe_enable", true)
        // Together with subscribe_enable, this groups the subscription settings under the Adapty
        // heading, next to the paywall placement id.
        put("subscribe_api_key", "YOUR_SUBSCRIBE_API_KEY")
        put("show_paywall_after_tutor_inters", false)
        put("adapty_paywall_id", "placement")

        // Notification
        put("notification_text", "🚀 Type smarter, faster, and more efficiently now! 🚀")
        put("notification_title", "✨ Upgrade Your Typing! ✨")
    }
}
