/*
 * Stores and reads HistoryItem rows of translated_table through Room. The constructor builds
 * statement adapters for insert-or-replace, delete-by-id, update-by-id and delete-all, and each
 * adapter binds an item's fields to numbered placeholders. insertMessage and deleteMessage suspend
 * through CoroutinesRoom inside a transaction: the first deletes the row with the item's id, and
 * the second inserts or replaces the item and yields its row id. The other methods block the
 * caller: updateMessage rewrites a row by id, and four queries map cursor rows back to HistoryItem
 * objects, turning SQL NULL into Java null and the favorite integer into a Boolean. Each query
 * acquires a pooled statement and always closes the cursor and releases the statement in finally.
 */
package app.chat2;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import android.database.Cursor;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import model.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every MessageDao call goes through the one RoomDatabase given to the constructor; the adapters
 * are built once and reuse their compiled SQL across calls.
 */
public final class TranslatedDaoImpl implements MessageDao {
    /**
     * All adapters are created against this same database, so their statements and the queries
     * below share its connection and transactions.
     */
    public final RoomDatabase database;
    /**
     * Deletes by id alone; insertMessage is the method that drives it.
     */
    public final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * Clears the whole table with no filter and binds nothing.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Drives deleteMessage; a row that breaks a uniqueness constraint is replaced instead of
     * raising an error.
     */
    public final EntityInsertionAdapter insertionAdapter;
    /**
     * Rewrites all eight columns of the row matched by the item's id; updateMessage is the method
     * that drives it.
     */
    public final EntityDeletionOrUpdateAdapter updateAdapter;

    public TranslatedDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<HistoryItem>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // With OR REPLACE, SQLite removes any existing row that would violate a uniqueness
                // constraint and then inserts this one, so saving the same key twice overwrites
                // rather than fails.
                return "INSERT OR REPLACE INTO `translated_table` (`id`,`text_source`,`text_target`,`lang_source`,`lang_target`,`translate_type`,`favorite`,`thumb`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement statement, HistoryItem entity) {
                Integer iValueOf;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getTextSource() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextSource());
                }
                if (entity.getTextTarget() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTextTarget());
                }
                if (entity.getLangSource() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLangSource());
                }
                if (entity.getLangTarget() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLangTarget());
                }
                if (entity.getTranslateType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getTranslateType().intValue());
                }
                // favorite is stored as an integer: true becomes 1, false becomes 0 and null stays
                // NULL, so all three states are kept. The queries read any nonzero value back as
                // true.
                if (entity.getFavorite() == null) {
                    iValueOf = null;
                } else {
                    iValueOf = Integer.valueOf(entity.getFavorite().booleanValue() ? 1 : 0);
                }
                if (iValueOf == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, iValueOf.intValue());
                }
                if (entity.getThumb() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, entity.getThumb());
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // Only the id is bound, so the item's other fields play no part in choosing the
                // row; a null id matches nothing because = NULL is never true in SQL.
                return "DELETE FROM `translated_table` WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, HistoryItem entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                // OR ABORT makes a constraint violation fail this statement with an error;
                // updateMessage then ends its transaction without marking success, so nothing is
                // kept.
                return "UPDATE OR ABORT `translated_table` SET `id` = ?,`text_source` = ?,`text_target` = ?,`lang_source` = ?,`lang_target` = ?,`translate_type` = ?,`favorite` = ?,`thumb` = ? WHERE `id` = ?";
            }

            @Override // androidx.room.EntityDeletionOrUpdateAdapter
            public void bind(SupportSQLiteStatement statement, HistoryItem entity) {
                Integer iValueOf;
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, entity.getId().longValue());
                }
                if (entity.getTextSource() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTextSource());
                }
                if (entity.getTextTarget() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTextTarget());
                }
                if (entity.getLangSource() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLangSource());
                }
                if (entity.getLangTarget() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLangTarget());
                }
                if (entity.getTranslateType() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getTranslateType().intValue());
                }
                if (entity.getFavorite() == null) {
                    iValueOf = null;
                } else {
                    iValueOf = Integer.valueOf(entity.getFavorite().booleanValue() ? 1 : 0);
                }
                if (iValueOf == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, iValueOf.intValue());
                }
                if (entity.getThumb() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindBlob(8, entity.getThumb());
                }
                // The ninth placeholder repeats the id for the WHERE clause. For example, an item
                // with id 7 binds 7 at positions 1 and 9, so only row 7 is touched and its key is
                // set to itself.
                if (entity.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getId().longValue());
                }
            }
        };
        // Shared statement with no parameters; running it removes every row of translated_table.
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM translated_table";
            }
        };
    }

    // This DAO needs no type converters.
    public static List getConverters() {
        return Collections.emptyList();
    }

    /**
     * Suspends the caller while the work runs in a Room transaction (the true flag). The work
     * deletes the row whose id equals the item's id. handle's count of affected rows is dropped,
     * so the call completes with Unit whether or not a row matched.
     */
    @Override // app.chat2.MessageDao
    public Object insertMessage(final HistoryItem item, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // If handle throws, setTransactionSuccessful is skipped and endTransaction in
                // finally rolls the change back.
                TranslatedDaoImpl.this.database.beginTransaction();
                try {
                    TranslatedDaoImpl.this.deletionAdapter.handle(item);
                    TranslatedDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TranslatedDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends while the item is inserted or replaced inside a transaction. It yields the row id
     * from insertAndReturnId; if the insert throws, the transaction rolls back and the exception
     * reaches the waiting coroutine.
     */
    @Override // app.chat2.MessageDao
    public Object deleteMessage(final HistoryItem item, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                TranslatedDaoImpl.this.database.beginTransaction();
                try {
                    // The row id SQLite reports for the row just written, which is also a
                    // replacing row under OR REPLACE.
                    Long lK = TranslatedDaoImpl.this.insertionAdapter.insertAndReturnId(item);
                    TranslatedDaoImpl.this.database.setTransactionSuccessful();
                    return lK;
                } finally {
                    TranslatedDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns only rows of the given translate_type whose favorite column equals 1, largest id
     * first. Because binding writes true as 1, these are the items saved with favorite true. With
     * no match the list is empty, never null.
     */
    @Override // app.chat2.MessageDao
    public List<HistoryItem> getRecentMessages(int type) {
        Boolean bool;
        // The 1 is the placeholder count. The query object comes from Room's shared pool and is
        // handed back in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translated_table WHERE translate_type = ? AND favorite = 1 ORDER BY id DESC", 1);
        _statement.bindLong(1, type);
        // Blocking read; Room throws here if the call comes from inside a suspending transaction,
        // where it would stall the transaction thread.
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, so it stays tied to the database
        // until it is closed in finally.
        Cursor c = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are resolved once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(c, "text_source");
            int _cursorIndexOfTextTarget = CursorUtil.getColumnIndexOrThrow(c, "text_target");
            int _cursorIndexOfLangSource = CursorUtil.getColumnIndexOrThrow(c, "lang_source");
            int _cursorIndexOfLangTarget = CursorUtil.getColumnIndexOrThrow(c, "lang_target");
            int _cursorIndexOfTranslateType = CursorUtil.getColumnIndexOrThrow(c, "translate_type");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(c, "favorite");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(c, "thumb");
            // getCount sizes the list to the result, so adding rows never grows it.
            ArrayList arrayList = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                Long lValueOf = c.isNull(_cursorIndexOfId) ? null : Long.valueOf(c.getLong(_cursorIndexOfId));
                String string = c.isNull(_cursorIndexOfTextSource) ? null : c.getString(_cursorIndexOfTextSource);
                String string2 = c.isNull(_cursorIndexOfTextTarget) ? null : c.getString(_cursorIndexOfTextTarget);
                String string3 = c.isNull(_cursorIndexOfLangSource) ? null : c.getString(_cursorIndexOfLangSource);
                String string4 = c.isNull(_cursorIndexOfLangTarget) ? null : c.getString(_cursorIndexOfLangTarget);
                Integer num = null;
                Integer numValueOf = c.isNull(_cursorIndexOfTranslateType) ? null : Integer.valueOf(c.getInt(_cursorIndexOfTranslateType));
                // Any nonzero favorite maps to true, 0 to false and NULL to null. Under this WHERE
                // clause every row holds 1, so each item here gets true.
                if (!c.isNull(_cursorIndexOfFavorite)) {
                    num = Integer.valueOf(c.getInt(_cursorIndexOfFavorite));
                }
                if (num == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(num.intValue() != 0);
                }
                // Constructor arguments follow the table's column order; thumb is read as raw
                // bytes or null.
                arrayList.add(new HistoryItem(lValueOf, string, string2, string3, string4, numValueOf, bool, c.isNull(_cursorIndexOfThumb) ? null : c.getBlob(_cursorIndexOfThumb)));
            }
            return arrayList;
        } finally {
            // Closing the cursor before releasing the pooled statement frees both even when
            // mapping throws midway.
            c.close();
            _statement.release();
        }
    }

    /**
     * Blocking update in its own transaction. handle's count of changed rows is dropped, so an
     * item whose id matches no row changes nothing and reports nothing.
     */
    @Override // app.chat2.MessageDao
    public void updateMessage(HistoryItem item) {
        // Guards against calling this blocking method from inside a suspending transaction, where
        // Room would throw.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the first row whose id equals the argument, or null when none matches. A null
     * argument is bound as NULL, and id = NULL never matches, so it always gives null.
     */
    @Override // app.chat2.MessageDao
    public HistoryItem getMessageById(Long id) {
        HistoryItem historyItem;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translated_table WHERE id = ?", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, id.longValue());
        }
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(c, "text_source");
            int _cursorIndexOfTextTarget = CursorUtil.getColumnIndexOrThrow(c, "text_target");
            int _cursorIndexOfLangSource = CursorUtil.getColumnIndexOrThrow(c, "lang_source");
            int _cursorIndexOfLangTarget = CursorUtil.getColumnIndexOrThrow(c, "lang_target");
            int _cursorIndexOfTranslateType = CursorUtil.getColumnIndexOrThrow(c, "translate_type");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(c, "favorite");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(c, "thumb");
            // moveToFirst is false on an empty cursor, which yields the null result; only the
            // first row is ever read.
            if (c.moveToFirst()) {
                Long lValueOf = c.isNull(_cursorIndexOfId) ? null : Long.valueOf(c.getLong(_cursorIndexOfId));
                String string = c.isNull(_cursorIndexOfTextSource) ? null : c.getString(_cursorIndexOfTextSource);
                String string2 = c.isNull(_cursorIndexOfTextTarget) ? null : c.getString(_cursorIndexOfTextTarget);
                String string3 = c.isNull(_cursorIndexOfLangSource) ? null : c.getString(_cursorIndexOfLangSource);
                String string4 = c.isNull(_cursorIndexOfLangTarget) ? null : c.getString(_cursorIndexOfLangTarget);
                Integer numValueOf = c.isNull(_cursorIndexOfTranslateType) ? null : Integer.valueOf(c.getInt(_cursorIndexOfTranslateType));
                Integer numValueOf2 = c.isNull(_cursorIndexOfFavorite) ? null : Integer.valueOf(c.getInt(_cursorIndexOfFavorite));
                // Same mapping as the list queries: nonzero is true, 0 is false, NULL is null.
                Boolean boolValueOf = numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0);
                historyItem = new HistoryItem(lValueOf, string, string2, string3, string4, numValueOf, boolValueOf, c.isNull(_cursorIndexOfThumb) ? null : c.getBlob(_cursorIndexOfThumb));
            } else {
                historyItem = null;
            }
            return historyItem;
        } finally {
            c.close();
            _statement.release();
        }
    }

    /**
     * Returns every row whose translate_type equals type, favorite or not, largest id first, with
     * no row limit. The list is empty when nothing matches.
     */
    @Override // app.chat2.MessageDao
    public List<HistoryItem> getMessagesByCount(int type) {
        Boolean bool;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translated_table WHERE translate_type = ? ORDER BY id DESC", 1);
        _statement.bindLong(1, type);
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(c, "text_source");
            int _cursorIndexOfTextTarget = CursorUtil.getColumnIndexOrThrow(c, "text_target");
            int _cursorIndexOfLangSource = CursorUtil.getColumnIndexOrThrow(c, "lang_source");
            int _cursorIndexOfLangTarget = CursorUtil.getColumnIndexOrThrow(c, "lang_target");
            int _cursorIndexOfTranslateType = CursorUtil.getColumnIndexOrThrow(c, "translate_type");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(c, "favorite");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(c, "thumb");
            ArrayList arrayList = new ArrayList(c.getCount());
            while (c.moveToNext()) {
                Long lValueOf = c.isNull(_cursorIndexOfId) ? null : Long.valueOf(c.getLong(_cursorIndexOfId));
                String string = c.isNull(_cursorIndexOfTextSource) ? null : c.getString(_cursorIndexOfTextSource);
                String string2 = c.isNull(_cursorIndexOfTextTarget) ? null : c.getString(_cursorIndexOfTextTarget);
                String string3 = c.isNull(_cursorIndexOfLangSource) ? null : c.getString(_cursorIndexOfLangSource);
                String string4 = c.isNull(_cursorIndexOfLangTarget) ? null : c.getString(_cursorIndexOfLangTarget);
                Integer num = null;
                Integer numValueOf = c.isNull(_cursorIndexOfTranslateType) ? null : Integer.valueOf(c.getInt(_cursorIndexOfTranslateType));
                if (!c.isNull(_cursorIndexOfFavorite)) {
                    num = Integer.valueOf(c.getInt(_cursorIndexOfFavorite));
                }
                if (num == null) {
                    bool = null;
                } else {
                    bool = Boolean.valueOf(num.intValue() != 0);
                }
                arrayList.add(new HistoryItem(lValueOf, string, string2, string3, string4, numValueOf, bool, c.isNull(_cursorIndexOfThumb) ? null : c.getBlob(_cursorIndexOfThumb)));
            }
            return arrayList;
        } finally {
            c.close();
            _statement.release();
        }
    }

    /**
     * Runs only a SELECT: it finds at most one row (LIMIT 1) whose two texts, two languages and
     * type equal all five arguments. It returns that row as a HistoryItem, or null when none
     * matches. With no ORDER BY, which duplicate is returned is up to SQLite.
     */
    @Override // app.chat2.MessageDao
    public HistoryItem createMessage(String textSource, String textTarget, String langSource, String langTarget, Integer type) {
        HistoryItem historyItem;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM translated_table WHERE text_source = ? AND text_target=? AND lang_source=? AND lang_target=? AND translate_type=? LIMIT 1", 5);
        // A null argument is bound as NULL. Since column = NULL is never true in SQL, any null
        // argument makes the lookup return null, even for rows that store NULL in that column.
        if (textSource == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, textSource);
        }
        if (textTarget == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, textTarget);
        }
        if (langSource == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, langSource);
        }
        if (langTarget == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, langTarget);
        }
        if (type == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindLong(5, type.intValue());
        }
        // The blocking read is checked against running inside a suspending transaction before the
        // query starts.
        this.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(c, "id");
            int _cursorIndexOfTextSource = CursorUtil.getColumnIndexOrThrow(c, "text_source");
            int _cursorIndexOfTextTarget = CursorUtil.getColumnIndexOrThrow(c, "text_target");
            int _cursorIndexOfLangSource = CursorUtil.getColumnIndexOrThrow(c, "lang_source");
            int _cursorIndexOfLangTarget = CursorUtil.getColumnIndexOrThrow(c, "lang_target");
            int _cursorIndexOfTranslateType = CursorUtil.getColumnIndexOrThrow(c, "translate_type");
            int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(c, "favorite");
            int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(c, "thumb");
            // An empty result leaves historyItem null. Otherwise the single row is mapped field by
            // field, with favorite turned from an integer into a Boolean.
            if (c.moveToFirst()) {
                Long lValueOf = c.isNull(_cursorIndexOfId) ? null : Long.valueOf(c.getLong(_cursorIndexOfId));
                String string = c.isNull(_cursorIndexOfTextSource) ? null : c.getString(_cursorIndexOfTextSource);
                String string2 = c.isNull(_cursorIndexOfTextTarget) ? null : c.getString(_cursorIndexOfTextTarget);
                String string3 = c.isNull(_cursorIndexOfLangSource) ? null : c.getString(_cursorIndexOfLangSource);
                String string4 = c.isNull(_cursorIndexOfLangTarget) ? null : c.getString(_cursorIndexOfLangTarget);
                Integer numValueOf = c.isNull(_cursorIndexOfTranslateType) ? null : Integer.valueOf(c.getInt(_cursorIndexOfTranslateType));
                Integer numValueOf2 = c.isNull(_cursorIndexOfFavorite) ? null : Integer.valueOf(c.getInt(_cursorIndexOfFavorite));
                historyItem = new HistoryItem(lValueOf, string, string2, string3, string4, numValueOf, numValueOf2 == null ? null : Boolean.valueOf(numValueOf2.intValue() != 0), c.isNull(_cursorIndexOfThumb) ? null : c.getBlob(_cursorIndexOfThumb));
            } else {
                historyItem = null;
            }
            return historyItem;
        } finally {
            // The cursor and the pooled statement are freed on both the found and not-found paths,
            // and also when an exception is thrown.
            c.close();
            _statement.release();
        }
    }
}
