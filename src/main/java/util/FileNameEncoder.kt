/*
 * Encodes the name's UTF-8 bytes; URL_SAFE, NO_WRAP and NO_PADDING leave only letters, digits, -
 * and _.
 */
package util

import android.util.Base64

/** Turns a sender name into a file-safe name (URL-safe Base64), the same for writer and reader. */
object FileNameEncoder {
    fun encode(name: String): String =
        Base64.encodeToString(name.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
