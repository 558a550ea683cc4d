/*
 * A banner ad unit that binds itself to a LinearLayout container and redraws it as its ad state
 * changes. On Loading it puts in a placeholder of getPlaceholderHeight dp while visible. On Ready
 * it moves the ad view into the container styled by AdStyle, and on Failed it empties the
 * container. The container and ad view are held weakly so this unit doesn't keep them alive, and
 * the last visibility set is stored and reapplied whenever an ad is shown.
 */
package ads.display

import ads.api.AdBinder
import ads.api.AdViewHost
import ads.events.AdState
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import java.lang.ref.WeakReference

abstract class BannerAdView(adUnitId: String) : BaseAdUnit(adUnitId), AdViewHost {

    private var containerRef: WeakReference<LinearLayout>? = null
    private var contentViewRef: WeakReference<View>? = null
    /**
     * Only VISIBLE and GONE change any view; other values are stored but have no effect.
     */
    private var visibility: Int = View.VISIBLE

    private fun applyVisibility(view: View?) {
        when (visibility) {
            View.VISIBLE -> {
                view?.visibility = View.VISIBLE
                contentViewRef?.get()?.visibility = View.VISIBLE
            }

            View.GONE -> {
                view?.visibility = View.GONE
                contentViewRef?.get()?.visibility = View.GONE
            }
        }
    }

    @Synchronized
    override fun bindToContainer(
        activity: Activity,
        enable: () -> Boolean,
        container: LinearLayout?,
        configure: ((AdStyle.Builder) -> Unit)?
    ) {
        // Empties the container from an earlier bind before switching to the new one.
        containerRef?.get()?.removeAllViews()
        attachToActivity(activity)
        if (container == null) return
        containerRef = WeakReference(container)
        container.removeAllViews()
        val style = AdStyle.Builder().apply { if (configure != null) configure(this) }.build()

        observeState {
            when (it) {
                is AdState.Loading -> {
                    if (visibility == View.VISIBLE)
                        style.applyPlaceholderHeight(container, getPlaceholderHeight())
                }

                is AdState.Ready -> {
                    if (enable()) {
                        logMessage("on attach to container")
                        // A view can have only one parent, so it is taken out of its old one
                        // before applyTo adds it; every sibling in that parent is removed too.
                        detachFromParent(it.ad as View)
                        style.applyTo(container, it.ad, adLayoutKeys)
                        applyVisibility(it.ad)
                        contentViewRef = WeakReference(it.ad)
                        // The display event is tracked only when consumeTimestamp returns a value.
                        it.consumeTimestamp()?.let { t ->
                            trackEvent(AdEventType.DISPLAY, t, getAdTag())
                        }
                    } else {
                        logMessage("Enable key is false cause ad view not visible")
                        container.removeAllViews()
                    }
                }

                is AdState.Failed -> {
                    container.removeAllViews()
                }
            }
        }
    }

    private fun detachFromParent(view: View) {
        if (view.parent != null && view.parent is ViewGroup) {
            val viewGroup = view.parent as ViewGroup
            viewGroup.removeAllViews()
        }
    }

    override fun setVisibility(visibility: Int) {
        this.visibility = visibility
        // Passing null updates only the ad view; the container itself isn't touched.
        applyVisibility(null)
    }

    abstract fun getPlaceholderHeight(): Int
    abstract fun getAdTag(): Int?
    open val adLayoutKeys: AdBinder?
        get() = null
}
