package app.items

/** Keyboard font source; the names are saved to preferences. */
enum class FontType { STANDART, CUSTOM }
