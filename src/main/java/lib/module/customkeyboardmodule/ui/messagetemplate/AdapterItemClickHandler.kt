/*
 * Adapts a function-typed click callback so that each clicked template state is passed on to the
 * list activity's onAdapterItemClicked.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

class AdapterItemClickHandler(private val receiver: MessageTemplateListActivity): Function1<MessageTemplateClickState, Unit> {
    override fun invoke(state: MessageTemplateClickState) {
        with(receiver) {
            onAdapterItemClicked(state)
        }
    }
}
