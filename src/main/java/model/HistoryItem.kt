package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One translation kept in history: type 1 text, 2 voice, 3 camera. */
@Entity(tableName = "translated_table")
data class HistoryItem(
    @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "text_source") val textSource: String?,
    @ColumnInfo(name = "text_target") val textTarget: String?,
    @ColumnInfo(name = "lang_source") val langSource: String?,
    @ColumnInfo(name = "lang_target") val langTarget: String?,
    @ColumnInfo(name = "translate_type") val translateType: Int?,
    @ColumnInfo(name = "favorite") val favorite: Boolean?,
    @ColumnInfo(name = "thumb") val thumb: ByteArray?
)
