package ads.remote;

import android.os.Bundle;

import analytics.Analytics;

import config.AnalyticsConfig;

public final class AdImpressionLogger  {

    public static final AdImpressionLogger INSTANCE = new AdImpressionLogger();

    /**
     * Logs nothing when the payout is zero or negative.
     */
    public final void logAdImpression(double estimatedPayoutMicros) {
        // Divided by 1000, e.g. 2500 becomes 2.5; computed before the check but only used when
        // positive.
        double valueUsd = estimatedPayoutMicros / 1000;
        if (estimatedPayoutMicros > 0.0d) {
            Bundle params = new Bundle();
            params.putString("currency", "USD");
            params.putDouble("value", valueUsd);
            Analytics.getAnalytics(AnalyticsConfig.INSTANCE).logEvent("ad_impression", params);
        }
    }
}
