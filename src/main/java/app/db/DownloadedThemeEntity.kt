/*
 * Holds a downloaded keyboard theme's settings: colors as strings, stroke width and radius in dp,
 * two background colors, and preview and background URLs.
 */
package app.db

data class DownloadedThemeEntity(
    var id: Int,
    var keyTextColor: String,
    var keyBackgroundStrokeColor: String,
    var keyBackgroundStrokeWidthDp: Int,
    var keyBackgroundType: String,
    var keyBackgroundColor1: String,
    var keyBackgroundColor2: String,
    var keyBackgroundRadiusDp: Int,
    var previewUrl: String,
    var keyboardBackgroundUrl: String,
) {
    companion object {
    }
}
