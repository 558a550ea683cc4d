package model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One stored messenger message: incoming ones come from NotificationListener, outgoing ones from a
 * reply sent in ChatTranslateFragment. appName holds the ChatPlatform name, fromName the sender (the
 * chat title), time the post time in milliseconds as text.
 */
@Entity(tableName = "chat_table")
data class ChatEntity(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val packageName: String?,
    val appName: String?,
    val message: String?,
    val fromName: String?,
    val time: String?,
    val isMyMessage: Boolean?,
    var hasRead: Boolean? = false
) {
    /** Unread messages of the row's package (chats list) or sender (senders list); not stored. */
    @Ignore
    var unreadCount: Int = 0

    /** The translation shown under the message in the thread; not stored. */
    @Ignore
    var translatedText: String? = null
}
