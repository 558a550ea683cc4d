/*
 * Looks up and creates MediaStore entries, doing the provider work on the IO dispatcher.
 * resolveResource maps an incoming Uri through toContentUri to a files-collection Uri and queries
 * one row for id, name, size, media type, MIME type and data path. It packs these into a
 * FileResource, with formatSize producing the size text and readVideoDuration filling the duration
 * for videos. insertImage and saveCameraImage only add a named image row and return its Uri.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import java.text.StringCharacterIterator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaStoreHelper {


    /**
     * Maps [uri] to the [MediaStore] files Uri with the same id, or null if it has no last path segment
     *
     * @param uri [Uri] whose last path segment is the media id
     */
    fun toContentUri(uri: Uri): Uri? {
        // toLong throws NumberFormatException when the last segment is not numeric;
        // resolveResource catches that.
        return when (val id: Long? = uri.lastPathSegment?.toLong()) {
            null -> {
                null
            }
            else -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Files.getContentUri(MediaStore.getVolumeName(uri), id)
                } else {
                    // Before Q the first path segment serves as the volume name, so a Uri with
                    // segments external/images/media/42 yields the external files Uri for id 42.
                    MediaStore.Files.getContentUri(uri.pathSegments[0], id)
                }
            }
        }
    }

    suspend fun saveCameraImage(context: Context): Uri? {
        val time = System.currentTimeMillis()
        // The name embeds the current epoch milliseconds; only a row is inserted, and no image
        // bytes are written here.
        val filename = "camera-$time.jpg"
        return insertImage(context, filename)
    }

    suspend fun insertImage(context: Context, filename: String): Uri? {
        return withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
            val values = ContentValues()
            // Only the display name is set; the result is the new row's Uri, or null when insert
            // returns null.
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename)

            resolver.insert(collection, values)
        }
    }

    fun readVideoDuration(context: Context, path: String): Long {
        val mmr = MediaMetadataRetriever()
        mmr.setDataSource(path)
        val duration =
            java.lang.Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000
        mmr.release()
        return duration
    }

    suspend fun resolveResource(context: Context, uri: Uri): FileResource? {
        return withContext(Dispatchers.IO) {
            val cursor: Cursor?
            val uriNew: Uri? = try {
                toContentUri(uri) ?: uri
            } catch (e: Exception) {
                Log.e("Nothing", "getResourceByUri: >> Nothing")
                null
            }
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATA
            )

             // Throws when the Uri could not be mapped or when the query returns null.
             cursor = uriNew?.let {
                context.contentResolver.query(it, projection, null, null, null)
            } ?: throw Exception("Uri $uri could not be found")

            cursor?.use {
                // Only the first row is read; an empty cursor throws.
                if (cursor.moveToFirst()) {
                    val columnId = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
                    val columnDisplayName = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
                    val columnSize = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
                    val columnMediaType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    val columnMimeType = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                    val columnData = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)

                    val name = cursor.getString(columnDisplayName)
                    val size = formatSize(cursor.getLong(columnSize))
                    val type = MediaType2.fromCode(cursor.getInt(columnMediaType))
                    val mimeType = cursor.getString(columnMimeType)
                    val filePath = cursor.getString(columnData)
                    // Duration is read only for videos, from the DATA file path, as whole seconds.
                    val duration = if (MediaType2.fromCode(cursor.getInt(columnMediaType)) == MediaType2.VIDEO) {
                        readVideoDuration(context, cursor.getString(columnData)).toString()
                    } else null


                  // The caller's original uri is stored, not the mapped one; isSelected and
                  // position keep their defaults.
                  return@withContext FileResource(uri, name, size, duration, type, mimeType, filePath)
                } else throw Exception("Uri $uri could not be found")
            } ?: throw Exception("Uri $uri could not be found")
        }
    }

    /**
     * Formats file size into human readable format
     *
     * @param bytes in bytes
     */
    fun formatSize(bytes: Long): String {
        var humanBytes = Math.abs(bytes)

        // Math.abs(Long.MIN_VALUE) overflows and stays negative, so it is clamped to
        // Long.MAX_VALUE.
        if (bytes == Long.MIN_VALUE) humanBytes = Long.MAX_VALUE

        // Values under 1024 keep their sign and raw count, e.g. -512 gives "-512 B".
        if (humanBytes < 1024) return "$bytes B"

        var value = humanBytes
        val iterator = StringCharacterIterator("KMGTPE")

        var i = 40
        // Each pass divides value by 1024 and advances the unit letter past K; 1536 stops before
        // any pass, leaving K.
        while (i >= 0 && humanBytes > 0xfffccccccccccccL shr i) {
            value = value shr 10
            iterator.next()
            i -= 10
        }

        value *= java.lang.Long.signum(bytes).toLong()
        // The final division by 1024.0 adds one decimal place, so 1536 formats as "1.5 KB"; the
        // decimal separator follows the default locale.
        return String.format("%.1f %cB", value / 1024.0, iterator.current())
    }


}
