/*
 * Holds one server theme's colours, shape values and image URLs, and keeps device state beside
 * them: whether the theme is downloaded, and where its thumbnail and files were saved.
 */
package lib.module.customkeyboardmodule.domain.model

/**
 * A theme from the theme server (or its downloaded row): the fields of DownloadedThemeEntity, plus
 * where its files were saved on this device.
 */
data class KeyboardItem(
    override val id: Int,
    val keyTextColor: String,
    val keyBackgroundStrokeColor: String,
    val keyBackgroundStrokeWidthDp: Int,
    val keyBackgroundType: String,
    val keyBackgroundColor1: String,
    val keyBackgroundColor2: String,
    val keyBackgroundRadiusDp: Int,
    override val previewUrl: String,
    val keyboardBackgroundUrl: String,
    private var downloaded: Boolean = false,
) : ThemeModel(id, previewUrl) {
    /**
     * These two paths change only through the setters below and are declared outside the
     * constructor, so they take no part in equals, hashCode or copy.
     */
    var thumbnailPath: String? = null
        private set
    var localPath: String? = null
        private set

    fun isDownloaded(): Boolean = downloaded

    fun setDownloaded(value: Boolean) {
        downloaded = value
    }

    fun setThumbnailPath(path: String) {
        thumbnailPath = path
    }

    fun setLocalPath(path: String) {
        localPath = path
    }

    /** The keyboard background image that a download fetches. */
    fun getFileName(): String = keyboardBackgroundUrl
}
