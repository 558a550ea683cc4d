/*
 * Native ad unit built on the banner view path, taking its placeholder height, layout keys and
 * resolved unit id from the given binder. When it is bound to a container, it applies four
 * remote-config colours to the style builder before the caller's customize hook runs.
 */
package ads.display

import ads.api.AdBinder
import ads.remote.RemoteConfigManager
import ads.remote.ViewUtils
import android.app.Activity
import android.widget.LinearLayout

abstract class NativeAd(adUnit: String, private val binder: AdBinderBase) : BannerAdView(adUnit), ads.api.NativeAd {
    final override val adType = AdType.NATIVE

    /**
     * The binder's height is what getPlaceholderHeight returns.
     */
    private var height: Int = binder.binder.height

    override fun getPlaceholderHeight() = height

    override val adLayoutKeys get() = binder.binder

    /**
     * Two native units match when isSameBinder says their binders are the same.
     */
    override fun matches(target: AdBinder) = this.binder.isSameBinder(target)

    override fun bindToContainer(
        activity: Activity,
        enable: () -> Boolean,
        adViewContainer: LinearLayout?,
        customize: Function1<AdStyle.Builder, Unit>?
    ) {
        // The colours are remote-config values; the caller's customize runs after them, so its
        // settings take precedence.
        super.bindToContainer(activity, enable, adViewContainer) {
            it.setBackgroundColor(ViewUtils.parseColorOrNull(RemoteConfigManager.getString("native_title_text_color")))
            it.setBodyColor(ViewUtils.parseColorOrNull(RemoteConfigManager.getString("native_body_text_color")))
            it.setCtaColor(ViewUtils.parseColorOrNull(RemoteConfigManager.getString("native_border_color")))
            it.setAccentColor(ViewUtils.parseColorOrNull(RemoteConfigManager.getString("native_action_button_color")))
            customize?.invoke(it)
        }
    }

    /**
     * Read from the binder on first access and cached for the lifetime of the instance.
     */
    private val resolvedUnitId: Any by lazy { binder.resolvedAdUnit }

    fun getLazyValue() = resolvedUnitId
}
