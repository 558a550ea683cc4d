package app.theme

/** The colours of a downloaded theme that are applied over its background image. */
data class ThemeColors(val keyTextColor: String)
