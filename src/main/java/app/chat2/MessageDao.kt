/*
 * Declares Room operations on HistoryItem rows of translated_table: the two write-named calls
 * suspend, while the reads, the update and the lookup by texts, languages and type return
 * directly.
 */
package app.chat2

import androidx.room.Dao
import model.HistoryItem

/** DAO of translated_table; TranslatedDaoImpl gives each name its statement (insertMessage deletes, deleteMessage inserts). */
@Dao
interface MessageDao {
    suspend fun insertMessage(item: HistoryItem)
    suspend fun deleteMessage(item: HistoryItem): Long
    fun getRecentMessages(type: Int): List<HistoryItem>
    fun updateMessage(item: HistoryItem)
    fun getMessageById(id: Long?): HistoryItem?
    fun getMessagesByCount(type: Int): List<HistoryItem>
    fun createMessage(textSource: String?, textTarget: String?, langSource: String?, langTarget: String?, type: Int?): HistoryItem?
}
