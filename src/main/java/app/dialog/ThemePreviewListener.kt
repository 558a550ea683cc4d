/*
 * Acts as the Glide listener for the theme dialog's preview: on success it writes the drawable's
 * intrinsic width and height as a ConstraintLayout dimension ratio on the image. Both callbacks
 * return false, so Glide still delivers the result or the failure to its target.
 */
package app.dialog

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.target.Target
import app.ui.binding2.ThemeUseDialogBinding

// Sizes the preview image to the aspect ratio of the loaded picture.
class ThemePreviewListener(
    private val binding: ThemeUseDialogBinding
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        with(binding.image) {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // A 720x1280 preview yields "720:1280".
            val ratio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
            params.dimensionRatio = ratio
            layoutParams = params
        }
        return false
    }
}
