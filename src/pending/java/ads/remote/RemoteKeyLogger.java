package ads.remote;

import core.ValuePairs;

import android.os.Bundle;

import analytics.Analytics;

import config.AnalyticsConfig;

import bundles.BundleFactory;

public final class RemoteKeyLogger  {


    public final String tag;

    public RemoteKeyLogger(String tag) {
        this.tag = tag;
    }

    /**
     * ipScoreValid is nullable: when null the ip_score_valid key is omitted rather than written as
     * false.
     */
    public final void logRemoteKeyEvent(boolean isPremium, boolean isAdUnitValid, Boolean ipScoreValid, boolean isEnabled) {
        Bundle params = BundleFactory.create(ValuePairs.of("from", "remote_key"), ValuePairs.of("tag", tag), ValuePairs.of("is_ad_unit_valid", (Object) isAdUnitValid), ValuePairs.of("is_premium", (Object) isPremium), ValuePairs.of("is_enable", (Object) isEnabled));
        // Bundle cannot hold a null boolean, so the key is added only when a value exists.
        if (ipScoreValid != null) {
            params.putBoolean("ip_score_valid", ipScoreValid);
        }
        Analytics.getAnalytics(AnalyticsConfig.INSTANCE).logEvent("menu_click", params);
    }
}
