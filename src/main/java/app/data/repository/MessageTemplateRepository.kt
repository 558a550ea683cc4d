package app.data.repository

import app.dao.MessageTemplateDao
import app.db.MessageTemplateEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import lib.module.customkeyboardmodule.data.mapper.toEntity
import lib.module.customkeyboardmodule.data.mapper.toModel

/**
 * Repository for managing message templates in the application.
 *
 * Coordinates between the Room database and the domain layer. It provides
 * CRUD methods and a Flow for observing templates.
 *
 * @property dao Data Access Object for [MessageTemplateEntity].
 */
class MessageTemplateRepository(private val dao: MessageTemplateDao) {

    /**
     * Inserts a new message template into the database.
     *
     * @param template The domain model representing the template.
     * @return The latest stored [MessageTemplateModel], or null if insertion failed.
     */
    suspend fun insertTemplate(template: MessageTemplateModel): MessageTemplateModel? = withContext(Dispatchers.IO) {
        // A row id of -1 is treated as a failed insert and yields null.
        val rowId = dao.insert(template.toEntity())
        return@withContext if (rowId == -1L)
            null
        else
            dao.getLatest()?.toModel()
    }

    /**
     * Updates an existing template in the database.
     *
     * @param template The updated domain model.
     */
    suspend fun updateTemplate(template: MessageTemplateModel) {
        // Switching to Dispatchers.IO keeps the database write off the caller's thread.
        withContext(Dispatchers.IO) {
            dao.update(template.toEntity())
        }
    }

    /**
     * Deletes a message template by its unique ID.
     *
     * @param id The ID of the template to remove.
     */
    suspend fun deleteTemplate(id: Long): Boolean = withContext(Dispatchers.IO) {
        // Returns true for any count other than -1, so deleting an id with no match (count 0)
        // still reports true.
        dao.deleteById(id) != -1
    }

    /**
     * Observes all templates as a cold [Flow].
     *
     * @return A [Flow] emitting a list of [MessageTemplateModel] objects.
     */
    fun observeTemplates(): Flow<List<MessageTemplateModel>> =
        object : Flow<List<MessageTemplateModel>> {
            // Every collector gets an independent subscription to dao.getAll(), and each emitted
            // entity list is mapped in full before being emitted.
            override suspend fun collect(collector: FlowCollector<List<MessageTemplateModel>>) {
                dao.getAll().collect { entities ->
                    collector.emit(entities.map { it.toModel() })
                }
            }
        }
}
