/*
 * Holds a keyboard theme's id, string colors, key type and preview URI.
 */
package app.db

data class ThemeEntity(
    var id: Int,
    var keyboardBackgroundColor: String,
    var keyTextColor: String,
    var keyBackgroundColor: String,
    var keyType: String,
    var previewUri: String,
) {
    companion object {
    }
}
