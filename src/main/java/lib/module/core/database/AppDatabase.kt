/*
 * Supplies one shared Room database file, "word_database", whose abstract accessors return the
 * chat and message DAOs. Callers get it through getDatabase, which builds it from the application
 * context.
 */
package lib.module.core.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat2.ChatDao
import app.chat2.MessageDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun wordDao(): ChatDao
    abstract fun wordEntryDao(): MessageDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // Builds the database on first use and keeps the single instance
        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "word_database"
                ).allowMainThreadQueries()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
