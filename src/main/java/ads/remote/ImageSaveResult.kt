/*
 * Outcome of saving an image: a content Uri with its file, or the error.
 */
package ads.remote

import android.net.Uri
import java.io.File

sealed interface ImageSaveResult {
    data class Success(val uri: Uri, val file: File?) : ImageSaveResult
    data class Failed(val exception: Throwable) : ImageSaveResult
}
