/*
 * Mutable holder pairing a message template's text with its numeric id.
 */
package app.db

data class MessageTemplateEntity(
    var id: Int,
    var message: String
) {
    companion object {
    }
}
