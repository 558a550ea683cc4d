package app.data.repository

import android.content.Context
import androidx.room.Room
import app.dao.EntityDao
import app.dao.MessageTemplateDao
import app.dao.ThemeDao
import lib.module.customkeyboardmodule.data.local.CustomKeyboardDatabase

/**
 * Singleton object responsible for providing access to data sources and repositories
 * within the application. Encapsulates the Room database, its DAOs, and the repositories
 * built on top of them.
 */
object DataProvider {

    /**
     * Every cached field starts null and is filled on its first request, then returned on later
     * calls for the process lifetime.
     */
    private var database: CustomKeyboardDatabase? = null

    private var keyboardDao: EntityDao? = null
    private var downloadedThemeDao: ThemeDao? = null
    private var messageTemplateDao: MessageTemplateDao? = null

    private var keyboardRepository: KeyboardRepository? = null
    private var messageTemplateRepository: MessageTemplateRepository? = null
    private var downloadedThemeRepository: DownloadedThemeRepository? = null

    /**
     * Provides the main Room database instance.
     * Builds the database lazily if not already created.
     *
     * @param context Context used to create the database.
     * @return [CustomKeyboardDatabase] instance.
     */
    fun getDatabase(context: Context): CustomKeyboardDatabase {
        // The cached instance is checked without locking, so two threads calling this at once can
        // each build a database.
        return database ?: Room.databaseBuilder(
            context,
            CustomKeyboardDatabase::class.java,
            "CustomKeyboardDB"
        ).build().also { database = it }
    }

    /**
     * The DAO is cached after the first call; a later context is ignored once the database exists.
     */
    fun getDownloadedThemeDao(context: Context): ThemeDao {
        return downloadedThemeDao ?: getDatabase(context).themeDao().also { downloadedThemeDao = it }
    }

    fun getDownloadedThemeRepository(context: Context): DownloadedThemeRepository {
        return downloadedThemeRepository ?: DownloadedThemeRepository(getDownloadedThemeDao(context))
            .also { downloadedThemeRepository = it }
    }


    /**
     * Provides the DAO for managing message templates.
     *
     * @param context Context used to access the database.
     * @return [MessageTemplateDao] instance.
     */
    fun getMessageTemplateDao(context: Context): MessageTemplateDao {
        return messageTemplateDao ?: getDatabase(context).templateDao().also { messageTemplateDao = it }
    }

    /**
     * Provides the repository for message template operations.
     *
     * @param context Context used to access the database.
     * @return [MessageTemplateRepository] instance.
     */
    fun getMessageTemplateRepository(context: Context): MessageTemplateRepository {
        return messageTemplateRepository ?: MessageTemplateRepository(getMessageTemplateDao(context))
            .also { messageTemplateRepository = it }
    }

    /**
     * Provides the keyboard DAO.
     *
     * @param context Context used to access the database.
     * @return [EntityDao] instance.
     */
    fun getKeyboardDao(context: Context): EntityDao {
        return keyboardDao ?: getDatabase(context).keyDao().also { keyboardDao = it }
    }

    /**
     * Each repository wraps the cached DAO, so all callers share one repository instance per type.
     */
    fun getKeyboardRepository(context: Context): KeyboardRepository {
        return keyboardRepository ?: KeyboardRepository(getKeyboardDao(context))
            .also { keyboardRepository = it }
    }
}
