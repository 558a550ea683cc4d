/*
 * Lists recent chats with the sender name, last message, an unread badge and an avatar read from a
 * per-app icon folder. onCreateViewHolder sets internalFolderPath and context from the parent, and
 * bind depends on both, so no row can bind before a holder has been created. Clicking a row passes
 * the sender name to onItemClick.
 */
package app.chat.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ChatEntity
import util.FileNameEncoder
import chat.ui.databinding.ChatItemBinding
import java.io.File

/** [RecyclerView.Adapter] that can display a [ChatEntity]. */
class MessageItemAdapter(private val onItemClick: ((String) -> Unit)?) :
    RecyclerView.Adapter<MessageItemAdapter.RecentChatViewHolder>() {

    // The list of items shown by the adapter.
    private var items: MutableList<ChatEntity> = mutableListOf()

    /**
     * Points to user_icons under the app's files directory and is reassigned on every holder
     * creation.
     */
    lateinit var internalFolderPath:String
    private lateinit var context:Context

    // Submit new items to the list and notify observers that the data has changed.
    fun submitItems(values: MutableList<ChatEntity>) {
        // The caller's list object is kept, not copied, so clearItems later empties that same
        // object.
        this.items = values
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class RecentChatViewHolder(val binding: ChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.titleText
        val messageView: TextView = binding.messageText
        val avatarView: ImageView = binding.userIcon

        private fun handleItemClick(view: View) {
            if (onItemClick != null) {
                // Looked up at click time, so the sender matches the row's current position; a
                // null fromName is passed as the text "null".
                val position = absoluteAdapterPosition
                val chat = items[position]
                onItemClick.invoke(chat.fromName.toString())
            }
        }

        fun bind(item: ChatEntity?) {
            titleView.text = item?.fromName
            messageView.text = item?.message
            with(binding) {
                if (item != null) {
                    val unReadMessages = item.unreadCount
                    // A count of 0 hides the badge; a count of 3 shows the badge reading 3.
                    unreadCountText.visibility = if (unReadMessages != 0) View.VISIBLE else View.GONE
                    if (unReadMessages != 0)
                    unreadCountText.text = unReadMessages.toString()
                } else {
                    unreadCountText.visibility =  View.GONE
                }
            }

            item?.fromName?.let {
                // Avatar files are named by the encoded sender name plus .png. Without such a file
                // the system chat icon is shown, and with a null fromName the avatar is not
                // changed.
                val fileName = FileNameEncoder.encode(it)
                val file =  File("$internalFolderPath/$fileName.png")
                if (file.exists()) {
                    // Decoding is deferred to a posted runnable, so it runs after the current
                    // binding pass on the view's UI thread.
                    avatarView.post {
                        setAvatarBitmap(file)
                    }
                }
                else {
                    avatarView.setImageDrawable(context.getDrawable(android.R.drawable.sym_action_chat))
                }
            }
            itemView.setOnClickListener { view ->
                handleItemClick(view)
            }

        }

        fun setAvatarBitmap(file: File) {
            val bitmap = BitmapFactory.decodeFile(file.path)
            avatarView.setImageBitmap(bitmap)
        }

        override fun toString(): String {
            return super.toString() + " '" + messageView.text + "'"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentChatViewHolder {
        internalFolderPath = parent.context.filesDir.path + "/user_icons"
        context = parent.context
        val binding = ChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecentChatViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecentChatViewHolder, position: Int) = holder.bind(items[position])

}
