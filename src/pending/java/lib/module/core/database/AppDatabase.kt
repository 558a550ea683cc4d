package lib.module.core.database

import android.content.Context
import app.chat2.ChatDao
import app.chat2.MessageDao
import E3.q_2
import E3.r_2

abstract class AppDatabase : r_2() {

    abstract fun wordDao(): ChatDao
    abstract fun wordEntryDao(): MessageDao

    companion object {
        /**
         * Volatile makes the instance written under the lock visible to threads reading it on the
         * unlocked fast path below.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        // Builds the database on first use and keeps the single instance
        fun getDatabase(context: Context): AppDatabase {
            // Later calls return the stored instance without taking the lock.
            return INSTANCE ?: synchronized(this) {
                val instance = q_2.a(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "word_database"
                ).e()
                    .d()
                INSTANCE = instance
                instance
            }
        }
    }
}
