/*
 * Builds user ids from random UUIDs: the dashless hex is regrouped into the 8-4-4-4-12 dashed form
 * and a two-digit decimal checksum is appended, giving 38 characters.
 */
package velnoza

import java.util.Locale
import java.util.UUID

object UuidGenerator {

    // Two-digit checksum of the hex digits; digits at odd positions count twice.
    fun computeChecksum(hexString: String): String {
        var sum = 0
        for (i in hexString.indices) {
            // Dashes map to -1 and are skipped but still advance the index, so weights follow
            // positions in the dashed string; for "a1" the sum is 10*1 + 1*2 = 12, giving "12".
            val digit = hexString[i].digitToIntOrNull(16) ?: -1
            if (digit != -1) {
                val weight = if (i % 2 == 0) 1 else 2
                sum += digit * weight
            }
        }
        val checksum = sum % 100
        return "%02d".format(Locale.ENGLISH,checksum)
    }

    fun generateUuid(): String {
        val rawUuid = UUID.randomUUID().toString().replace("-", "")
        val formattedUuid = rawUuid.formatUuid()
        val checksum = computeChecksum(formattedUuid)
        return formattedUuid + checksum
    }

    fun String.formatUuid(): String {
        return buildString {
            append(substring(0, 8)).append("-")
            append(substring(8, 12)).append("-")
            append(substring(12, 16)).append("-")
            append(substring(16, 20)).append("-")
            append(substring(20))
        }
    }

    fun createUserId():String = generateUuid()
}
