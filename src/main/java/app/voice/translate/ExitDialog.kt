/*
 * Shows a custom two-button dialog over the given activity and reports the choice once through
 * BooleanCallback.
 */
package app.voice.translate

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.databinding.ExitResultDialogBinding
import app.resources.StyleIds

/** The translate screens' "are you sure you want to exit?" question: yes reports true, no false. */
object ExitDialog {
    fun show(activity: Activity, callback: BooleanCallback) {
        val binding = ExitResultDialogBinding.inflate(activity.layoutInflater, null, false)
        val dialog = AlertDialog.Builder(activity, StyleIds.RoundedCornersDialog).setView(binding.root).create()
        // The dialog is dismissed before the callback runs, so it is closed even if the callback
        // finishes the activity. Cancelling with back dismisses it without calling the callback,
        // since no cancel listener is set.
        binding.yesBtn.setOnClickListener { dialog.dismiss(); callback.onResult(true) }
        binding.noBtn.setOnClickListener { dialog.dismiss(); callback.onResult(false) }
        dialog.show()
    }
}
