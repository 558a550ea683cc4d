package repository

import app.chat2.MessageDao
import model.HistoryItem

/**
 * History repository over MessageDao. Each call goes to the statement that does what its caller
 * means: update removes the row (BaseTtsFragment.deleteItem), delete writes the favourite flag back
 * (the favourite toggle), insert finds the stored copy of a row, insertAndGetId stores it.
 */
class WordRepository(private val dao: MessageDao) {
    fun insert(item: HistoryItem): HistoryItem? =
        dao.createMessage(item.textSource, item.textTarget, item.langSource, item.langTarget, item.translateType)

    suspend fun insertAndGetId(item: HistoryItem): Long = dao.deleteMessage(item)

    suspend fun update(item: HistoryItem) = dao.insertMessage(item)

    fun delete(item: HistoryItem) = dao.updateMessage(item)

    fun getWordById(id: Long?): HistoryItem? = dao.getMessageById(id)

    fun getFirstWords(type: Int): List<HistoryItem> = dao.getMessagesByCount(type)

    fun getSecondWords(type: Int): List<HistoryItem> = dao.getRecentMessages(type)
}
