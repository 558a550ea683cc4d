/*
 * Shows a full-screen dialog that loads an image from a uri with Glide, lets a transparent surface
 * overlay mark a region over it, and hands that region back as a cropped bitmap through
 * bitmapCallback. onStart prepares the overlay surface and starts the load. The loaded bitmap is
 * kept in capturedBitmap, and applyCrop reads it later. The button is enabled after 600 ms. A
 * press shows the Lottie view, and one second later the overlay rectangle is scaled from view
 * pixels to bitmap pixels and cropped. A press before the image has loaded sends nothing.
 */
package app.voice.translate

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutIds
import app.resources.ViewIds
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.module.translate.ui.utils.CustomView

/**
 * The uri is kept in the arguments, so an instance that the system recreates through the
 * no-argument constructor loads the same image; its host hands it a new callback.
 */
class TranslatingDialogFragment(
    imageUri: Uri?,
   var bitmapCallback: (Bitmap) -> Unit
) : DialogFragment(LayoutIds.translate_dialog_translating) {

    /**
     * Set only in onResourceReady. While it is still null, applyCrop returns without calling the
     * callback.
     */
    private var capturedBitmap: Bitmap? = null

    init {
        // Stored under IMAGE_URI so that onStart can read it back with BundleCompat.getParcelable.
        arguments = bundleOf(IMAGE_URI to imageUri)
    }

    // Default constructor
    constructor() : this(null, {})

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // onStart makes the dialog non-cancelable, so this listener is what lets the back key
        // close it. It acts on key release and consumes that event; all other keys return false
        // and get default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {
                dismiss()
                return@setOnKeyListener true
            }
            false
        }
        return dialog
    }

    override fun getTheme(): Int = android.R.style.Theme_Black_NoTitleBar_Fullscreen

    /**
     * Scales the view-space rect into bitmap pixels with separate x and y ratios, treating the
     * bitmap as if it covered the whole view. Example: a 2000x1000 bitmap in a 1000x500 view gives
     * ratio 2, so rect (100,50,300,250) becomes a 400x400 crop at (200,100). Negative left or top
     * is raised to 0, and width and height are capped at the bitmap size minus the scaled left or
     * top.
     */
    private fun cropToView(bitmap: Bitmap, rect: Rect, view: View): Bitmap {
        val scaleX = bitmap.width.toFloat() / view.width
        val scaleY = bitmap.height.toFloat() / view.height
        val scaledRect = Rect(
            (rect.left * scaleX).toInt(),
            (rect.top * scaleY).toInt(),
            (rect.right * scaleX).toInt(),
            (rect.bottom * scaleY).toInt()
        )
        return Bitmap.createBitmap(
            bitmap,
            scaledRect.left.coerceAtLeast(0),
            scaledRect.top.coerceAtLeast(0),
            scaledRect.width().coerceAtMost(bitmap.width - scaledRect.left),
            scaledRect.height().coerceAtMost(bitmap.height - scaledRect.top)
        )
    }

    override fun onStart() {
        super.onStart()

        // Every overlay step below is skipped when this lookup returns null.
        val overlay=view?.findViewById<CustomView>(ViewIds.custom_overlay)

        dialog?.apply {
            // Taps outside do nothing and cancel is off, so the back-key listener or a dismiss
            // call is what closes the dialog.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        }

        if (overlay != null) {
            // Puts the overlay surface above the window. The transparent format lets the image
            // show through wherever the overlay draws nothing.
            overlay.setZOrderOnTop(true)
            overlay.holder.setFormat(PixelFormat.TRANSPARENT)

            // Forwards surface creation so the overlay can start drawing once its surface exists.
            // Size changes and destruction are ignored.
            overlay.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    overlay.onSurfaceCreated(holder)
                }
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(holder: SurfaceHolder) {}
            })

        }

        if (overlay != null) {
            overlay.setZOrderMediaOverlay(true)
        }
        // Runs in the view lifecycle scope, so the load setup and the delay below are cancelled
        // together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val imageView = view?.findViewById<ImageView>(ViewIds.image) ?: return@launch

            Glide.with(imageView)
                .load(BundleCompat.getParcelable(requireArguments(), IMAGE_URI, Uri::class.java))
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves failure handling to Glide; capturedBitmap stays null,
                    // so later crops do nothing.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The cast requires a ConstraintLayout parent. The ratio comes from the
                        // image's intrinsic size, for example "1200:800", so the view keeps the
                        // image's shape, which is what cropToView's per-axis scaling relies on.
                        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
                        params.dimensionRatio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
                        imageView.layoutParams = params

                        // Capture the bitmap
                        capturedBitmap = resource.toBitmap()

                        // Returning true below tells Glide the listener handled the resource, so
                        // Glide does not set it on the view; it is set here instead.
                        imageView.setImageBitmap(capturedBitmap)

                        if (overlay != null) {
                            overlay.setZOrderOnTop(true)
                            // After loading, the overlay switches to a translucent format.
                            overlay.holder.setFormat(PixelFormat.TRANSLUCENT)

                        }
                        return true
                    }
                })
                .into(imageView)

            // Setup preview button
            val lottie=view?.findViewById<LottieAnimationView>(ViewIds.lottie)
            // Dims the button for 600 ms and only then attaches its click listener, so taps before
            // that do nothing.
            view?.findViewById<TextView>(ViewIds.btn)?.setAlpha(.3f)
            delay(600)
            view?.findViewById<TextView>(ViewIds.btn)?.setAlpha(1f)
            view?.findViewById<TextView>(ViewIds.btn)?.setOnClickListener{
                onPreviewClick(lottie = lottie,this@TranslatingDialogFragment, overlay = overlay, imageView = imageView,it)
            }

        }
    }

    private fun onPreviewClick(
        lottie: LottieAnimationView?,
        dialog: TranslatingDialogFragment,
        overlay: CustomView?,
        imageView: ImageView,
        view: View
    ) {
        // Shown here; nothing in this code hides it again.
        lottie?.visibility = View.VISIBLE

        // The crop runs one second later on the main thread. The posted task is not cancelled with
        // the view, and each tap posts another one, so repeated taps invoke the callback
        // repeatedly.
        Handler(Looper.getMainLooper()).postDelayed({
            applyCrop(dialog, overlay, imageView)
        }, 1000)
    }

    private fun applyCrop(
        dialog: TranslatingDialogFragment,
        overlay: CustomView?,
        imageView: ImageView
    ) {
        val srcBitmap = dialog.capturedBitmap ?: return
        // Needs the overlay: a null overlay or a null rect throws a NullPointerException here.
        val rect = overlay?.getRect()!!

        // The image view's current size is the reference frame for the overlay rectangle.
        val cropped = dialog.cropToView(srcBitmap, rect, imageView)

        // Send cropped bitmap back
        dialog.bitmapCallback.invoke(cropped)
    }

    private companion object {
        const val IMAGE_URI = "image_uri"
    }
}
