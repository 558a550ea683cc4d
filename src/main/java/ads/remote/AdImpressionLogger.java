/*
 * Sends a Firebase Analytics "ad_impression" event with currency USD and a value derived from the
 * payout, and sends nothing when the payout is not positive.
 */
package ads.remote;

import android.os.Bundle;

import com.google.firebase.analytics.AnalyticsKt;

import com.google.firebase.Firebase;

public final class AdImpressionLogger  {

    public static final AdImpressionLogger INSTANCE = new AdImpressionLogger();

    public static void logAdImpression(double estimatedPayoutMicros) {
        // The payout is divided by 1000, so an input of 2500 is logged as value 2.5.
        double valueUsd = estimatedPayoutMicros / 1000;
        if (estimatedPayoutMicros > 0.0d) {
            Bundle params = new Bundle();
            params.putString("currency", "USD");
            params.putDouble("value", valueUsd);
            AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("ad_impression", params);
        }
    }
}
