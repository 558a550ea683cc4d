/*
 * Abstract data-access contract for ThemeEntity rows: insert returning a long id, an observable
 * list, delete by id, update, and two single-row lookups.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.db.ThemeEntity;

public abstract class EntityDao {
    public abstract long insert(ThemeEntity themeEntity);

    public abstract Flow<java.util.List<ThemeEntity>> getAll();

    public abstract int deleteById(long id);

    public abstract void update(ThemeEntity themeEntity);

    public abstract ThemeEntity getById(int id);

    public abstract ThemeEntity getLatest();
}
