/*
 * Shows an ad from a fragment, completing with true at once when a purchase is active, and with
 * false when there is no live activity or the application cannot show ads.
 */
package ads.remote

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.helper.ads.library.core.utils.CoreSharedPreferences

fun Fragment.showAd(bundle: Bundle?, tag: String, onCompleted: (Boolean) -> Unit) {
    if (CoreSharedPreferences.purchaseIsActive) return onCompleted(true)
    activity?.takeUnless { !ViewUtils.isActivityAlive(it) }?.run {
        (application as? InterstitialShower)?.showAd(this, bundle, tag, onCompleted) ?: run {
            onCompleted(false)
        }
    } ?: run {
        onCompleted(false)
    }
}
