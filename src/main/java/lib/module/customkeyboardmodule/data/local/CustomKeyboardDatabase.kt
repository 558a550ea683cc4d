/*
 * Room database type for the keyboard module, with abstract accessors for theme, key and
 * message-template DAOs; its companion is empty.
 */
package lib.module.customkeyboardmodule.data.local

import app.dao.EntityDao
import app.dao.MessageTemplateDao
import app.dao.ThemeDao
import androidx.room.RoomDatabase

abstract class CustomKeyboardDatabase : RoomDatabase() {

    abstract fun themeDao(): ThemeDao
    abstract fun keyDao(): EntityDao
    abstract fun templateDao(): MessageTemplateDao

    companion object
}
