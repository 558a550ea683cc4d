/*
 * Abstract data-access contract for MessageTemplateEntity rows, fulfilled by
 * MessageTemplateDaoImpl with Room statements; getAll returns a Flow, the other methods return
 * results directly.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.db.MessageTemplateEntity;

public abstract class MessageTemplateDao {
    public abstract long insert(MessageTemplateEntity messageTemplateEntity);

    public abstract Flow<java.util.List<MessageTemplateEntity>> getAll();

    public abstract int deleteById(long id);

    public abstract void update(MessageTemplateEntity messageTemplateEntity);

    public abstract MessageTemplateEntity getLatest();
}
