/*
 * Stores and reads the user's keyboard themes in theme_entity. Insert, update and delete each
 * refuse the main thread and run in an explicit transaction; single-row reads go through queryOne,
 * and every row is built by read. getAll instead returns a Flow that reruns its query whenever the
 * table changes, releasing its statement only when the callable is finalized. KeyboardRepository
 * pairs insert with getLatest to hand back the stored theme.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.db.ThemeEntity;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over theme_entity (the user's own themes), written in the form of ThemeDaoImpl and
 * MessageTemplateDaoImpl. An id of 0 lets SQLite generate the id.
 */
public final class EntityDaoImpl extends EntityDao {

    /**
     * This order fixes the bind positions 1 to 6 in bindColumns.
     */
    private static final String COLUMNS = "`id`,`keyboard_background_color`,`key_text_color`,`key_background_color`,`key_type`,`preview_uri`";

    public final RoomDatabase database;

    public final EntityInsertionAdapter<ThemeEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<ThemeEntity> replaceAdapter;

    /**
     * One shared statement, acquired and released around each deleteById call.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public EntityDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<ThemeEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so SQLite assigns the next id; any other
                // id is inserted as given, and one already present aborts the insert.
                return "INSERT OR ABORT INTO `theme_entity` (" + COLUMNS + ") VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThemeEntity entity) {
                bindColumns(statement, entity);
            }
        };
        replaceAdapter = new EntityDeletionOrUpdateAdapter<ThemeEntity>(database) {
            @Override
            public String createQuery() {
                // Parameter 7 repeats the id for WHERE; OR REPLACE lets the update overwrite a row
                // that would conflict with it.
                return "UPDATE OR REPLACE `theme_entity` SET `id` = ?,`keyboard_background_color` = ?,`key_text_color` = ?,`key_background_color` = ?,`key_type` = ?,`preview_uri` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ThemeEntity entity) {
                bindColumns(statement, entity);
                statement.bindLong(7, entity.getId());
            }
        };
        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from theme_entity where id=? ";
            }
        };
    }

    static void bindColumns(SupportSQLiteStatement statement, ThemeEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getKeyboardBackgroundColor());
        statement.bindString(3, entity.getKeyTextColor());
        statement.bindString(4, entity.getKeyBackgroundColor());
        statement.bindString(5, entity.getKeyType());
        statement.bindString(6, entity.getPreviewUri());
    }

    /**
     * Column indices are looked up again for every row read.
     */
    static ThemeEntity read(Cursor cursor) {
        return new ThemeEntity(
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "keyboard_background_color")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "key_text_color")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "key_type")),
                cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "preview_uri")));
    }

    /**
     * No type converters are needed; every column is read as a plain int or string.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(ThemeEntity themeEntity) {
        // Room throws here when called on the main thread.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The returned id is the new row's; KeyboardRepository treats -1 as a failed insert.
            long insertId = insertAdapter.insertAndReturnId(themeEntity);
            database.setTransactionSuccessful();
            return insertId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<ThemeEntity>> getAll() {
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("Select * From theme_entity order by id DESC", 0);
        // The table name makes the Flow rerun the callable after each change to theme_entity,
        // emitting the whole list newest id first.
        return CoroutinesRoom.createFlow(database, false, new String[]{"theme_entity"}, new Callable<List<ThemeEntity>>() {
            @Override
            public List<ThemeEntity> call() {
                Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
                try {
                    List<ThemeEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        result.add(read(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The one statement serves every rerun, so it is released only here.
                sqLiteQuery.release();
            }
        });
    }

    @Override
    public int deleteById(long id) {
        database.assertNotMainThread();
        // The statement is acquired before the transaction and released in the outer finally, even
        // if the delete throws.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        statement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows: 0 when no theme has that id.
                int deleteResult = statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return deleteResult;
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteAdapter.release(statement);
        }
    }

    @Override
    public void update(ThemeEntity themeEntity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // A theme whose id matches no row updates nothing.
            replaceAdapter.handle(themeEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ThemeEntity getById(int id) {
        // The id match with LIMIT 1 gives at most one row.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("Select * From theme_entity where id=? limit 1", 1);
        sqLiteQuery.bindLong(1, id);
        return queryOne(sqLiteQuery);
    }

    @Override
    public ThemeEntity getLatest() {
        return queryOne(RoomSQLiteQuery.acquire("select * from theme_entity ORDER BY id DESC LIMIT 1", 0));
    }

    private ThemeEntity queryOne(RoomSQLiteQuery sqLiteQuery) {
        database.assertNotMainThread();
        Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
        try {
            // An empty result gives null; otherwise only the first row is read.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }
    }
}
