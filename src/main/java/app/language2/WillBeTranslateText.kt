/*
 * Pairs a text with an isSource flag, which defaults to true.
 */
package app.language2

data class WillBeTranslateText(val text: String, val isSource: Boolean = true)
