/*
 * Styles a loaded ad view and places it in a LinearLayout host, or fills the host with a blank
 * view of placeholder height while no ad is shown. The Builder gathers padding in dp, colors, a
 * CTA drawable and font resource ids, and build() turns them into an immutable AdStyle. applyTo
 * clears the host and adds the ad view. It then applies padding, either as margins on the binder's
 * padding view or as plain view padding, and tints the shared border drawable. When a binder is
 * given, it also styles the CTA, title and body views that the binder names.
 */
package ads.display

import ads.api.AdBinder
import com.quadelix.writingassistant.keyboard.R
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import kotlin.math.roundToInt

/**
 * Holds the resolved style. typography pairs the title and body font resource ids, and either may
 * be null to keep that view's current typeface.
 */
class AdStyle(
    private val padding: RectF, // in DP

    private val backgroundColor: Int?,
    private val bodyColor: Int?,
    private val ctaColor: Int?,
    private val accentColor: Int?,
    private val backgroundDrawable: Drawable?, // For CTA
    private val typography: Pair<Int?, Int?>, // Title, Body
) {

    /**
     * Collects optional style values. Any color left null is not applied by applyTo, and paddings
     * start at 0, which build treats as unset.
     */
    class Builder {
        private var paddingLeft = 0f
        private var paddingTop = 0f
        private var paddingRight = 0f
        private var paddingBottom = 0f

        private var accentColor: Int? = null

        private var backgroundDrawable: Drawable? = null
        private var ctaColor: Int? = null

        private var backgroundColor: Int? = null
        private var bodyColor: Int? = null
        private var titleTypeface: Int? = null
        private var bodyTypeface: Int? = null

        /**
         * Padding in dp used for each side that is still 0 when build runs.
         */
        private var defaultPadding = 1f

        /**
         * Zero is read as unset, so a side can't be given exactly 0dp: 0 becomes 1, while 4 stays
         * 4.
         */
        private fun orDefault(value: Float): Float = if (value == 0f) defaultPadding else value

        fun build(): AdStyle {
            val rectF = RectF(
                orDefault(paddingLeft),
                orDefault(paddingTop),
                orDefault(paddingRight),
                orDefault(paddingBottom)
            )

            return AdStyle(
                padding = rectF,
                backgroundColor = backgroundColor,
                bodyColor = bodyColor,
                ctaColor = ctaColor,
                accentColor = accentColor,
                backgroundDrawable = backgroundDrawable,
                typography = titleTypeface to bodyTypeface
            )
        }

        fun setAccentColor(@ColorInt color: Int?) { accentColor = color }
        fun setCtaColor(@ColorInt color: Int?) { ctaColor = color }

        fun setBackgroundColor(@ColorInt color: Int?) {
            backgroundColor = color
        }
        fun setBodyColor(@ColorInt color: Int?) {
            bodyColor = color
        }

    }

    fun applyTo(layout: LinearLayout?, adView: View, binder: AdBinder?) {
        if (layout == null) return
        layout.background = ColorDrawable(Color.WHITE)

        layout.removeAllViews()
        layout.addView(adView)

        if (binder != null) {
            // With a binder, the padding goes on the margins of the binder's padding view, and
            // only when that view exists and has LinearLayout params; otherwise nothing is padded.
            val paddingView = adView.findViewById<View?>(binder.paddingViewId)
            val paddingParams = paddingView?.layoutParams as? LinearLayout.LayoutParams
            if (paddingView != null && paddingParams != null) {
                val dm = adView.context.resources.displayMetrics
                // Converts dp to whole pixels by screen density; for example, 1dp at density 2.75
                // gives 2.75, rounded to 3px.
                fun toPixels(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).roundToInt()

                paddingParams.setMargins(
                    toPixels(padding.left),
                    toPixels(padding.top),
                    toPixels(padding.right),
                    toPixels(padding.bottom)
                )
                paddingView.layoutParams = paddingParams
            }
        } else {
            applyPadding(adView, padding)
        }

        // The border tint falls back from the CTA color to the background color to a light grey;
        // for example, with ctaColor null and backgroundColor set, the background color tints the
        // border.
        val tintColor = ctaColor ?: backgroundColor ?: Color.rgb(0xD1, 0xD1, 0xD1)
        adView.setBackgroundResource(defaultBorder)
        adView.backgroundTintList = ColorStateList.valueOf(tintColor)

        // Without a binder the child view ids are unknown, so only the border and padding are
        // applied.
        if (binder == null) return

        // For the CTA background, a set drawable wins; otherwise the accent color tints the
        // existing background, and failing that the theme's colorAccent does.
        adView.findViewById<View>(binder.ctaViewId)?.apply {
            if (backgroundDrawable != null) background = backgroundDrawable
            else {
                if (accentColor != null) backgroundTintList = ColorStateList.valueOf(accentColor)
                else {
                    val tv = TypedValue()
                    layout.context.theme.resolveAttribute(android.R.attr.colorAccent, tv, true)
                    backgroundTintList = ColorStateList.valueOf(tv.data)
                }
            }
        }

        // ------------------ TITLE VIEW ------------------
        (adView.findViewById<View?>(binder.titleViewId) as? TextView)?.let {
            if (backgroundColor != null) it.setTextColor(backgroundColor)
            typography.first?.let { id ->
                ResourcesCompat.getFont(it.context, id)?.let { font -> it.typeface = font }
            }
        }

        // ------------------ BODY VIEW ------------------
        binder.getBodyViewId()?.let {
            (adView.findViewById<View?>(it) as? TextView)?.let { body ->
                if (bodyColor != null) body.setTextColor(bodyColor)
                typography.second?.let { id ->
                    ResourcesCompat.getFont(body.context, id)?.let { font -> body.typeface = font }
                }
            }
        }
    }

    private fun applyPadding(view: View, padding: RectF) {
        val dm = view.context.resources.displayMetrics
        fun toPixels(dp: Float): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).roundToInt()

        view.setPadding(
            toPixels(padding.left),
            toPixels(padding.top),
            toPixels(padding.right),
            toPixels(padding.bottom)
        )
    }

    fun applyPlaceholderHeight(layout: LinearLayout?, placeholderHeightDp: Int) {
        if (layout == null) return

        layout.background = ColorDrawable(Color.WHITE)

        layout.removeAllViews()
        val view = View(layout.context)
        layout.addView(view)

        // The cast holds because addView without params gives the child LinearLayout.LayoutParams
        // generated by the host.
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams

        // The height is taken in dp; for example 50 plus default padding 1 + 1 gives
        // 52dp, about 156px at density 3.
        val totalHeightDp = placeholderHeightDp + padding.top + padding.bottom
        val dm = view.context.resources.displayMetrics
        fun toPixels(dp: Float): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).roundToInt()

        layoutParams.height = toPixels(totalHeightDp)
        view.layoutParams = layoutParams
    }


    companion object {
        /**
         * Shared by every AdStyle, so reassigning it changes the border for all later applyTo
         * calls.
         */
        var defaultBorder = R.drawable.ads_border_ad_2
    }
}
