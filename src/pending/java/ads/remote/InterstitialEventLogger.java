package ads.remote;

import core.ValuePairs;

import analytics.Analytics;

import config.AnalyticsConfig;

import bundles.BundleFactory;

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
     * Despite the method name, the event is logged as menu_click with from=interstitial;
     * is_premium, is_enable and is_ad_unit_valid are always fixed at false, true, true.
     */
    public final void logInterstitialShown() {
        Analytics.getAnalytics(AnalyticsConfig.INSTANCE)
            .logEvent("menu_click", BundleFactory.create(ValuePairs.of("from", "interstitial"), ValuePairs.of("tag", tag), ValuePairs.of("frequency", frequency), ValuePairs.of("frequency_counter", frequencyCounter), ValuePairs.of("ad_state", adState), ValuePairs.of("is_premium", Boolean.FALSE), ValuePairs.of("is_enable", Boolean.TRUE), ValuePairs.of("is_ad_unit_valid", Boolean.TRUE)));
    }
}
