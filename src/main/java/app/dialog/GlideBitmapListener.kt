/*
 * Bridges a Glide request to a suspended coroutine: each callback resumes the stored continuation,
 * with null on failure or with the drawable converted to a Bitmap on success. Returning true marks
 * the event as handled, so Glide does not also pass it to the target.
 */
package app.dialog

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class GlideBitmapListener(
    private val continuation: Continuation<Bitmap?>
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(null)
        return true
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(resource.toBitmap())
        return true
    }
}
