/*
 * Converts keyboard data between its forms: server DTOs become KeyboardItem through
 * KeyboardMapper, a KeyboardItem is stored as a DownloadedThemeEntity and read back with toTheme,
 * and templates and local themes map one-to-one between model and entity. Every mapping passes
 * fields by position, so constructor order on both sides must match.
 */
package lib.module.customkeyboardmodule.data.mapper

import app.db.DownloadedThemeEntity
import app.db.MessageTemplateEntity
import app.db.ThemeEntity
import lib.module.customkeyboardmodule.data.remote.KeyboardDto
import lib.module.customkeyboardmodule.domain.model.KeyboardItem
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

fun MessageTemplateModel.toEntity() = MessageTemplateEntity(id, message)

fun MessageTemplateEntity.toModel() = MessageTemplateModel(id, message)

fun LocalThemeModel.toEntity() = ThemeEntity(id, keyboardBackgroundColor, keyTextColor, keyBackgroundColor, keyType, previewUri)

fun ThemeEntity.toModel() = LocalThemeModel(id, keyboardBackgroundColor, keyTextColor, keyBackgroundColor, keyType, previewUri)

/** The row of a downloaded theme: its preview [url] and the keyboard background [file] it was fetched from. */
fun KeyboardItem.toThemeEntity(url: String, file: String) = DownloadedThemeEntity(
    id, keyTextColor, keyBackgroundStrokeColor, keyBackgroundStrokeWidthDp, keyBackgroundType,
    keyBackgroundColor1, keyBackgroundColor2, keyBackgroundRadiusDp, url, localPath ?: file,
)

/**
 * Passes true for the parameter after keyboardBackgroundUrl, which KeyboardMapper leaves at its
 * default; the stored background value takes the place KeyboardMapper fills from the server's
 * keyboardBackgroundUrl.
 */
fun DownloadedThemeEntity.toTheme() = KeyboardItem(
    id, keyTextColor, keyBackgroundStrokeColor, keyBackgroundStrokeWidthDp, keyBackgroundType,
    keyBackgroundColor1, keyBackgroundColor2, keyBackgroundRadiusDp, previewUrl, keyboardBackgroundUrl, true,
)

object KeyboardMapper {
    // Null strings from the server become empty strings; the id and both dp numbers pass through
    // unchanged.
    fun toModel(dto: KeyboardDto) = KeyboardItem(
        dto.id, dto.keyTextColor.orEmpty(), dto.keyBackgroundStrokeColor.orEmpty(), dto.keyBackgroundStrokeWidthDp,
        dto.keyBackgroundType.orEmpty(), dto.keyBackgroundColor1.orEmpty(), dto.keyBackgroundColor2.orEmpty(),
        dto.keyBackgroundRadiusDp, dto.previewUrl.orEmpty(), dto.keyboardBackgroundUrl.orEmpty(),
    )
}
