/*
 * Holds an interstitial's tag, frequency values and ad state, and logs them to Firebase Analytics
 * as a "menu_click" event marked as coming from "interstitial".
 */
package ads.remote;

import kotlin.TuplesKt;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.Firebase;

import androidx.core.os.BundleKt;

public final class InterstitialEventLogger  {


    public final String tag;
    public final long frequency;
    public final long frequencyCounter;
    public final String adState;

    public InterstitialEventLogger(String tag, long frequency, long frequencyCounter, String adState) {
        this.tag = tag;
        this.frequency = frequency;
        this.frequencyCounter = frequencyCounter;
        this.adState = adState;
    }

    /**
     * Besides the stored fields, the event carries fixed flags: is_premium false, is_enable true
     * and is_ad_unit_valid true, none of which depend on any field.
     */
    public final void logInterstitialShown() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
            .logEvent("menu_click", BundleKt.bundleOf(TuplesKt.to("from", "interstitial"), TuplesKt.to("tag", tag), TuplesKt.to("frequency", frequency), TuplesKt.to("frequency_counter", frequencyCounter), TuplesKt.to("ad_state", adState), TuplesKt.to("is_premium", Boolean.FALSE), TuplesKt.to("is_enable", Boolean.TRUE), TuplesKt.to("is_ad_unit_valid", Boolean.TRUE)));
    }
}
