/*
 * Bridges theme models and the theme DAO: every blocking DAO call runs on Dispatchers.IO, and each
 * list the getAll Flow emits is mapped to models.
 */
package app.data.repository

import app.dao.EntityDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import lib.module.customkeyboardmodule.data.mapper.toEntity
import lib.module.customkeyboardmodule.data.mapper.toModel
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel

/** The user's own themes (theme_entity), in the form of MessageTemplateRepository. */
class KeyboardRepository(private val dao: EntityDao) {

    suspend fun insertTheme(theme: LocalThemeModel): LocalThemeModel? = withContext(Dispatchers.IO) {
        // An id of -1 yields null; otherwise the newest row by id is read back, which is the
        // inserted theme unless another insert lands between the two calls.
        if (dao.insert(theme.toEntity()) == -1L) null else dao.getLatest()?.toModel()
    }

    suspend fun updateTheme(theme: LocalThemeModel) {
        withContext(Dispatchers.IO) { dao.update(theme.toEntity()) }
    }

    suspend fun deleteTheme(id: Long): Boolean = withContext(Dispatchers.IO) { dao.deleteById(id) > 0 }

    fun observeThemes(): Flow<List<LocalThemeModel>> = dao.getAll().map { entities -> entities.map { it.toModel() } }
}
