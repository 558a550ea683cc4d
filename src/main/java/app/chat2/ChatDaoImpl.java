/*
 * Implements ChatDao over chat_table with Room's runtime classes. Writes run through two adapters
 * that share bindEntity's column order, each inside a transaction started through CoroutinesRoom.
 * Every read that builds entities goes through query, which maps rows and reads an unreadCount
 * column only when the SQL computes one; countEntries instead hands its open cursor to the caller.
 */
package app.chat2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.ChatEntity;

/**
 * Room implementation of ChatDao, written in the form Room generates (see TranslatedDaoImpl).
 */
public final class ChatDaoImpl implements ChatDao {
    /** The table as AppDatabase_Impl creates it. */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `chat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packageName` TEXT, `appName` TEXT, `message` TEXT, `fromName` TEXT, `time` TEXT, `isMyMessage` INTEGER, `hasRead` INTEGER)";

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChatEntity> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<ChatEntity> updateAdapter;

    /**
     * Both adapters are bound to the same database and are reused on every write.
     */
    public ChatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<ChatEntity>(__db) {
            @Override
            public String createQuery() {
                // A null id binds NULL so AUTOINCREMENT picks the id; a given id that already
                // exists aborts the insert with an exception.
                return "INSERT OR ABORT INTO `chat_table` (`id`,`packageName`,`appName`,`message`,`fromName`,`time`,`isMyMessage`,`hasRead`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity entity) {
                bindEntity(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ChatEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is written back to itself and also matched in WHERE, so the ninth
                // parameter repeats it; a row with no matching id changes nothing.
                return "UPDATE OR ABORT `chat_table` SET `id` = ?,`packageName` = ?,`appName` = ?,`message` = ?,`fromName` = ?,`time` = ?,`isMyMessage` = ?,`hasRead` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ChatEntity entity) {
                bindEntity(statement, entity);
                bindLong(statement, 9, entity.getId() == null ? null : entity.getId().longValue());
            }
        };
    }

    /**
     * Positions 1 to 8 follow the column list of both statements; booleans become 1 or 0 and null
     * fields become NULL.
     */
    static void bindEntity(SupportSQLiteStatement statement, ChatEntity entity) {
        bindLong(statement, 1, entity.getId() == null ? null : entity.getId().longValue());
        bindString(statement, 2, entity.getPackageName());
        bindString(statement, 3, entity.getAppName());
        bindString(statement, 4, entity.getMessage());
        bindString(statement, 5, entity.getFromName());
        bindString(statement, 6, entity.getTime());
        bindLong(statement, 7, entity.isMyMessage() == null ? null : (entity.isMyMessage() ? 1L : 0L));
        bindLong(statement, 8, entity.getHasRead() == null ? null : (entity.getHasRead() ? 1L : 0L));
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    static void bindLong(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public ChatEntity getByPackageName(String packageName) {
        // The subquery counts the package's unread rows, so both parameters take the same package.
        // Example: five rows, two with hasRead 0, give the newest row with unreadCount 2; a
        // package with no rows gives null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, (SELECT COUNT(*) FROM chat_table WHERE packageName = ? AND hasRead = 0) AS unreadCount FROM chat_table WHERE packageName = ? ORDER BY id DESC LIMIT 1", 2);
        _statement.bindString(1, packageName);
        _statement.bindString(2, packageName);
        // LIMIT 1 keeps this list at most one row long.
        List<ChatEntity> rows = query(_statement);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public Object saveEntry(final ChatEntity entry, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The update runs in its own transaction; endTransaction in finally rolls it back
                // if handle throws.
                database.beginTransaction();
                try {
                    updateAdapter.handle(entry);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Cursor countEntries(String packageName, String fromName) {
        // The cursor is returned open, so the caller owns it and must close it; its number of rows
        // is the unread count of that sender.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM chat_table WHERE packageName = ? AND fromName = ? AND hasRead = 0", 2);
        _statement.bindString(1, packageName);
        _statement.bindString(2, fromName);
        return this.database.query(_statement);
    }

    @Override
    public Object insertEntry(final ChatEntity entry, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                database.beginTransaction();
                try {
                    // insertAndReturnId gives the new row's id, which insertEntry passes back to
                    // the coroutine.
                    Long id = insertionAdapter.insertAndReturnId(entry);
                    database.setTransactionSuccessful();
                    return id;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object queryRange(String packageName, String fromName, int offset, int limit, Continuation<? super List<ChatEntity>> $completion) {
        // LIMIT comes before OFFSET in the SQL, so limit binds to 3 and offset to 4, the reverse
        // of the parameter order. Example: offset 20, limit 10 gives the 21st to 30th newest rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_table WHERE packageName = ? AND fromName = ? ORDER BY id DESC LIMIT ? OFFSET ?", 4);
        _statement.bindString(1, packageName);
        _statement.bindString(2, fromName);
        _statement.bindLong(3, limit);
        _statement.bindLong(4, offset);
        // The query runs on Room's executor outside a transaction; the statement is released by
        // query once the rows are read.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<ChatEntity>>() {
            @Override
            public List<ChatEntity> call() {
                return query(_statement);
            }
        }, $completion);
    }

    @Override
    public List<ChatEntity> getLabelsByKey(String packageName) {
        // SQLite takes the bare columns of a group from the row holding MAX(id), so each sender
        // yields its newest row, and groups are ordered by that id. No unreadCount column exists
        // here.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT *, MAX(id) FROM chat_table WHERE packageName = ? GROUP BY fromName ORDER BY id DESC", 1);
        _statement.bindString(1, packageName);
        return query(_statement);
    }

    @Override
    public List<ChatEntity> getLabelsByGroup(String packageName) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_table WHERE packageName = ? ORDER BY id DESC", 1);
        _statement.bindString(1, packageName);
        return query(_statement);
    }

    @Override
    public List<ChatEntity> getAllLabels() {
        // hasRead = 0 evaluates to 1 or 0, so the SUM counts unread rows per package; rows with
        // NULL hasRead add nothing. Example: hasRead 0, 1, 0 gives unreadCount 2 on the package's
        // newest row.
        return query(RoomSQLiteQuery.acquire("SELECT *, MAX(id), SUM(hasRead = 0) AS unreadCount FROM chat_table GROUP BY packageName ORDER BY id DESC", 0));
    }

    /** Runs a query and reads its rows; an unreadCount column, when the query has one, is read too. */
    List<ChatEntity> query(RoomSQLiteQuery _statement) {
        // A blocking read is refused while a suspending transaction is open.
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(c, "packageName");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(c, "appName");
            int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(c, "message");
            int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(c, "fromName");
            int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(c, "time");
            int _cursorIndexOfIsMyMessage = CursorUtil.getColumnIndexOrThrow(c, "isMyMessage");
            int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(c, "hasRead");
            // getColumnIndex gives -1 when the column is absent, which leaves unreadCount unset
            // for queries without it.
            int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndex(c, "unreadCount");
            List<ChatEntity> rows = new ArrayList<>(c.getCount());
            while (c.moveToNext()) {
                // NULL columns stay null; any nonzero integer in the boolean columns reads as
                // true.
                ChatEntity entity = new ChatEntity(
                        c.isNull(_cursorIndexOfId) ? null : c.getInt(_cursorIndexOfId),
                        c.isNull(_cursorIndexOfPackageName) ? null : c.getString(_cursorIndexOfPackageName),
                        c.isNull(_cursorIndexOfAppName) ? null : c.getString(_cursorIndexOfAppName),
                        c.isNull(_cursorIndexOfMessage) ? null : c.getString(_cursorIndexOfMessage),
                        c.isNull(_cursorIndexOfFromName) ? null : c.getString(_cursorIndexOfFromName),
                        c.isNull(_cursorIndexOfTime) ? null : c.getString(_cursorIndexOfTime),
                        c.isNull(_cursorIndexOfIsMyMessage) ? null : c.getInt(_cursorIndexOfIsMyMessage) != 0,
                        c.isNull(_cursorIndexOfHasRead) ? null : c.getInt(_cursorIndexOfHasRead) != 0);
                if (_cursorIndexOfUnreadCount >= 0) {
                    entity.setUnreadCount(c.getInt(_cursorIndexOfUnreadCount));
                }
                rows.add(entity);
            }
            return rows;
        } finally {
            // The cursor is closed and the statement returned to Room's pool even on failure, so a
            // statement cannot be queried twice.
            c.close();
            _statement.release();
        }
    }
}
