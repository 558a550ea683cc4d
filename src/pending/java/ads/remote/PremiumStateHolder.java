package ads.remote;

import androidx.lifecycle.M_2;

public final class PremiumStateHolder  {

    public static final PremiumStateHolder INSTANCE = new PremiumStateHolder();

    /**
     * Starts as false, so nothing counts as premium until a value is set.
     */
    public static final M_2 premiumState = new M_2(Boolean.FALSE);

    public final M_2 getPremiumState() {
        return premiumState;
    }
}
