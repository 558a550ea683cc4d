/*
 * Sealed ad-event hierarchy: Timed carries its own enabled flag plus timing data, while Disabled
 * subclasses are always disabled.
 */
package com.helper.ads.library.core.utils

sealed class AdEvent(val enabled: Boolean) {
    class Timed(
        enabled: Boolean,
        val flag: Boolean,
        val timeMillis: Long,
        val count: Int
    ) : AdEvent(enabled)

    abstract class Disabled protected constructor() : AdEvent(false)

    companion object
}
