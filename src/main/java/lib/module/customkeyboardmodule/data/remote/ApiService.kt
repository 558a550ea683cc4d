/*
 * Describes the theme server for Retrofit: one GET of the keyboards path returns the theme list,
 * each entry parsed into a KeyboardDto whose text fields may be null.
 */
package lib.module.customkeyboardmodule.data.remote

import retrofit2.Response
import retrofit2.http.GET

/** The theme server: its list of keyboard themes. */
interface ApiService {
    /**
     * A suspend call; the Response wrapper leaves the status and body checks to the caller.
     */
    @GET("keyboards")
    suspend fun getKeyboardList(): Response<List<KeyboardDto>>
}

/** One theme as the server sends it (the columns of downloaded_theme_entity). */
data class KeyboardDto(
    val id: Int,
    val keyTextColor: String?,
    val keyBackgroundStrokeColor: String?,
    val keyBackgroundStrokeWidthDp: Int,
    val keyBackgroundType: String?,
    val keyBackgroundColor1: String?,
    val keyBackgroundColor2: String?,
    val keyBackgroundRadiusDp: Int,
    val previewUrl: String?,
    val keyboardBackgroundUrl: String?,
)
