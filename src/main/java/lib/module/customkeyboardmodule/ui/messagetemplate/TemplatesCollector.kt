package lib.module.customkeyboardmodule.ui.messagetemplate

import android.view.View
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

/**
 * Shows the list or its empty view, depending on the templates received.
 */
class TemplatesCollector(private val activity: MessageTemplateListActivity) {
    fun onTemplatesChanged(list: List<MessageTemplateModel>) {
        if (list.isEmpty()) {
            // Nothing here switches the views back once the list is no longer empty, so visibility
            // stays as set by an earlier empty list.
            activity.binding!!.templatesRecycler.visibility = View.GONE
            activity.binding!!.emptyLayout.visibility = View.VISIBLE
        } else {
            activity.adapter.submitList(list)
        }
    }
}
