package app.dialog

import I4.a_2
import K4.q_2
import a5.e_2
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import b5.i_2
import app.ui.binding2.ThemeUseDialogBinding

// Sizes the preview image to the aspect ratio of the loaded picture.
class ThemePreviewListener(
    private val binding: ThemeUseDialogBinding
) : e_2<Drawable> {

    override fun b(
        e: q_2?,
        model: Any?,
        target: i_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    /**
     * Sets the image's constraint ratio from the loaded picture, e.g. 1080x1920 gives "1080:1920",
     * so the preview keeps its proportions.
     */
    override fun a(
        resource: Drawable,
        model: Any,
        target: i_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        with(binding.img) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            val ratio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
            params.dimensionRatio = ratio
            // Reassigning the params makes the view lay out again with the new ratio.
            layoutParams = params
        }
        return false
    }
}
