/*
 * Gives Room the concrete database behind AppDatabase. Room's open helper drives the delegate:
 * createAllTables on a new file, onValidateSchema when checking the stored schema, dropAllTables
 * on destructive migration, and onOpen when the connection is ready. translated_table and
 * chat_table are created, tracked for changes and cleared together, but only translated_table has
 * its schema checked. The two DAOs are built lazily, one each per database, under this object's
 * lock, and share this instance for queries and transactions.
 */
package lib.module.core.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat2.ChatDao;
import app.chat2.ChatDaoImpl;
import app.chat2.MessageDao;
import app.chat2.TranslatedDaoImpl;

/** Hand-written form of what room-compiler 2.6.1 generates for AppDatabase (as the DAO impls are). */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile ChatDao _chatDao;
    private volatile MessageDao _messageDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // The 1 becomes the SQLite schema version stored in the file; a file at a lower version
        // makes the helper look for migrations up to it.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Types and nullability here must match what onValidateSchema expects: no column
                // is NOT NULL, and only id is a key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translated_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text_source` TEXT, `text_target` TEXT, `lang_source` TEXT, `lang_target` TEXT, `translate_type` INTEGER, `favorite` INTEGER, `thumb` BLOB)");
                // chat_table's SQL comes from ChatDaoImpl; it is dropped, cleared and tracked by
                // name here, yet never schema-checked.
                db.execSQL(ChatDaoImpl.CREATE_TABLE);
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the identity hash; on open Room compares it with the hashes given to
                // RoomOpenHelper below and rejects the file when neither matches.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'translate-db-v1')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `translated_table`");
                db.execSQL("DROP TABLE IF EXISTS `chat_table`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
            }

            @NonNull
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
                // Column arguments: name, type, not-null, primary-key position (1 for id, 0
                // otherwise), default value, and origin.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
                columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("text_source", new TableInfo.Column("text_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("text_target", new TableInfo.Column("text_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("lang_source", new TableInfo.Column("lang_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("lang_target", new TableInfo.Column("lang_target", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("translate_type", new TableInfo.Column("translate_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("thumb", new TableInfo.Column("thumb", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo expected = new TableInfo("translated_table", columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo existing = TableInfo.read(db, "translated_table");
                if (!expected.equals(existing)) {
                    // A false result makes Room raise an error carrying this message, with the
                    // expected and found schemas side by side.
                    return new RoomOpenHelper.ValidationResult(false,
                            "translated_table(model.HistoryItem).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // The last two arguments are the identity hash and a legacy hash; a stored hash equal to
        // either is accepted.
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, "translate-db-v1", "translate-db-v1-legacy");
        SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "translated_table", "chat_table");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables empty or, on failure,
            // neither does.
            super.beginTransaction();
            db.execSQL("DELETE FROM `translated_table`");
            db.execSQL("DELETE FROM `chat_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; the checkpoint folds the write-ahead log into the main
            // file, and VACUUM, which can't run inside a transaction, is skipped while an outer
            // one is still open.
            super.endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // Only MessageDao needs type converters, as TranslatedDaoImpl reports them; ChatDao needs
        // none.
        result.put(MessageDao.class, TranslatedDaoImpl.getConverters());
        result.put(ChatDao.class, java.util.Collections.emptyList());
        return result;
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return Arrays.asList();
    }

    @Override
    public ChatDao wordDao() {
        // Lock-free path once the DAO exists; the volatile field makes a published instance
        // visible to other threads.
        if (_chatDao != null) {
            return _chatDao;
        }
        // Both getters lock on this database object, so wordDao and wordEntryDao never build their
        // DAOs at the same moment.
        synchronized (this) {
            if (_chatDao == null) {
                _chatDao = new ChatDaoImpl(this);
            }
            return _chatDao;
        }
    }

    @Override
    public MessageDao wordEntryDao() {
        if (_messageDao != null) {
            return _messageDao;
        }
        synchronized (this) {
            if (_messageDao == null) {
                _messageDao = new TranslatedDaoImpl(this);
            }
            return _messageDao;
        }
    }
}
