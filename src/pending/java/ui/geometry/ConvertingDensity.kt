/*
 * Implements Density by delegating unit conversion to a UnitConverter. toUnitPacked packs the
 * converter's unit result, and toPx accepts only sp values, unpacking the raw value before
 * conversion. Equality and hashing cover density, fontScale and converter together.
 */
package ui.geometry

import conversion.UnitConverter

/**
 * Converts between [UnitValue] and pixels using a [UnitConverter].
 */
internal class ConvertingDensity(
    override val density: Float,
    override val fontScale: Float,
    private val converter: UnitConverter
) : Density {
    override fun toUnitPacked(valuePx: Float) = UnitPacker.pack(converter.toUnit(valuePx))

    override fun toPx(value: Long): Float {
        // Any packed value whose unit type is not sp fails with IllegalStateException.
        check(UnitValue.unitType(value) == UnitType.sp) { "Only Sp can convert to Px" }

        return PackedFloat.value(converter.fromUnit(UnitValue.rawValue(value)))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConvertingDensity) return false

        // compareTo is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
