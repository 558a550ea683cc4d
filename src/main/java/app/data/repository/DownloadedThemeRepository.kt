package app.data.repository

import app.dao.ThemeDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lib.module.customkeyboardmodule.data.mapper.toTheme
import lib.module.customkeyboardmodule.data.mapper.toThemeEntity
import lib.module.customkeyboardmodule.domain.model.KeyboardItem
import lib.module.customkeyboardmodule.domain.model.ThemeModel

/**
 * Repository for managing downloaded themes.
 * Interacts with the Room database to store and read themes
 * and exposes domain-level [ThemeModel] objects.
 */
class DownloadedThemeRepository(private val dao: ThemeDao) {

    /**
     * Inserts a downloaded theme into the database.
     *
     * @param theme The domain model representing the downloaded theme.
     * @return The latest stored [ThemeModel], or null if insertion failed.
     */
    suspend fun findTheme(theme: KeyboardItem,name: String, username: String): ThemeModel? = withContext(Dispatchers.IO) {
        // A row id of -1 means the insert did not add a row, and null is returned.
        val rowId = dao.insert(theme.toThemeEntity(name, username))
        if (rowId == -1L) {
            null
        } else {
            // Returns the row getLatest picks, which is not looked up by rowId, so under
            // concurrent inserts it may be a different theme.
            dao.getLatest()?.toTheme()
        }
    }

    /**
     * Retrieves a single downloaded theme by its ID.
     *
     * @param id The unique ID of the theme.
     * @return The matching [ThemeModel] object, or null if not found.
     */
    suspend fun findThemeById(id: Int): ThemeModel? = withContext(Dispatchers.IO) {
        dao.getById(id)?.toTheme()
    }

    /**
     * Observes all downloaded themes as a cold [Flow] stream.
     *
     * @return A [Flow] emitting a list of [ThemeModel] objects.
     */
    fun observeThemes(): Flow<List<ThemeModel>> = object : Flow<List<ThemeModel>> {
        // Each collection starts its own collection of dao.getAll(), mapping every emitted list to
        // domain models.
        override suspend fun collect(collector: FlowCollector<List<ThemeModel>>) {
            dao.getAll().collect { entities ->
                collector.emit(entities.map { it.toTheme() })
            }
        }
    }
}
