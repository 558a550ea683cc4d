/*
 * Shares one observable premium flag, which starts as false, through a static MutableLiveData that
 * the instance getter also returns.
 */
package ads.remote;

import androidx.lifecycle.MutableLiveData;

public final class PremiumStateHolder  {

    public static final PremiumStateHolder INSTANCE = new PremiumStateHolder();

    public static final MutableLiveData<Boolean> premiumState = new MutableLiveData<>(Boolean.FALSE);

    public final MutableLiveData<Boolean> getPremiumState() {
        return premiumState;
    }
}
