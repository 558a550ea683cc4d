/*
 * Pages chat messages into sent and received bubbles: getItemViewType returns 0 for the user's own
 * messages and 1 otherwise, and onCreateViewHolder inflates the matching layout. Binding marks
 * unread messages as read through the view model, flattens line breaks and shows a translation
 * below a divider when one exists. The translate button reports the row position and message to
 * onItemClick, and updateTranslation later writes the result back into that item.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import model.ChatEntity
import app.chat.ChatViewModel
import chat.module.res.ResourceIds
import chat.module.res.ResourceLayouts

class MessageAdapter(
    val chatViewModel: ChatViewModel,
    val onItemClick: (Int, ChatEntity?) -> Unit
) : PagingDataAdapter<ChatEntity, MessageAdapter.MessageViewHolder>(MessageDiffCallback) {

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)

        // A null placeholder or a null isMyMessage counts as received, giving type 1.
        return if (currentItem?.isMyMessage == true) {
            0
        } else {
            1
        }
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val sourceText: TextView = itemView.findViewById(ResourceIds.message_source_text)
        val targetText: TextView = itemView.findViewById(ResourceIds.message_target_text)

        val divider: View = itemView.findViewById(ResourceIds.view_divider)
        val translateButton: ImageButton = itemView.findViewById(ResourceIds.btn_translate)

        private fun handleTranslateClick(chat: ChatEntity?, view: View) {
            onItemClick(absoluteAdapterPosition, chat)
        }

        fun bind(chat: ChatEntity?) {
            chat?.let {
                // Only an explicit false triggers this and null leaves the item alone; once the
                // flag is true, rebinding does not call the view model again.
                if (it.hasRead == false) {
                    chat.hasRead = true
                    chatViewModel.deselectApp(it)
                }
            }
            // A two-line message is shown on one line, with each line break replaced by a space.
            sourceText.text = chat?.message?.replace("\n", " ")
            if (!chat?.translatedText.isNullOrEmpty()) {
                divider.visibility = View.VISIBLE
                targetText.visibility = View.VISIBLE
                targetText.text = chat.translatedText
            } else {
                divider.visibility = View.GONE
                targetText.visibility = View.GONE
            }
            translateButton.setOnClickListener { view ->
                handleTranslateClick(chat, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {

        val view: View = if (viewType == 0) {
            LayoutInflater.from(parent.context)
                .inflate(ResourceLayouts.chat_module_row_chat_sender_message, parent, false)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(ResourceLayouts.chat_module_row_chat_receiver_message, parent, false)
        }
        return MessageViewHolder(view)
    }

    companion object

    object MessageDiffCallback : DiffUtil.ItemCallback<ChatEntity>() {
        override fun areItemsTheSame(oldItem: ChatEntity, newItem: ChatEntity): Boolean {
            // Identity uses equals, while contents compare only the message text.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ChatEntity, newItem: ChatEntity): Boolean {
            return oldItem.message == newItem.message
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) =
        holder.bind(getItem(position))


    fun getFirstMessage(): ChatEntity? {
        return if (itemCount > 0) getItem(0) else null
    }

    /**
     * The loaded item is changed in place and the row is rebound, so bind then shows the
     * translation; a null placeholder at that position is skipped but still rebound.
     */
    fun updateTranslation(translated: String, position: Int) {
        val currentItem = getItem(position)
        currentItem?.translatedText = translated
        notifyItemChanged(position)
    }


}
