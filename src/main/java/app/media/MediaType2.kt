package app.media

import android.provider.MediaStore

/** A MediaStore row's media type (MediaStore.Files.FileColumns.MEDIA_TYPE). */
enum class MediaType2(val code: Int) {
    NONE(MediaStore.Files.FileColumns.MEDIA_TYPE_NONE),
    IMAGE(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
    AUDIO(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO),
    VIDEO(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);

    companion object {
        fun fromCode(code: Int): MediaType2 = entries.firstOrNull { it.code == code } ?: NONE
    }
}
