package app.items

/** Key click sound kind; the names are saved to preferences. */
enum class SoundType { NO_SOUND, STANDART, CUSTOM }
