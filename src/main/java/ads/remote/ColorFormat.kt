/*
 * Prepares color strings for Color.parseColor.
 */
package ads.remote

object ColorFormat {
    /** Gives Color.parseColor a "#RRGGBB" or "#AARRGGBB" form: adds the '#' and widens "#RGB". */
    fun normalize(color: String): String {
        val hex = color.trim().removePrefix("#")
        // Example: "f0a" becomes "#ff00aa". Strings of any other length keep their digits and only
        // gain the '#'.
        return "#" + if (hex.length == 3) hex.map { "$it$it" }.joinToString("") else hex
    }
}
