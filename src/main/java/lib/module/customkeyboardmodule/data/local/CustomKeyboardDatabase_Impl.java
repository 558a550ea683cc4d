/*
 * Implements CustomKeyboardDatabase for Room from one table list, TABLES, which drives every
 * schema step. createSql turns each entry into CREATE TABLE text; createAllTables runs those and
 * stamps Room's master table; onValidateSchema rebuilds the expected TableInfo from the same
 * entries and compares it with the file; dropAllTables and clearAllTables walk the same list.
 * Room's open helper calls this delegate when it creates, opens or migrates the file. Three DAOs,
 * each built lazily once, share this instance. Editing TABLES changes creation and validation
 * together, though the invalidation tracker names its tables on its own.
 */
package lib.module.customkeyboardmodule.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.EntityDao;
import app.dao.EntityDaoImpl;
import app.dao.MessageTemplateDao;
import app.dao.MessageTemplateDaoImpl;
import app.dao.ThemeDao;
import app.dao.ThemeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hand-written in the form room-compiler 2.6.1 generates for CustomKeyboardDatabase (Room finds it
 * by this name): the tables of ThemeDaoImpl, MessageTemplateDaoImpl and EntityDaoImpl.
 */
public final class CustomKeyboardDatabase_Impl extends CustomKeyboardDatabase {
    /**
     * Written into room_master_table and given as both identity and legacy hash; a file stamped
     * with another value fails Room's identity check on open.
     */
    private static final String HASH = "custom-keyboard-db-v1";

    /** Table name, then each column as "name TYPE"; the first column is the primary key. */
    private static final String[][] TABLES = {
            {"downloaded_theme_entity", "id INTEGER", "key_text_color TEXT", "key_background_stroke_color TEXT",
                    "key_background_stroke_width_dp INTEGER", "key_background_type TEXT", "key_background_color_1 TEXT",
                    "key_background_color_2 TEXT", "key_background_radius_dp INTEGER", "preview_url TEXT",
                    "keyboard_background_url TEXT"},
            {"message_template_table", "id INTEGER", "message TEXT"},
            {"theme_entity", "id INTEGER", "keyboard_background_color TEXT", "key_text_color TEXT",
                    "key_background_color TEXT", "key_type TEXT", "preview_uri TEXT"},
    };

    /**
     * Volatile so the double-checked getters below see a fully built DAO.
     */
    private volatile ThemeDao themeDao;
    private volatile EntityDao keyDao;
    private volatile MessageTemplateDao templateDao;

    /**
     * Example: the message template entry yields CREATE TABLE IF NOT EXISTS
     * `message_template_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT
     * NOT NULL).
     */
    private static String createSql(String[] table) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (");
        for (int i = 1; i < table.length; i++) {
            // Each column entry must be a name, one space, then a one-word type; anything after a
            // second space is dropped.
            String[] column = table[i].split(" ");
            sql.append(i > 1 ? ", `" : "`").append(column[0]).append("` ").append(column[1]);
            // The downloaded theme keeps the server's id; the other tables generate theirs.
            if (i == 1) sql.append(table[0].startsWith("downloaded") ? " PRIMARY KEY" : " PRIMARY KEY AUTOINCREMENT");
            // Every column, the key included, is NOT NULL, which onValidateSchema expects.
            sql.append(" NOT NULL");
        }
        return sql.append(")").toString();
    }

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // The tables declare no foreign keys, so their creation order is free.
                for (String[] table : TABLES) db.execSQL(createSql(table));
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // HASH is pasted into the SQL text as is, so it must hold no single quote.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + HASH + "')");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // room_master_table is not dropped; createAllTables overwrites its row afterwards.
                for (String[] table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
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
                // Stops at the first mismatching table, so the error names only that one.
                for (String[] table : TABLES) {
                    HashMap<String, TableInfo.Column> columns = new HashMap<>();
                    for (int i = 1; i < table.length; i++) {
                        String[] column = table[i].split(" ");
                        // Mirrors createSql: all columns not null, the first at key position 1,
                        // the rest 0; changing one side without the other fails validation.
                        columns.put(column[0], new TableInfo.Column(column[0], column[1], true, i == 1 ? 1 : 0, null, TableInfo.CREATED_FROM_ENTITY));
                    }
                    TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(0), new HashSet<>(0));
                    TableInfo existing = TableInfo.read(db, table[0]);
                    if (!expected.equals(existing)) {
                        return new RoomOpenHelper.ValidationResult(false, table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + existing);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, HASH, HASH);
        SupportSQLiteOpenHelper.Configuration configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names are written out separately from TABLES, so a table added there must be added
        // here to reach observers.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0),
                "downloaded_theme_entity", "message_template_table", "theme_entity");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Deletes run in TABLES order within one transaction, so a failing delete leaves every
            // table as it was.
            for (String[] table : TABLES) db.execSQL("DELETE FROM `" + table[0] + "`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; then the write-ahead log is checkpointed, and VACUUM
            // runs only outside any still-open outer transaction.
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
        // Each DAO implementation reports the converter classes it needs; Room checks these were
        // supplied when the database is built.
        result.put(ThemeDao.class, ThemeDaoImpl.getRequiredConverters());
        result.put(EntityDao.class, EntityDaoImpl.getRequiredConverters());
        result.put(MessageTemplateDao.class, MessageTemplateDaoImpl.getRequiredConverters());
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
    public ThemeDao themeDao() {
        // All three getters lock on this database object; the inner check stops two threads from
        // each making a DAO.
        if (themeDao == null) {
            synchronized (this) {
                if (themeDao == null) themeDao = new ThemeDaoImpl(this);
            }
        }
        return themeDao;
    }

    @Override
    public EntityDao keyDao() {
        if (keyDao == null) {
            synchronized (this) {
                if (keyDao == null) keyDao = new EntityDaoImpl(this);
            }
        }
        return keyDao;
    }

    @Override
    public MessageTemplateDao templateDao() {
        if (templateDao == null) {
            synchronized (this) {
                if (templateDao == null) templateDao = new MessageTemplateDaoImpl(this);
            }
        }
        return templateDao;
    }
}
