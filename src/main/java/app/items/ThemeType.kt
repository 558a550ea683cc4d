package app.items

/** Keyboard theme source; the names are saved to preferences, so "STANDART" stays as spelled. */
enum class ThemeType { STANDART, CUSTOM, REMOTE }
