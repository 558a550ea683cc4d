/*
 * Shows the exit prompt as a full-screen DialogFragment. The caller's callback is held until the
 * first outcome, then cleared before the dialog is dismissed. Because of that, a tap, the scrim
 * and back together report once.
 */
package dialogs

import ads.remote.BannerShower
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.AppExitDialogBinding

/**
 * The home screen's exit question: the app's native ad above "are you sure?". "Yes" reports true;
 * a tap on the scrim, or back, closes it and reports false.
 */
class ExitDialog : DialogFragment() {

    private var onResult: ((Boolean) -> Unit)? = null

    /**
     * The translucent theme lets blurView cover the screen as the scrim.
     */
    override fun getTheme(): Int = android.R.style.Theme_Translucent_NoTitleBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppExitDialogBinding.inflate(inflater, container, false)
        (requireActivity().application as? BannerShower)?.showBanner(requireActivity(), binding.adLayout)
        binding.yesText.setOnClickListener { finish(true) }
        binding.blurView.setOnClickListener { finish(false) }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finish(false)
    }

    /**
     * The callback is taken and cleared first, so a later cancel after a tap finds null and
     * reports nothing.
     */
    private fun finish(confirmed: Boolean) {
        val result = onResult
        onResult = null
        dismissAllowingStateLoss()
        result?.invoke(confirmed)
    }

    companion object {
        fun show(activity: FragmentActivity, onResult: (Boolean) -> Unit) {
            // Every dialog is added under the tag EXIT_DIALOG.
            ExitDialog().apply { this.onResult = onResult }.show(activity.supportFragmentManager, "EXIT_DIALOG")
        }
    }
}
