/*
 * A plain mutable holder with no logic; isSource starts true and every other field starts null.
 */
package model

/** One turn of the two-person conversation: what was said, its translation and who said it. */
class ChatMessage {
    var sourceText: String? = null
    var targetText: String? = null
    var isSource: Boolean = true
    var targetLanguage: String? = null
}
