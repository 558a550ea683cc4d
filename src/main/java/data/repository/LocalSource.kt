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
     * A null package or sender name yields 0 without querying the DAO.
     */
    fun countEntries(packageName: String?, fromName: String?): Int {
        if (packageName == null) return 0

        if (fromName == null) return 0

        return localDao.countEntries(packageName, fromName).getCount()
    }

    suspend fun insertEntry(entry: ChatEntity):Long =
        localDao.insertEntry(entry)

    suspend fun queryRange(
        packageName: String,
        fromName: String,
        offset: Int,
        limit: Int
    ): List<ChatEntity> {
        return localDao.queryRange(packageName, fromName, offset, limit)
    }

    /**
     * A null package name returns a new empty list and skips the DAO.
     */
    fun getLabelsByKey(packageName: String?): MutableList<ChatEntity> {
        if (packageName == null) return ArrayList()

        return localDao.getLabelsByKey(packageName)
    }

    /**
     * A null package name returns a new empty list and skips the DAO.
     */
    fun getLabelsByGroup(packageName: String?): List<ChatEntity> {
        if (packageName == null) return ArrayList()

        return localDao.getLabelsByGroup(packageName)
    }

    fun getAllLabels(): List<ChatEntity> =
        localDao.getAllLabels()
}
