/*
 * Opens the URI through the content resolver, wrapping any thrown exception in a Result.
 */
package ads.remote

import android.content.Context
import android.net.Uri
import java.io.InputStream

fun Uri.openInputStream(context: Context): Result<InputStream?> {
    return kotlin.runCatching { context.contentResolver.openInputStream(this) }
}
