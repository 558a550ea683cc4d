/*
 * Logs "menu_click" analytics events that carry a fixed tag and are marked as coming from
 * "callback_listener", in a regular variant and a premium variant.
 */
package ads.remote;

import kotlin.TuplesKt;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.Firebase;

import androidx.core.os.BundleKt;

public final class MenuClickLogger  {


    public final String tag;

    public MenuClickLogger(String tag) {
        this.tag = tag;
    }

    public final void logMenuClick() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
            .logEvent("menu_click", BundleKt.bundleOf(TuplesKt.to("from", "callback_listener"), TuplesKt.to("tag", tag), TuplesKt.to("is_premium", Boolean.FALSE), TuplesKt.to("is_enable", Boolean.FALSE)));
    }

    /**
     * Unlike logMenuClick, this variant sets is_premium true and sends no is_enable entry at all.
     */
    public final void logPremiumMenuClick() {
        AnalyticsKt.getAnalytics(Firebase.INSTANCE)
            .logEvent("menu_click", BundleKt.bundleOf(TuplesKt.to("from", "callback_listener"), TuplesKt.to("tag", tag), TuplesKt.to("is_premium", Boolean.TRUE)));
    }
}
