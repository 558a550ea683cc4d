/*
 * Deletes the clicked template through the repository when invoked, then dismisses the given
 * dialog. The work runs in the list activity's lifecycle scope, and the model id is converted to
 * Long for the repository call. The boolean result chooses between a deleted toast and an error
 * toast, and the dialog is dismissed in both cases.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import android.content.DialogInterface
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.R
import app.data.repository.DataProvider

class TemplateDeleteHandler(
    private val activity: MessageTemplateListActivity,
    private val state: MessageTemplateClickState,
    private val dialog: DialogInterface
) {
    operator fun invoke() {
        activity.lifecycleScope.launch {
            val repository =
                DataProvider.getMessageTemplateRepository(
                    activity
                )
            val success =
                repository.deleteTemplate(state.model.id.toLong())
            if (success) {
                Toast.makeText(
                    activity,
                    R.string.custom_keyboard_module_template_deleted,
                    Toast.LENGTH_SHORT
                )
                    .show()
                dialog.dismiss()
            } else {
                dialog.dismiss()
                Toast.makeText(
                    activity,
                    R.string.custom_keyboard_module_error,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
