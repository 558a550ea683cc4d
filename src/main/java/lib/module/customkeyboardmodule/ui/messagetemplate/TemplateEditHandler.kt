/*
 * Acts as a callback that takes a template model. When called, it launches in the list activity's
 * lifecycle scope, writes the clicked state's model through the repository update, and then passes
 * that same model to the activity's onTemplateUpdated.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import app.data.repository.DataProvider

class TemplateEditHandler(
    private val activity: MessageTemplateListActivity,
    private val state: MessageTemplateClickState
) : (MessageTemplateModel) -> Unit {
    override fun invoke(model: MessageTemplateModel) {
        activity.lifecycleScope.launch {
            val repository =
                DataProvider.getMessageTemplateRepository(
                    activity
                )
            repository.updateTemplate(state.model)
            activity.onTemplateUpdated(state.model)
        }
    }
}
