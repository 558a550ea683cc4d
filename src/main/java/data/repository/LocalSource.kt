package data.repository

import app.chat2.ChatDao
import model.ChatEntity

class LocalSource(private val localDao: ChatDao) {
    fun getByPackageName(packageName: String): ChatEntity? =
        localDao.getByPackageName(packageName)

    suspend fun saveEntry(entry: ChatEntity) {
        localDao.saveEntry(entry)
    }

    /**
     * A null term or apartment name yields 0 without querying the DAO.
     */
    fun countEntries(queryTerm: String?, apartmentName: String?): Int {
        if (queryTerm == null) return 0

        if (apartmentName == null) return 0

        return localDao.countEntries(queryTerm, apartmentName).getCount()
    }

    suspend fun insertEntry(entry: ChatEntity):Long =
        localDao.insertEntry(entry)

    suspend fun queryRange(
        limitClause: String,
        condition: String,
        index: Int,
        size: Int
    ): List<ChatEntity> {
        return localDao.queryRange(limitClause, condition, index, size)
    }

    /**
     * A null key returns a new empty list and skips the DAO.
     */
    fun getLabelsByKey(key: String?): MutableList<ChatEntity> {
        if (key == null) return ArrayList()

        return localDao.getLabelsByKey(key)
    }

    /**
     * A null group returns a new empty list and skips the DAO.
     */
    fun getLabelsByGroup(group: String?): List<ChatEntity> {
        if (group == null) return ArrayList()

        return localDao.getLabelsByGroup(group)
    }

    fun getAllLabels(): List<ChatEntity> =
        localDao.getAllLabels()
}
