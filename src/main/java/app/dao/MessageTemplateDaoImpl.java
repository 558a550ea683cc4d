/*
 * Room-backed implementation that stores MessageTemplateEntity rows in message_template_table. The
 * constructor prepares one insert adapter, two update adapters and a reusable delete statement,
 * all tied to one RoomDatabase. insert, deleteById and update each wrap their statement in a
 * begin, setTransactionSuccessful, end sequence, so an exception rolls the change back. getAll
 * returns a Flow that re-reads the whole table, newest id first, whenever Room sees the table
 * change. getLatest reads a single row once on the calling thread.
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
import app.db.MessageTemplateEntity;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageTemplateDaoImpl extends MessageTemplateDao {

    /**
     * Shared by every adapter and query here; transactions, main-thread checks and Flow
     * invalidation all go through it.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter<MessageTemplateEntity> insertAdapter;

    public final EntityDeletionOrUpdateAdapter<MessageTemplateEntity> updateAdapter;

    public final EntityDeletionOrUpdateAdapter<MessageTemplateEntity> replaceAdapter;

    public final SharedSQLiteStatement deleteAdapter;

    public MessageTemplateDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<MessageTemplateEntity>(database) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity built with id 0 leaves the id
                // for SQLite to assign, while id 7 is inserted as 7; OR ABORT makes a conflict
                // throw instead of overwriting.
                return "INSERT OR ABORT INTO `message_template_table` (`id`,`message`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageTemplateEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null message is bound as SQL NULL because bindString does not accept null.
                if (entity.getMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMessage());
                }
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter<MessageTemplateEntity>(database) {
            @Override
            public String createQuery() {
                // Placeholder 3 is the WHERE key and gets the same id as placeholder 1, so the row
                // keeps its id and only message changes.
                return "UPDATE OR ABORT `message_template_table` SET `id` = ?,`message` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageTemplateEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMessage());
                }
                statement.bindLong(3, entity.getId());
            }
        };

        replaceAdapter = new EntityDeletionOrUpdateAdapter<MessageTemplateEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a constraint conflict raised by this update deletes the conflicting
                // rows instead of aborting; update() runs this adapter.
                return "UPDATE OR REPLACE `message_template_table` SET `id` = ?,`message` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageTemplateEntity entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getMessage() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMessage());
                }
                statement.bindLong(3, entity.getId());
            }
        };

        deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "delete from message_template_table where id=? ";
            }
        };
    }

    /**
     * Type converters Room needs for this DAO: none, since both columns map to plain int and
     * String.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insert(MessageTemplateEntity messageTemplateEntity) {
        // Room throws IllegalStateException here on the main thread unless the database allows
        // main-thread queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // Returns the SQLite rowid of the new row; if this throws, setTransactionSuccessful is
            // skipped and endTransaction rolls back.
            long insertId = insertAdapter.insertAndReturnId(messageTemplateEntity);
            database.setTransactionSuccessful();
            return insertId;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<MessageTemplateEntity>> getAll() {
        // Acquired once per getAll call and held for the Flow's lifetime, because the callable
        // reruns it on every invalidation.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("Select * From message_template_table order by id DESC", 0);
        // Room re-emits when a write touches this table name.
        String[] tag = new String[]{"message_template_table"};
        return CoroutinesRoom.createFlow(database, false, tag, new Callable<List<MessageTemplateEntity>>() {
            @Override
            public List<MessageTemplateEntity> call() {
                List result;
                Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
                try {
                    int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int messageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    result = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int entityId;
                        String message;


                        entityId = cursor.getInt(idColumnIndex);
                        if (cursor.isNull(messageColumnIndex)) {
                            message = null;
                        } else {
                            message = cursor.getString(messageColumnIndex);
                        }
                        result.add(new MessageTemplateEntity(entityId, message));
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public void finalize() {
                // The query returns to Room's pool only when this callable is finalized, not after
                // each run.
                sqLiteQuery.release();
            }

        });
    }

    @Override
    public int deleteById(long id) {
        database.assertNotMainThread();
        // The compiled delete statement is reused across calls; the outer finally hands it back
        // even when the delete throws.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        statement.bindLong(1, id);
        try {
            database.beginTransaction();
            try {
                // Number of rows removed, e.g. 0 when no row has that id.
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
    public void update(MessageTemplateEntity messageTemplateEntity) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // An entity whose id matches no row changes nothing; the affected-row count from
            // handle is discarded.
            replaceAdapter.handle(messageTemplateEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public MessageTemplateEntity getLatest() {
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("select *from message_template_table ORDER BY id DESC LIMIT 1", 0);
        database.assertNotMainThread();
        MessageTemplateEntity result = null;
        Cursor cursor = DBUtil.query(database, sqLiteQuery, false, null);
        try {
            int idColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int messageColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message");
            // moveToFirst is false on an empty table, so null is returned.
            if (cursor.moveToFirst()) {
                int entityId;
                String message;

                entityId = cursor.getInt(idColumnIndex);
                if (cursor.isNull(messageColumnIndex)) {
                    message = null;
                } else {
                    message = cursor.getString(messageColumnIndex);
                }
                result = new MessageTemplateEntity(entityId, message);
            }
            return result;
        } finally {
            cursor.close();
            // Released after the cursor closes, on success and on failure alike.
            sqLiteQuery.release();
        }
    }
}
