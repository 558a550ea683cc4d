/*
 * Builders for launchWhenResumed: each returns a coroutine context element that tags the loading
 * coroutine, paired with a function that asks AdDisplayManager to load an ad into the receiver
 * layout for a given activity. The element's key lets cancelChildrenWithKey and hasAdContext find
 * and replace earlier loaders of the same kind. Each context class is a marker element whose key
 * is its own companion object, so all instances of one class share one key.
 */
package com.helper.ads.library.core.utils

import ads.display.NativeAdBase
import android.app.Activity
import android.widget.LinearLayout
import kotlin.coroutines.CoroutineContext

sealed class AdLoaderExtensions {

    companion object {
        fun LinearLayout.bottomBannerContext(
            key: String?,
            function: ((Boolean) -> Unit)? = null
        ): Pair<CoroutineContext.Element, (Activity) -> Unit> {
            // The lambda captures the layout, key and callback; it only runs later, once per
            // resume, inside launchWhenResumed.
            val f: (Activity) -> Unit = {
                AdObserverHolder.AdDisplayManager.loadBottomBanner(
                    it, this@bottomBannerContext, key, function
                )
            }
            return DefaultAdContext() to f
        }

        fun LinearLayout.nativeContext(
            type: NativeAdBase.AdType,
            key: String?,
            function: ((Boolean) -> Unit)? = null
        ): Pair<CoroutineContext.Element, (Activity) -> Unit> {
            // The when covers all three ad types, and each type gets its own key, so a native
            // large load and a native banner load on the same activity do not cancel each other.
            val ctx: CoroutineContext.Element = when (type) {
                NativeAdBase.AdType.NATIVE_LARGE -> NativeLargeContext()
                NativeAdBase.AdType.NATIVE_BANNER -> NativeBannerContext()
                NativeAdBase.AdType.NATIVE_BANNER_LARGE -> NativeBannerLargeContext()
            }
            val f: (Activity) -> Unit = {
                AdObserverHolder.AdDisplayManager.loadNative(
                    it, this@nativeContext, type, key, function
                )
            }
            return ctx to f
        }

        class DefaultAdContext : CoroutineContext.Element {
            override val key: CoroutineContext.Key<DefaultAdContext> get() = Key

            companion object Key : CoroutineContext.Key<DefaultAdContext>
        }

        class NativeBannerContext : CoroutineContext.Element {
            override val key: CoroutineContext.Key<NativeBannerContext> get() = Key

            companion object Key : CoroutineContext.Key<NativeBannerContext>
        }

        class NativeBannerLargeContext : CoroutineContext.Element {
            override val key: CoroutineContext.Key<NativeBannerLargeContext> get() = Key

            companion object Key : CoroutineContext.Key<NativeBannerLargeContext>
        }

        class NativeLargeContext : CoroutineContext.Element {
            override val key: CoroutineContext.Key<NativeLargeContext> get() = Key

            companion object Key : CoroutineContext.Key<NativeLargeContext>
        }

        class NativeAdContext : CoroutineContext.Element {
            override val key: CoroutineContext.Key<NativeAdContext> get() = Key

            companion object Key : CoroutineContext.Key<NativeAdContext>
        }
    }
}
