/*
 * Shows one row per chat platform. It starts with an entry for every ChatPlatform except UNKNOWN,
 * then replaces or appends entries by packageName. A single viewType applies to every position, so
 * setGridMode switches all rows to the grid layout at once. Each row shows the name, the unread
 * count and a platform icon, and a click passes its entry to the optional onChatSelected callback.
 */
package app.chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ChatEntity
import chat.ChatPlatform
import chat.module.res.ResourceIds
import chat.module.res.ResourceLayouts

/** [RecyclerView.Adapter] that can display a [ChatEntity]. */
class ChatListAdapter(private val onChatSelected: ((ChatEntity) -> Unit)?)
    : RecyclerView.Adapter<ChatListAdapter.ChatViewHolder>() {
                /**
                 * 0 selects the list row layout and any other value the grid layout;
                 * getItemViewType returns it for every position.
                 */
                var viewType:Int = 0
    /**
     * Seed entries are built from each platform's key and name, with the other constructor fields
     * null.
     */
    private var chats:MutableList<ChatEntity>  = ChatPlatform.entries.filter { it != ChatPlatform.UNKNOWN }
        .map { ChatEntity(null, it.key(), it.name, null, null, null, null) }.toMutableList()

    inner class ChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
        val titleView: TextView = itemView.findViewById(ResourceIds.txt_app_name)
        val countView: TextView = itemView.findViewById(ResourceIds.txt_chat_count)
        val avatarView: ImageView = itemView.findViewById(ResourceIds.img_package)

        private fun handleItemClick(view: View) {
            // absoluteAdapterPosition is read at click time, so the entry matches the row's
            // current place in chats.
            val position = absoluteAdapterPosition
            val chat = chats[position]
            onChatSelected?.invoke(chat)
        }


        fun bind(chat: ChatEntity?) {
            // An entry with a null appName is not bound at all, leaving the recycled row's
            // previous texts, icon and click handler in place.
            chat?.appName?.let {
                (titleView.text) = it
                (countView.text) = chat.unreadCount.toString()
                setPlatformIcon(chat.packageName)
                itemView.setOnClickListener { view ->
                    handleItemClick(view)
                }
            }
        }

        private fun setPlatformIcon(chatId: String?) {
            // packageName is matched against each platform key; a value that matches none leaves
            // the current image unchanged.
            when (chatId) {
                ChatPlatform.Telegram.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_telegram)
                }
                ChatPlatform.WeChat.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_wechat)
                } ChatPlatform.Snapchat.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_snapchat)
                }ChatPlatform.Signal.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_signal)
                }ChatPlatform.Skype.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_skype)
                } ChatPlatform.Viber.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_viber)
                } ChatPlatform.Line.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_line)
                }
                ChatPlatform.Discord.key() -> {
                    avatarView.setImageResource(app.resources.DrawableIds.trr_discord)
                }
            }
        }

    }

    override fun getItemCount() = chats.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val view: View =  LayoutInflater.from(parent.context).inflate(
            if (viewType == 0)ResourceLayouts.chat_module_row_chat_adapter else  ResourceLayouts.chat_module_row_chat_adapter_grid,
            parent,
            false
        );
        return ChatViewHolder(view)
    }


    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = holder.bind(chats[position])


    /**
     * Only entries whose packageName already exists are replaced; unmatched incoming entries are
     * dropped, and the whole list is redrawn.
     */
    fun updateChats(chats: List<ChatEntity>) {
        // Iterate through the new list and update the existing list items
        chats.forEach { updatedChat ->
            // Find the index of the chat that needs updating based on its ID.
            val existingIndex = this.chats.indexOfFirst { it.packageName == updatedChat.packageName }
            if (existingIndex != -1) {
                // Replace the old chat object with the new, updated one
                this.chats[existingIndex] = updatedChat
            }
        }
        notifyDataSetChanged()
    }

    fun addChat(message: ChatEntity) {
        chats.add(message)
        // After appending to a list of 8 entries, the new entry sits at index 8, which is the
        // position reported here.
        notifyItemInserted(chats.size - 1)
    }

    fun setGridMode() {
        viewType = 1
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    fun upsertChat(message: ChatEntity)
    {
        // Matching is by containment: an existing key "abc" matches an incoming "b". A null
        // incoming packageName becomes an empty string, which every key contains, so it replaces
        // the first entry when one exists.
        val existingIndex = chats.indexOfFirst { it.packageName.orEmpty().contains(message.packageName.orEmpty()) }
        if (existingIndex != -1) {
            chats[existingIndex] = message
            notifyItemChanged(existingIndex)
        }
        else addChat(message)
    }
}
