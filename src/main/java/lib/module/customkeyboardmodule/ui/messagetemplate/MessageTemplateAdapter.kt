/*
 * Binds each MessageTemplateModel in the submitted list to a message row and turns taps into
 * MessageTemplateClickState values for onClick. The list is diffed with
 * MessageTemplateModel.getCallback(), so a row is rebound only when that callback reports a
 * change.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MessageItemBinding
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

/** The rows of a template list; [editable] rows (the user's own) also offer edit and delete. */
class MessageTemplateAdapter(
    private val editable: Boolean,
    private val onClick: (MessageTemplateClickState) -> Unit,
) : ListAdapter<MessageTemplateModel, MessageTemplateAdapter.ViewHolder>(MessageTemplateModel.getCallback()) {

    class ViewHolder(val binding: MessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(MessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getItem(position)
        with(holder.binding) {
            messageText.text = model.message
            // With editable false both icons are hidden, so only the row tap, and with it Copy,
            // can fire.
            editImage.isVisible = editable
            trashImage.isVisible = editable
            // Listeners are set again on every bind because a recycled holder still has the
            // previous row's listeners; each closure captures this position's model.
            root.setOnClickListener { onClick(MessageTemplateClickState.Copy(model)) }
            editImage.setOnClickListener { onClick(MessageTemplateClickState.Edit(model)) }
            trashImage.setOnClickListener { onClick(MessageTemplateClickState.Delete(model)) }
        }
    }
}
