/*
 * Builds and sizes the module's two dialogs, a theme preview whose Use button goes through the
 * interstitial call and a message editor that writes trimmed text back into its template, and adds
 * a coroutine helper that downloads and saves an image. Each builder inflates its binding, shows
 * the AlertDialog, wires the clicks and resizes the window with applyDialogSize. The click
 * handlers call the caller's callback before dismissing.
 */
package app.dialog

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.showInterstitial
import app.ui.binding2.MessageTemplatesEditDialogBinding
import app.ui.binding2.ThemeUseDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import lib.module.customkeyboardmodule.domain.model.ThemeModel
import ads.remote.BitmapSaver
import ads.remote.ImageSaveResult
import app.keyboard.res.Strings

object DialogFactory {

    fun createThemeDialog(
        activity: ComponentActivity,
        keys: ConfigKeys?,
        themeItem: ThemeModel,
        onUseClicked: (ThemeModel) -> Unit
    ): AlertDialog {
        val binding: ThemeUseDialogBinding = ThemeUseDialogBinding.inflate(
            LayoutInflater.from(activity),
            null,
            false
        )
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .show()

        // The preview listener sets the image's aspect ratio when loading succeeds and returns
        // false, so Glide still draws the picture into binding.image with 16-pixel rounded
        // corners.
        Glide.with(activity)
            .load(themeItem.previewUrl)
            .listener(ThemePreviewListener(binding))
            .transform(RoundedCorners(16))
            .into(binding.image)

        binding.useButton.setOnClickListener { onUseClick(activity, keys, onUseClicked, themeItem, dialog, it) }
        binding.closeImage.setOnClickListener { onCancelClick(dialog, it) }

        dialog.applyDialogSize(0.9f)
        return dialog
    }

    private fun onUseClick(
        activity: ComponentActivity,
        keys: ConfigKeys?,
        onUseClicked: (ThemeModel) -> Unit,
        themeItem: ThemeModel,
        dialog: AlertDialog,
        view: View?
    ) = activity.showInterstitial(keys?.interstitialEnableKey, "remote_theme_inters") {
        // The confirmation sits in the block handed to showInterstitial, so the callback and the
        // dismissal happen only when that block is invoked; the view argument is not used.
        confirmTheme(onUseClicked, themeItem, dialog)
    }

    private fun confirmTheme(
        onUseClicked: (ThemeModel) -> Unit,
        themeItem: ThemeModel,
        dialog: AlertDialog
    ) {
        onUseClicked(themeItem)
        dialog.dismiss()
    }

    fun onCancelClick(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    fun onDismissClick(dialog: AlertDialog, view: View?) {
        dialog.dismiss()
    }

    private fun onSaveClick(
        messageItem: MessageTemplateModel,
        binding: MessageTemplatesEditDialogBinding,
        onSaveClicked: (MessageTemplateModel) -> Unit,
        dialog: AlertDialog,
        view: View?
    ) {
        // The template is changed in place before the callback, so the caller receives the same
        // object with trimmed text, for example "  hi " becomes "hi".
        messageItem.message = binding.messageInput.text.toString().trim()
        onSaveClicked(messageItem)
        dialog.dismiss()
    }

    fun createMessageDialog(
        context: Context,
        messageItem: MessageTemplateModel,
        onSaveClicked: (MessageTemplateModel) -> Unit
    ): AlertDialog {
        val binding = MessageTemplatesEditDialogBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .show()

        binding.closeImage.setOnClickListener { onDismissClick(dialog, it) }
        dialog.applyDialogSize(0.9f, 0.5f)
        // The text is set before the watcher is added, so this initial text does not change the
        // save button's enabled state; only later edits change it.
        binding.messageInput.setText(messageItem.message)
        binding.messageInput.addTextChangedListener(MessageTextWatcher(binding))
        binding.saveButton.setOnClickListener { onSaveClick(messageItem, binding, onSaveClicked, dialog, it) }

        return dialog
    }

    // Downloads the image at [url] and hands the bitmap (null if loading failed) to BitmapSaver.
    suspend fun loadBitmap(context: Context, url: String): ImageSaveResult = withContext(Dispatchers.IO) {
        // Suspends until GlideBitmapListener resumes the continuation with a bitmap or null; the
        // future returned by submit() is not read.
        val bitmap = suspendCoroutine<Bitmap?> { continuation ->
            Glide.with(context)
                .load(url)
                .listener(GlideBitmapListener(continuation))
                .submit()
        }

        BitmapSaver.saveBitmap(bitmap, context, Strings.custom_keyboard_module_name, null)
    }

    /**
     * Makes the window background transparent and sets the width to widthRatio of the display
     * width. The height becomes heightRatio of the display height, or wrap content when
     * heightRatio is null. For a 1080x1920 display, 0.9 and 0.5 give 972x960.
     */
    fun AlertDialog.applyDialogSize(widthRatio: Float = 0.9f, heightRatio: Float? = null): AlertDialog {
        this.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val point = Point()
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val defaultDisplay: Display? = window?.getWindowManager()?.getDefaultDisplay()
        defaultDisplay?.getSize(point)
        val width = (point.x * widthRatio).toInt()
        val height = heightRatio?.let { (point.y * it).toInt() } ?: ViewGroup.LayoutParams.WRAP_CONTENT

        this.window?.setLayout(width, height)
        this.window?.setGravity(Gravity.CENTER)
        return this
    }

}
