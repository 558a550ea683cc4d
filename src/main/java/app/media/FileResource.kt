/*
 * Serializable holder for one media item's Uri, name, size text, duration, type, MIME type and
 * path, plus mutable selection flag and position.
 */
package app.media

import android.net.Uri
import java.io.Serializable

data class FileResource(
    var uri: Uri? = null,
    val filename: String? = null,
    val size: String? = null,
    val duration: String? = null, // in seconds
    val type: MediaType2? = null,
    val mimeType: String? = null,
    var path: String? = null,
    var isSelected: Boolean = false,
    var position: Int? = null,
) : Serializable
