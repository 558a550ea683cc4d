/*
 * Each subclass carries only the tapped row's model; since the class is sealed, a when over it, as
 * in MessageTemplateListActivity.onAdapterItemClicked, needs no else branch.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

/** What a tap on a template row asks for: copy its text, edit it, or delete it. */
sealed class MessageTemplateClickState(val model: MessageTemplateModel) {
    class Copy(model: MessageTemplateModel) : MessageTemplateClickState(model)
    class Edit(model: MessageTemplateModel) : MessageTemplateClickState(model)
    class Delete(model: MessageTemplateModel) : MessageTemplateClickState(model)
}
