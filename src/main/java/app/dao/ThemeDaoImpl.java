/*
 * Room-backed implementation that maps DownloadedThemeEntity objects to the ten columns of
 * downloaded_theme_entity. The constructor builds an insert adapter, two update adapters and a
 * reusable delete statement against one RoomDatabase, and insert wraps its adapter call in a
 * transaction. The three readers decode rows identically: each string column passes an isNull
 * check so SQL NULL becomes a Java null, while stroke width and radius are read as plain ints.
 * getAll streams the whole table as a Flow, newest id first; getById and getLatest block and
 * return one entity or null.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;
import androidx.room.CoroutinesRoom;
import app.db.DownloadedThemeEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ThemeDaoImpl extends ThemeDao {

    /**
     * Single handle used for transactions, the main-thread check, statement compilation and Flow
     * invalidation tracking.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused by every insert call.
     */
    public final EntityInsertionAdapter<DownloadedThemeEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<DownloadedThemeEntity> updateAdapter;

    public final EntityDeletionOrUpdateAdapter<DownloadedThemeEntity> replaceAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public ThemeDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each adapter is an anonymous subclass: Room calls createQuery to compile the SQL and
        // bind to fill its placeholders from one entity.
        insertAdapter = new EntityInsertionAdapter<DownloadedThemeEntity>(database) {
            @Override
            public String createQuery() {
                // id is bound exactly as given, with no nullif, so id 0 is written as 0 rather
                // than left for SQLite to assign; a conflicting row makes OR ABORT throw.
                return "INSERT OR ABORT INTO `downloaded_theme_entity` (`id`,`key_text_color`,`key_background_stroke_color`,`key_background_stroke_width_dp`,`key_background_type`,`key_background_color_1`,`key_background_color_2`,`key_background_radius_dp`,`preview_url`,`keyboard_background_url`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadedThemeEntity entity) {
                // Placeholders 1 to 10 follow the INSERT column list in order; changing that list
                // means renumbering every bind below.
                statement.bindLong(1, entity.getId());
                // Each nullable string column gets bindNull for a null value, because bindString
                // does not accept null.
                if (entity.getKeyTextColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyTextColor());
                }
                if (entity.getKeyBackgroundStrokeColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKeyBackgroundStrokeColor());
                }
                // Stroke width is an int widened to long, so this column is written as a number,
                // not NULL.
                statement.bindLong(4, entity.getKeyBackgroundStrokeWidthDp());
                if (entity.getKeyBackgroundType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKeyBackgroundType());
                }
                if (entity.getKeyBackgroundColor1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKeyBackgroundColor1());
                }
                if (entity.getKeyBackgroundColor2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKeyBackgroundColor2());
                }
                // Radius binds like stroke width, e.g. radius 12 becomes 12L.
                statement.bindLong(8, entity.getKeyBackgroundRadiusDp());
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPreviewUrl());
                }
                // Tenth and last value; the background URL follows the same null rule as the other
                // strings.
                if (entity.getKeyboardBackgroundUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getKeyboardBackgroundUrl());
                }
            }
        };

        // Updates by id and aborts on a constraint conflict.
        updateAdapter = new EntityDeletionOrUpdateAdapter<DownloadedThemeEntity>(database) {
            @Override
            public String createQuery() {
                // Eleven placeholders: ten SET values in the INSERT column order, plus the WHERE
                // id in slot 11.
                return "UPDATE OR ABORT `downloaded_theme_entity` SET `id` = ?,`key_text_color` = ?,`key_background_stroke_color` = ?,`key_background_stroke_width_dp` = ?,`key_background_type` = ?,`key_background_color_1` = ?,`key_background_color_2` = ?,`key_background_radius_dp` = ?,`preview_url` = ?,`keyboard_background_url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadedThemeEntity entity) {
                // Slot 1 rewrites id with the same value slot 11 matches on, so the key does not
                // move.
                statement.bindLong(1, entity.getId());
                if (entity.getKeyTextColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyTextColor());
                }
                if (entity.getKeyBackgroundStrokeColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKeyBackgroundStrokeColor());
                }
                statement.bindLong(4, entity.getKeyBackgroundStrokeWidthDp());
                if (entity.getKeyBackgroundType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKeyBackgroundType());
                }
                if (entity.getKeyBackgroundColor1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKeyBackgroundColor1());
                }
                if (entity.getKeyBackgroundColor2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKeyBackgroundColor2());
                }
                statement.bindLong(8, entity.getKeyBackgroundRadiusDp());
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPreviewUrl());
                }
                if (entity.getKeyboardBackgroundUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getKeyboardBackgroundUrl());
                }
                // WHERE key; an entity whose id matches no row changes nothing.
                statement.bindLong(11, entity.getId());
            }
        };

        // Same eleven-value update, but with REPLACE as the conflict rule.
        replaceAdapter = new EntityDeletionOrUpdateAdapter<DownloadedThemeEntity>(database) {
            @Override
            public String createQuery() {
                // A constraint conflict here deletes the conflicting rows instead of throwing.
                return "UPDATE OR REPLACE `downloaded_theme_entity` SET `id` = ?,`key_text_color` = ?,`key_background_stroke_color` = ?,`key_background_stroke_width_dp` = ?,`key_background_type` = ?,`key_background_color_1` = ?,`key_background_color_2` = ?,`key_background_radius_dp` = ?,`preview_url` = ?,`keyboard_background_url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadedThemeEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getKeyTextColor() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getKeyTextColor());
                }
                if (entity.getKeyBackgroundStrokeColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getKeyBackgroundStrokeColor());
                }
                statement.bindLong(4, entity.getKeyBackgroundStrokeWidthDp());
                if (entity.getKeyBackgroundType() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getKeyBackgroundType());
                }
                if (entity.getKeyBackgroundColor1() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getKeyBackgroundColor1());
                }
                if (entity.getKeyBackgroundColor2() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKeyBackgroundColor2());
                }
                statement.bindLong(8, entity.getKeyBackgroundRadiusDp());
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getPreviewUrl());
                }
                if (entity.getKeyboardBackgroundUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getKeyboardBackgroundUrl());
                }
                // Slot 11 repeats getId for the WHERE clause, keeping the bind count at eleven to
                // match the SQL.
                statement.bindLong(11, entity.getId());
            }
        };

        // Compiled once; Room lends it out through acquire and takes it back through release.
        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from downloaded_theme_entity where id=? ";
            }
        };
    }

    /**
     * Empty: every column maps directly to int or String, so Room needs no type converters here.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(DownloadedThemeEntity themeEntity) {
        // Room throws IllegalStateException on the main thread unless main-thread queries were
        // enabled when the database was built.
        database.assertNotMainThread();
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the insert back.
        database.beginTransaction();
        try {
            // The SQLite rowid of the inserted row.
            long insertId = insertAdapter.insertAndReturnId(themeEntity);
            database.setTransactionSuccessful();
            return insertId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<DownloadedThemeEntity>> getAll() {
        // Built once per getAll call; the Flow's callable reuses it on every emission, so it must
        // outlive a single read.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("Select * From downloaded_theme_entity order by id DESC", 0);
        // Invalidation tracking watches this table; an insert, update or delete on it triggers a
        // fresh query and a new list.
        String[] tag = new String[]{"downloaded_theme_entity"};
        // false keeps each read outside a transaction; the callable runs once when collection
        // starts and again after each invalidation.
        return CoroutinesRoom.createFlow(database, false, tag, new Callable<List<DownloadedThemeEntity>>() {
            @Override
            public List<DownloadedThemeEntity> call() {
                List result;
                // false skips copying the cursor into memory and null supplies no cancellation
                // signal.
                Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
                try {
                    // Indices are looked up by name once per run, not per row; a missing column
                    // throws IllegalArgumentException.
                    int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keyTextColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_text_color");
                    int keyBackgroundStrokeColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_color");
                    int keyBackgroundStrokeWidthDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_width_dp");
                    int keyBackgroundTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_type");
                    int keyBackgroundColor1ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_1");
                    int keyBackgroundColor2ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_2");
                    int keyBackgroundRadiusDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_radius_dp");
                    int previewUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_url");
                    int keyboardBackgroundUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyboard_background_url");
                    // Sized from getCount so the list need not grow; an empty table emits an empty
                    // list.
                    result = new ArrayList(cursor.getCount());
                    // Rows arrive in descending id order, so index 0 holds the newest entity.
                    while (cursor.moveToNext()) {
                        int entityId;
                        String keyTextColorStr;
                        String keyBackgroundStrokeColorStr;
                        int keyBackgroundStrokeWidthDpInt;
                        String keyBackgroundTypeStr;
                        String keyBackgroundColor1Str;
                        String keyBackgroundColor2Str;
                        int keyBackgroundRadiusDpInt;
                        String previewUrlStr;
                        String keyboardBackgroundUrlStr;

                        // id is read as an int, matching the entity constructor, even though
                        // insert returns a long.
                        entityId = cursor.getInt(idColumnIndex);
                        // Each text column is tested with isNull first, so SQL NULL stays a Java
                        // null.
                        if (cursor.isNull(keyTextColorColumnIndex)) {
                            keyTextColorStr = null;
                        } else {
                            keyTextColorStr = cursor.getString(keyTextColorColumnIndex);
                        }
                        if (cursor.isNull(keyBackgroundStrokeColorColumnIndex)) {
                            keyBackgroundStrokeColorStr = null;
                        } else {
                            keyBackgroundStrokeColorStr = cursor.getString(keyBackgroundStrokeColorColumnIndex);
                        }
                        // Numeric columns are read with getInt and no null test.
                        keyBackgroundStrokeWidthDpInt = cursor.getInt(keyBackgroundStrokeWidthDpColumnIndex);
                        if (cursor.isNull(keyBackgroundTypeColumnIndex)) {
                            keyBackgroundTypeStr = null;
                        } else {
                            keyBackgroundTypeStr = cursor.getString(keyBackgroundTypeColumnIndex);
                        }
                        if (cursor.isNull(keyBackgroundColor1ColumnIndex)) {
                            keyBackgroundColor1Str = null;
                        } else {
                            keyBackgroundColor1Str = cursor.getString(keyBackgroundColor1ColumnIndex);
                        }
                        if (cursor.isNull(keyBackgroundColor2ColumnIndex)) {
                            keyBackgroundColor2Str = null;
                        } else {
                            keyBackgroundColor2Str = cursor.getString(keyBackgroundColor2ColumnIndex);
                        }
                        keyBackgroundRadiusDpInt = cursor.getInt(keyBackgroundRadiusDpColumnIndex);
                        if (cursor.isNull(previewUrlColumnIndex)) {
                            previewUrlStr = null;
                        } else {
                            previewUrlStr = cursor.getString(previewUrlColumnIndex);
                        }
                        if (cursor.isNull(keyboardBackgroundUrlColumnIndex)) {
                            keyboardBackgroundUrlStr = null;
                        } else {
                            keyboardBackgroundUrlStr = cursor.getString(keyboardBackgroundUrlColumnIndex);
                        }
                        // Arguments must follow the constructor order: id, text color, stroke
                        // color, stroke width, background type, background colors 1 and 2, radius,
                        // preview URL, keyboard background URL.
                        result.add(new DownloadedThemeEntity(entityId, keyTextColorStr, keyBackgroundStrokeColorStr, keyBackgroundStrokeWidthDpInt, keyBackgroundTypeStr, keyBackgroundColor1Str, keyBackgroundColor2Str, keyBackgroundRadiusDpInt, previewUrlStr, keyboardBackgroundUrlStr));
                    }
                } finally {
                    // The cursor is freed after each emission, while the query object stays held
                    // for the next one.
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // The pooled query goes back to Room only when this callable is finalized, once
                // the Flow is no longer referenced.
                sqLiteQuery.release();
            }

        });
    }

    @Override
    public DownloadedThemeEntity getById(int id) {
        // One bind argument; LIMIT 1 stops at the first match.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("Select * From downloaded_theme_entity where id=? limit 1", 1);
        // The int id widens to long for binding, e.g. id 5 binds as 5L.
        sqLiteQuery.bindLong(1, id);
        database.assertNotMainThread();
        DownloadedThemeEntity result = null;
        Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int keyTextColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_text_color");
            int keyBackgroundStrokeColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_color");
            int keyBackgroundStrokeWidthDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_width_dp");
            int keyBackgroundTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_type");
            int keyBackgroundColor1ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_1");
            int keyBackgroundColor2ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_2");
            int keyBackgroundRadiusDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_radius_dp");
            int previewUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_url");
            int keyboardBackgroundUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyboard_background_url");
            // With no row for that id, moveToFirst is false and result stays null.
            if (cursor.moveToFirst()) {
                int entityId;
                String keyTextColorStr;
                String keyBackgroundStrokeColorStr;
                int keyBackgroundStrokeWidthDpInt;
                String keyBackgroundTypeStr;
                String keyBackgroundColor1Str;
                String keyBackgroundColor2Str;
                int keyBackgroundRadiusDpInt;
                String previewUrlStr;
                String keyboardBackgroundUrlStr;

                entityId = cursor.getInt(idColumnIndex);
                if (cursor.isNull(keyTextColorColumnIndex)) {
                    keyTextColorStr = null;
                } else {
                    keyTextColorStr = cursor.getString(keyTextColorColumnIndex);
                }
                if (cursor.isNull(keyBackgroundStrokeColorColumnIndex)) {
                    keyBackgroundStrokeColorStr = null;
                } else {
                    keyBackgroundStrokeColorStr = cursor.getString(keyBackgroundStrokeColorColumnIndex);
                }
                // Stroke width decodes as a plain int, as in getAll.
                keyBackgroundStrokeWidthDpInt = cursor.getInt(keyBackgroundStrokeWidthDpColumnIndex);
                if (cursor.isNull(keyBackgroundTypeColumnIndex)) {
                    keyBackgroundTypeStr = null;
                } else {
                    keyBackgroundTypeStr = cursor.getString(keyBackgroundTypeColumnIndex);
                }
                if (cursor.isNull(keyBackgroundColor1ColumnIndex)) {
                    keyBackgroundColor1Str = null;
                } else {
                    keyBackgroundColor1Str = cursor.getString(keyBackgroundColor1ColumnIndex);
                }
                if (cursor.isNull(keyBackgroundColor2ColumnIndex)) {
                    keyBackgroundColor2Str = null;
                } else {
                    keyBackgroundColor2Str = cursor.getString(keyBackgroundColor2ColumnIndex);
                }
                keyBackgroundRadiusDpInt = cursor.getInt(keyBackgroundRadiusDpColumnIndex);
                if (cursor.isNull(previewUrlColumnIndex)) {
                    previewUrlStr = null;
                } else {
                    previewUrlStr = cursor.getString(previewUrlColumnIndex);
                }
                if (cursor.isNull(keyboardBackgroundUrlColumnIndex)) {
                    keyboardBackgroundUrlStr = null;
                } else {
                    keyboardBackgroundUrlStr = cursor.getString(keyboardBackgroundUrlColumnIndex);
                }
                result = new DownloadedThemeEntity(entityId, keyTextColorStr, keyBackgroundStrokeColorStr, keyBackgroundStrokeWidthDpInt, keyBackgroundTypeStr, keyBackgroundColor1Str, keyBackgroundColor2Str, keyBackgroundRadiusDpInt, previewUrlStr, keyboardBackgroundUrlStr);
            }
            // Returned inside try, so the finally still closes the cursor and releases the query.
            return result;
        } finally {
            // The cursor closes before the pooled query is released, whether the read succeeded or
            // threw.
            cursor.close();
            sqLiteQuery.release();
        }
    }

    @Override
    public DownloadedThemeEntity getLatest() {
        // The largest id counts as latest: rows with ids 3, 9 and 4 yield the entity with id 9.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("select *from downloaded_theme_entity ORDER BY id DESC LIMIT 1", 0);
        // Same main-thread rule as insert and getById.
        database.assertNotMainThread();
        DownloadedThemeEntity result = null;
        Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int keyTextColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_text_color");
            int keyBackgroundStrokeColorColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_color");
            int keyBackgroundStrokeWidthDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_stroke_width_dp");
            int keyBackgroundTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_type");
            int keyBackgroundColor1ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_1");
            int keyBackgroundColor2ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_color_2");
            int keyBackgroundRadiusDpColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key_background_radius_dp");
            int previewUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview_url");
            int keyboardBackgroundUrlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyboard_background_url");
            // An empty table has no first row, so null is returned.
            if (cursor.moveToFirst()) {
                int entityId;
                String keyTextColorStr;
                String keyBackgroundStrokeColorStr;
                int keyBackgroundStrokeWidthDpInt;
                String keyBackgroundTypeStr;
                String keyBackgroundColor1Str;
                String keyBackgroundColor2Str;
                int keyBackgroundRadiusDpInt;
                String previewUrlStr;
                String keyboardBackgroundUrlStr;

                // Decoding mirrors getAll and getById; a column added to the table must be added
                // to all three readers and every adapter bind.
                entityId = cursor.getInt(idColumnIndex);
                if (cursor.isNull(keyTextColorColumnIndex)) {
                    keyTextColorStr = null;
                } else {
                    keyTextColorStr = cursor.getString(keyTextColorColumnIndex);
                }
                if (cursor.isNull(keyBackgroundStrokeColorColumnIndex)) {
                    keyBackgroundStrokeColorStr = null;
                } else {
                    keyBackgroundStrokeColorStr = cursor.getString(keyBackgroundStrokeColorColumnIndex);
                }
                keyBackgroundStrokeWidthDpInt = cursor.getInt(keyBackgroundStrokeWidthDpColumnIndex);
                if (cursor.isNull(keyBackgroundTypeColumnIndex)) {
                    keyBackgroundTypeStr = null;
                } else {
                    keyBackgroundTypeStr = cursor.getString(keyBackgroundTypeColumnIndex);
                }
                if (cursor.isNull(keyBackgroundColor1ColumnIndex)) {
                    keyBackgroundColor1Str = null;
                } else {
                    keyBackgroundColor1Str = cursor.getString(keyBackgroundColor1ColumnIndex);
                }
                if (cursor.isNull(keyBackgroundColor2ColumnIndex)) {
                    keyBackgroundColor2Str = null;
                } else {
                    keyBackgroundColor2Str = cursor.getString(keyBackgroundColor2ColumnIndex);
                }
                keyBackgroundRadiusDpInt = cursor.getInt(keyBackgroundRadiusDpColumnIndex);
                if (cursor.isNull(previewUrlColumnIndex)) {
                    previewUrlStr = null;
                } else {
                    previewUrlStr = cursor.getString(previewUrlColumnIndex);
                }
                if (cursor.isNull(keyboardBackgroundUrlColumnIndex)) {
                    keyboardBackgroundUrlStr = null;
                } else {
                    keyboardBackgroundUrlStr = cursor.getString(keyboardBackgroundUrlColumnIndex);
                }
                result = new DownloadedThemeEntity(entityId, keyTextColorStr, keyBackgroundStrokeColorStr, keyBackgroundStrokeWidthDpInt, keyBackgroundTypeStr, keyBackgroundColor1Str, keyBackgroundColor2Str, keyBackgroundRadiusDpInt, previewUrlStr, keyboardBackgroundUrlStr);
            }
            return result;
        } finally {
            // This method reads only once, so both the cursor and the pooled query are freed here
            // on every path.
            cursor.close();
            sqLiteQuery.release();
        }
    }
}
