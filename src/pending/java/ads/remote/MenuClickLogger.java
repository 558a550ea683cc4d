package ads.remote;

import core.ValuePairs;

import analytics.Analytics;

import config.AnalyticsConfig;

import bundles.BundleFactory;

public final class MenuClickLogger  {


    public final String tag;

    public MenuClickLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Logs the non-premium case with is_enable false; both methods reuse the event name
     * menu_click, told apart by from and is_premium.
     */
    public final void logMenuClick() {
        Analytics.getAnalytics(AnalyticsConfig.INSTANCE)
            .logEvent("menu_click", BundleFactory.create(ValuePairs.of("from", "callback_listener"), ValuePairs.of("tag", tag), ValuePairs.of("is_premium", Boolean.FALSE), ValuePairs.of("is_enable", Boolean.FALSE)));
    }

    /**
     * Premium variant sends no is_enable field at all, not false.
     */
    public final void logPremiumMenuClick() {
        Analytics.getAnalytics(AnalyticsConfig.INSTANCE)
            .logEvent("menu_click", BundleFactory.create(ValuePairs.of("from", "callback_listener"), ValuePairs.of("tag", tag), ValuePairs.of("is_premium", Boolean.TRUE)));
    }
}
