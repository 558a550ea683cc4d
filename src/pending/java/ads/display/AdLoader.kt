/*
 * Turns a callback-based ad request into a suspending call that returns an AdState: Ready with the
 * loaded object on success, or Failed with an AdError built from the failure code and name. If the
 * activity is still alive, the factory first gets a chance to initialize the network with it.
 */
package ads.display

import ads.config.AdFactoryBase
import ads.config.AdsConfigProvider
import ads.errors.AdError
import ads.events.AdState
import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class AdLoader {

    /**
     * Resolved on first use, not when the loader is constructed.
     */
    private val adFactory: AdFactoryBase by lazy { AdsConfigProvider.getInstance() }

    /**
     * Network init is skipped once the activity has been collected, but the request is still made
     * with the same reference.
     */
    private suspend fun loadAd(reference: WeakReference<Activity?>): AdState =
        suspendCancellableCoroutine { continuation ->
            reference.get()?.let { adFactory.tryNetworkInit(it) }
            // Start timestamp is captured before the request so a failure can record when this
            // attempt began.
            val time = Date().time
            // Both callbacks check isCompleted before resuming, because resuming a continuation a
            // second time throws.
            requestAd(
                context = reference,
                onSuccess = { adObject ->
                    // reset the retry bookkeeping after a successful load
                    retryAttempt = 0
                    retryIndex = -1
                    if (!continuation.isCompleted) continuation.resume(AdState.Ready(adObject))
                },
                onFail = { code, name ->
                    setState(LoadState.ERROR, time)
                    val error =
                        AdError(
                            placement = placement,
                            adUnit = adRequest.unitId,
                            code = code,
                            message = name,
                        )
                    if (!continuation.isCompleted) continuation.resume(AdState.Failed(error))
                },
            )
        }

}
