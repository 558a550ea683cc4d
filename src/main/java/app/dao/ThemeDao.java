/*
 * Abstract contract for stored DownloadedThemeEntity rows, implemented by ThemeDaoImpl: insert, an
 * observable list, and lookups by id or latest.
 */
package app.dao;

import kotlinx.coroutines.flow.Flow;

import app.db.DownloadedThemeEntity;

public abstract class ThemeDao {
    public abstract long insert(DownloadedThemeEntity themeEntity);

    public abstract Flow<java.util.List<DownloadedThemeEntity>> getAll();

    public abstract DownloadedThemeEntity getById(int id);

    public abstract DownloadedThemeEntity getLatest();
}
