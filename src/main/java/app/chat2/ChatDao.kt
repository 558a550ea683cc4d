/*
 * Declares the chat_table operations: writes and the paged thread read suspend, while the label,
 * lookup and count queries return directly to their caller. Several queries fold a package or
 * sender to its newest row, and some attach an unread count.
 */
package app.chat2

import android.database.Cursor
import androidx.room.Dao
import model.ChatEntity

/** The chat messages table; ChatDaoImpl holds the SQL. */
@Dao
interface ChatDao {
    /** The newest row of a package, with that package's unread count. */
    fun getByPackageName(packageName: String): ChatEntity?

    /** Rewrites a stored row (found by id); used to mark it read. */
    suspend fun saveEntry(entry: ChatEntity)

    /** The unread rows of one sender of one package. */
    fun countEntries(packageName: String, fromName: String): Cursor

    /**
     * Returns the id SQLite assigned to the new row.
     */
    suspend fun insertEntry(entry: ChatEntity): Long

    /** One page of a sender's thread, newest first. */
    suspend fun queryRange(packageName: String, fromName: String, offset: Int, limit: Int): List<ChatEntity>

    /** The newest row of each sender of a package. */
    fun getLabelsByKey(packageName: String): MutableList<ChatEntity>

    /** Every row of a package, newest first. */
    fun getLabelsByGroup(packageName: String): List<ChatEntity>

    /** The newest row of each package, with the package's unread count. */
    fun getAllLabels(): List<ChatEntity>
}
