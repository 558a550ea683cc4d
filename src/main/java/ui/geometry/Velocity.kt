package ui.geometry

/**
 * A two dimensional velocity in pixels per second, with both components packed into one [Long].
 */
@JvmInline
value class Velocity internal constructor(
    @PublishedApi internal val packedValue: Long
) {
    /** The horizontal component of the [Velocity] in pixels per second. */
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())

    /** The vertical component of the [Velocity] in pixels per second. */
    val y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    /** Returns a copy of this [Velocity] with the given [x] and [y] values. */
    fun copy(
        x: Float = Float.fromBits((packedValue shr 32).toInt()),
        y: Float = Float.fromBits((packedValue and 0xffffffffL).toInt())
    ): Velocity = Velocity((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))

    /**
     * Returns a Velocity whose [x] and [y] values are the sum of [this] and [other] [Velocity]'s.
     */
    operator fun plus(other: Velocity): Velocity {
        val sumX = Float.fromBits((packedValue shr 32).toInt()) +
            Float.fromBits((other.packedValue shr 32).toInt())
        val sumY = Float.fromBits((packedValue and 0xffffffffL).toInt()) +
            Float.fromBits((other.packedValue and 0xffffffffL).toInt())
        // x goes in the high 32 bits and y in the low 32 bits as raw float bits; the mask stops a
        // negative y's sign extension from overwriting x.
        return Velocity((sumX.toRawBits().toLong() shl 32) or (sumY.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Returns a Velocity whose [x] and [y] values are the difference of [this] and [other]
     * [Velocity]'s.
     */
    operator fun minus(other: Velocity): Velocity {
        val diffX = Float.fromBits((packedValue shr 32).toInt()) -
            Float.fromBits((other.packedValue shr 32).toInt())
        val diffY = Float.fromBits((packedValue and 0xffffffffL).toInt()) -
            Float.fromBits((other.packedValue and 0xffffffffL).toInt())
        return Velocity((diffX.toRawBits().toLong() shl 32) or (diffY.toRawBits().toLong() and 0xffffffffL))
    }

    /** Returns a [Velocity] whose [x] and [y] values have been multiplied by [operand]. */
    operator fun times(operand: Float): Velocity {
        val scaledX = Float.fromBits((packedValue shr 32).toInt()) * operand
        val scaledY = Float.fromBits((packedValue and 0xffffffffL).toInt()) * operand
        return Velocity((scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL))
    }

    /**
     * Equality of this value class compares packedValue bits, so 0f and -0f differ while identical
     * NaNs are equal.
     */
    override fun toString() = "($x, $y) px/sec"

    /**
     * Zero packs 0L because 0f has all-zero bits in both halves.
     */
    companion object {
        /** A velocity with zero in the x and y directions */
        val Zero = Velocity(0L)
    }
}
