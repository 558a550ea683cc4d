package lib.module.customkeyboardmodule.ui.messagetemplate

import android.view.View
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

/**
 * Shows the list or its empty view, depending on the templates received.
 */
class TemplatesCollector(private val activity: MessageTemplateListActivity) {
    fun onTemplatesChanged(list: List<MessageTemplateModel>) {
        if (list.isEmpty()) {
            // Hide the list and show the empty view; the other branch switches them back once
            // the list is no longer empty.
            activity.binding!!.templatesRecycler.visibility = View.GONE
            activity.binding!!.emptyLayout.visibility = View.VISIBLE
        } else {
            activity.binding!!.templatesRecycler.visibility = View.VISIBLE
            activity.binding!!.emptyLayout.visibility = View.GONE
            activity.adapter.submitList(list)
        }
    }
}
