package app.dialog

import I4.a_2
import K4.q_2
import a5.e_2
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import b5.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the continuation exactly once per load: with null on failure, or with the drawable
 * converted to a Bitmap on success.
 */
class GlideBitmapListener(
    private val continuation: Continuation<Bitmap?>
) : e_2<Drawable> {
    override fun b(
        e: q_2?,
        model: Any?,
        target: i_2<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(null)
        return true
    }

    override fun a(
        resource: Drawable,
        model: Any,
        target: i_2<Drawable>?,
        dataSource: a_2,
        isFirstResource: Boolean
    ): Boolean {
        continuation.resume(resource.toBitmap())
        return true
    }
}
