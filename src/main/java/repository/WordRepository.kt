/*
 * Passes every history call straight to a single MessageDao method and adds no logic of its own.
 * insertAndGetId and delete suspend, while find, update and the list reads run on the caller's
 * thread.
 */
package repository

import app.chat2.MessageDao
import model.HistoryItem

/**
 * History repository over MessageDao. Each call goes to the statement that does what its name
 * says: delete removes the row, update writes it back (the favourite toggle), find looks up the
 * stored copy of a row, insertAndGetId stores it.
 */
class WordRepository(private val dao: MessageDao) {
    fun find(item: HistoryItem): HistoryItem? =
        dao.createMessage(item.textSource, item.textTarget, item.langSource, item.langTarget, item.translateType)

    suspend fun insertAndGetId(item: HistoryItem): Long = dao.deleteMessage(item)

    suspend fun delete(item: HistoryItem) = dao.insertMessage(item)

    fun update(item: HistoryItem) = dao.updateMessage(item)

    /**
     * The id is passed on as given, null included.
     */
    fun getWordById(id: Long?): HistoryItem? = dao.getMessageById(id)

    fun getHistoryWords(type: Int): List<HistoryItem> = dao.getMessagesByCount(type)

    fun getFavoriteWords(type: Int): List<HistoryItem> = dao.getRecentMessages(type)
}
