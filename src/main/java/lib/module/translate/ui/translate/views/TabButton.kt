/*
 * Inflates image_button_with_text into itself as a vertical LinearLayout and keeps the ImageButton
 * and the title TextView for callers to configure.
 */
package lib.module.translate.ui.translate.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ViewIds

/** A tab of the translate and history screens: an image button over its title. */
class TabButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val tabButton: ImageButton
    val tabTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(LayoutIds.image_button_with_text, this, true)
        // requireViewById throws if the inflated layout lacks either id, so the layout and these
        // ids must stay in step; assigning in init lets both fields be non-null vals.
        tabButton = requireViewById(ViewIds.ib_tab_btn)
        tabTitle = requireViewById(ViewIds.tv_tab_title)
    }
}
