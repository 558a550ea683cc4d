/*
 * Logs a "menu_click" analytics event from "remote_key" that records the tag together with the
 * premium, enabled and ad-unit-validity flags.
 */
package ads.remote;

import kotlin.TuplesKt;

import android.os.Bundle;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.Firebase;

import androidx.core.os.BundleKt;

public final class RemoteKeyLogger  {


    public final String tag;

    public RemoteKeyLogger(String tag) {
        this.tag = tag;
    }

    public final void logRemoteKeyEvent(boolean isPremium, boolean isAdUnitValid, Boolean ipScoreValid, boolean isEnabled) {
        Bundle params = BundleKt.bundleOf(TuplesKt.to("from", "remote_key"), TuplesKt.to("tag", tag), TuplesKt.to("is_ad_unit_valid", (Object) isAdUnitValid), TuplesKt.to("is_premium", (Object) isPremium), TuplesKt.to("is_enable", (Object) isEnabled));
        // The IP score flag is optional: null leaves out the ip_score_valid key instead of logging
        // false, so the event then has five entries.
        if (ipScoreValid != null) {
            params.putBoolean("ip_score_valid", ipScoreValid);
        }
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("menu_click", params);
    }
}
