/*
 * Keeps the clip shape of a drawn layer and turns it on demand into an android.graphics.Outline, a
 * Path, or a plain rect or round-rect clip. updateShape records the shape, size and whether
 * clipping applies, and marks the state dirty when any of them changes. The outline and path
 * getters call refreshOutline, which rebuilds the derived geometry only while dirty. draw and
 * contains then use that result. updateShape must come before any read, because refreshOutline
 * derives everything from what it stored.
 */
package app.outline

import android.graphics.Outline
import android.os.Build

import geometry.CornerRadius
import geometry.Offset
import geometry.Rect
import geometry.RoundRect
import geometry.Size
import geometry.isSimple

import graphics.AndroidPath
import graphics.Canvas
import graphics.Path
import graphics.ShapeOutline

import kotlin.math.roundToInt

internal class OutlineClip {
    private var shape: ShapeOutline? = null
    private var roundRectPath: Path? = null
    private var outlinePath: Path? = null

    /**
     * One Outline is reused for every shape. updateShape overwrites its alpha on each call without
     * marking the state dirty.
     */
    private val outlineBuffer = Outline().apply {
        alpha = 1.0f
    }

    val isDirty: Boolean get() = dirty
    /**
     * Null unless clipping is on and the outline is usable. outlineEnabled turns false when
     * setPath rejects a non-convex path.
     */
    val outline: Outline? get() {
        refreshOutline()
        return if (clipEnabled && outlineEnabled) {
            outlineBuffer
        } else {
            null
        }
    }

    /**
     * Non-null only after a Generic shape or a non-simple round rect has gone through setPath.
     */
    val path: Path? get() {
        refreshOutline()
        return outlinePath
    }

    /**
     * False when setPath rejected the path or the Outline reported it cannot clip.
     */
    val canClip get() = !clipUnavailable

    private var size = Size.Zero
    private var topLeft = Offset.Zero
    private var dirty: Boolean = false
    private var clipEnabled: Boolean = false
    private var outlineEnabled: Boolean = true
    private var clipUnavailable: Boolean = false

    private var cornerRadius = 0f

    // Scratch paths handed to the point-in-outline test
    private var hitTestPath: Path? = null
    private var hitTestOpPath: Path? = null

    /**
     * Reading path first refreshes topLeft, size and cornerRadius. The clip is then chosen in this
     * order: a path, a simple round rect through a cached path, or a plain rect. When clipping is
     * off, refresh zeroes topLeft and cornerRadius, so this clips to (0,0,width,height).
     */
    fun draw(canvas: Canvas) {
        val path = path
        if (path != null) {
            canvas.clipPath(path)
        } else if (cornerRadius > 0f) {
            val cachedRoundRectLocal = cachedRoundRect
            val cachedPathLocal = cachedPath
            // The cached path is rebuilt only when the bounds or radius differ by exact float
            // comparison. A 100x50 box at the origin with radius 8, drawn twice, builds the path
            // once.
            if (cachedPathLocal == null || !isCachedRoundRect(
                    cachedRoundRectLocal,
                    topLeft,
                    size,
                    cornerRadius
                )
            ) {
                val roundRect = RoundRect(
                    topLeft.x, topLeft.y,
                    topLeft.x + size.width, topLeft.y + size.height,
                    CornerRadius(cornerRadius))
                // The existing Path object is reset and refilled rather than replaced.
                val cleanupPath = cachedPathLocal?.apply { reset() } ?: Path()
                cleanupPath.addRoundRect(roundRect)
                cachedRoundRect = roundRect
                cachedPath = cleanupPath
            }
            canvas.clipPath(cachedPath!!)
        } else {
            canvas.clipRect(
                topLeft.x, topLeft.y,
                topLeft.x + size.width, topLeft.y + size.height
            )
        }
    }

    /**
     * Every point counts as inside when clipping is off or there is no shape. Otherwise
     * isInOutline decides from the shape, the coordinates and the two scratch paths.
     */
    fun contains(offset: Offset): Boolean {
        if (!clipEnabled) return true
        val shape = shape ?: return true

        return isInOutline(
            shape,
            offset.x,
            offset.y,
            hitTestPath,
            hitTestOpPath
        )
    }

    private var cachedRoundRect: RoundRect? = null
    private var cachedPath: Path? = null
    private fun isCachedRoundRect(
        roundRect: RoundRect?,
        topLeft: Offset,
        size: Size,
        cornerRadius: Float
    ) =
        roundRect != null && roundRect.isSimple &&
                roundRect.left == topLeft.x &&
                roundRect.top == topLeft.y &&
                roundRect.right == topLeft.x + size.width &&
                roundRect.bottom == topLeft.y + size.height &&
                roundRect.topLeftCornerRadius.x == cornerRadius

    /**
     * Returns only whether the shape changed by equality. The cornerRadius argument only decides
     * if clipping applies and is not stored. With a non-null shape, forceClip false and
     * cornerRadius 0, clipping stays off.
     */
    fun updateShape(
        shape: ShapeOutline?,
        alpha: Float,
        forceClip: Boolean,
        cornerRadius: Float,
        size: Size
    ): Boolean {
        outlineBuffer.alpha = alpha
        val shapeChanged = this.shape != shape
        if (shapeChanged) {
            this.shape = shape
            dirty = true
        }
        if (this.size != size) {
            this.size = size
            dirty = true
        }
        val clipState = shape != null && (forceClip || cornerRadius > 0f)
        if (clipEnabled != clipState) {
            clipEnabled = clipState
            dirty = true
        }
        return shapeChanged
    }

    private fun refreshOutline() {
        // Derived fields are reset first so values from a previous shape never survive a rebuild.
        if (!dirty) return
        topLeft = Offset.Zero
        cornerRadius = 0f
        outlinePath = null
        dirty = false
        clipUnavailable = false
        val shape = shape
        // A zero or negative dimension, such as a size of 0x40, also yields an empty outline.
        if (shape == null || !clipEnabled || size.width <= 0f || size.height <= 0f) {
            outlineBuffer.setEmpty()
            return
        }
        outlineEnabled = true

        when (shape) {
            is ShapeOutline.Rectangle -> setRect(shape.rect)
            is ShapeOutline.Rounded -> setRoundRect(shape.roundRect)
            is ShapeOutline.Generic -> setPath(shape.path)
        }
    }

    private fun setPath(path: Path) {
        // On API 28 and below an outline accepts only convex paths, so a concave path disables the
        // outline. outlinePath is still set, so draw clips with the path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !path.isConvex) {
            outlineEnabled = false
            outlineBuffer.setEmpty()
            clipUnavailable = true
        } else if (path is AndroidPath) {
            outlineBuffer.setConvexPath(path.internalPath)
            clipUnavailable = !outlineBuffer.canClip()
        } else throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        outlinePath = path
    }

    private fun setRect(rect: Rect) {
        // The rect's own bounds replace the size passed to updateShape. The outline gets rounded
        // ints, so a left edge of 0.5 becomes 1.
        topLeft = Offset(rect.left, rect.top)
        size = Size(rect.width, rect.height)

        outlineBuffer.setRect(
            rect.left.roundToInt(),
            rect.top.roundToInt(),
            rect.right.roundToInt(),
            rect.bottom.roundToInt()
        )
    }

    private fun setRoundRect(roundRect: RoundRect) {
        // Only the top-left x radius is read. It fully describes the corners only when isSimple
        // holds.
        val radius = roundRect.topLeftCornerRadius.x
        topLeft = Offset(roundRect.left, roundRect.top)
        size = Size(roundRect.width, roundRect.height)

        if (roundRect.isSimple) {
            outlineBuffer.setRoundRect(
                roundRect.left.roundToInt(),
                roundRect.top.roundToInt(),
                roundRect.right.roundToInt(),
                roundRect.bottom.roundToInt(),
                radius
            )
            cornerRadius = radius
        } else {
            // A non-simple round rect reuses one lazily created path and goes through setPath.
            // cornerRadius stays 0, so draw clips with that path.
            val path = roundRectPath ?: Path().also { roundRectPath = it }
            path.reset()
            path.addRoundRect(roundRect)
            setPath(path)
        }
    }
}
