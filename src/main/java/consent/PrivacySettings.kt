/*
 * Each object writes one boolean to the same private privacy_settings file under its own key. The
 * write uses apply, and nothing here reads the value back.
 */
package consent

import android.content.Context

/** Whether the user lets the app collect data for personalised ads. */
object PrivacySettings {
    fun updateCollectConsent(context: Context, allowed: Boolean) {
        context.getSharedPreferences("privacy_settings", Context.MODE_PRIVATE).edit().putBoolean("collect_consent", allowed).apply()
    }
}

/** Whether the app should still ask for ad-data consent (not once a purchase is active). */
object ConsentDialogs {
    fun setRequestAdCollectShow(context: Context, show: Boolean) {
        context.getSharedPreferences("privacy_settings", Context.MODE_PRIVATE).edit().putBoolean("request_ad_collect_show", show).apply()
    }
}
