package app.media

/** The kind of a MediaStore row, by its MEDIA_TYPE code (MediaStore.Files.FileColumns). */
enum class MediaType2(val code: Int) {
    NONE(0),
    IMAGE(1),
    AUDIO(2),
    VIDEO(3);

    companion object {
        fun fromCode(code: Int): MediaType2 = values().firstOrNull { it.code == code } ?: NONE
    }
}
