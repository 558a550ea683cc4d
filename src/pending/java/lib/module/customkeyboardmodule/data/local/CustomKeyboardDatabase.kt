package lib.module.customkeyboardmodule.data.local

import app.dao.EntityDao
import app.dao.MessageTemplateDao
import app.dao.ThemeDao
import E3.r_2

/**
 * Subclasses supply the three DAO accessors declared here.
 */
abstract class CustomKeyboardDatabase : r_2() {

    abstract fun themeDao(): ThemeDao
    abstract fun keyDao(): EntityDao
    abstract fun templateDao(): MessageTemplateDao

    companion object
}
