/*
 * Draws a white outline frame on the surface whenever onSurfaceCreated is called with a holder;
 * getRect is public, so the same rectangle can be read elsewhere.
 */
package lib.module.translate.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/** The photo preview's crop frame: a rectangle drawn over the picture, inset from the edges. */
class CustomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SurfaceView(context, attrs) {
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    /**
     * Each side is inset by a tenth of the view: 1080×1920 gives Rect(108, 192, 972, 1728), and
     * before layout, with 0×0, the rect is empty.
     */
    fun getRect(): Rect = Rect(width / 10, height / 10, width - width / 10, height - height / 10)

    fun onSurfaceCreated(holder: SurfaceHolder) {
        // lockCanvas gives null when the surface is not ready, and then nothing is drawn.
        val canvas = holder.lockCanvas() ?: return
        // CLEAR wipes earlier pixels so only the new frame is visible.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        canvas.drawRect(getRect(), paint)
        holder.unlockCanvasAndPost(canvas)
    }
}
