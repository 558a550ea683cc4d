/*
 * Builds two equal-width text tabs in code and slides an indicator between the two halves.
 * setPosition recolours the labels and moves the indicator, and a tap reports the tab index.
 */
package lib.module.customkeyboardmodule.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.keyboard.res.ColorIds
import app.keyboard.res.Strings
import app.ui.binding2.LayoutTabBinding

/**
 * The two-tab strip of the themes screen (remote, custom): the indicator sits under the selected
 * tab, and a tap reports its position.
 */
class CustomTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = LayoutTabBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each tab gets weight 1 with zero width, so the two labels split the strip evenly.
     */
    private val tabs = listOf(Strings.custom_keyboard_module_themes, Strings.custom_keyboard_module_custom).mapIndexed { index, label ->
        TextView(context).apply {
            gravity = Gravity.CENTER
            setText(label)
            // listener is read when a tab is clicked, not when the tab is built, so setting it
            // later still takes effect.
            setOnClickListener { listener?.invoke(index) }
            binding.tabsWrapper.addView(this, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
    }
    private var listener: ((Int) -> Unit)? = null

    init {
        // With weight 1 out of a weightSum equal to the tab count, the indicator is exactly one
        // tab wide.
        binding.indicator.layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        binding.indicatorWrapper.weightSum = tabs.size.toFloat()
        setPosition(0)
    }

    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setPosition(position: Int) {
        // There are only two places: position 0 sits at the start and any other position at the
        // end.
        binding.indicatorWrapper.gravity = if (position == 0) Gravity.START else Gravity.END
        tabs.forEachIndexed { index, tab ->
            tab.setTextColor(ContextCompat.getColor(context,
                if (index == position) ColorIds.custom_keyboard_module_color_tab_selected_color else ColorIds.custom_keyboard_module_color_tab_default_color))
        }
    }
}
