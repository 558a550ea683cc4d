/*
 * Describes a keyboard theme as hex colour strings, a key style name and a preview URI, and makes
 * it Parcelable so it can travel in an Intent or Bundle. The Parcel constructor must read the six
 * fields in exactly the order writeToParcel writes them. isNew reports whether id still equals
 * NEW_ITEM, the default.
 */
package lib.module.customkeyboardmodule.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocalThemeModel constructor(
    override val id: Int = NEW_ITEM,
    var keyboardBackgroundColor: String = "#D34E4E",
    var keyTextColor: String = "#FFFFFF",
    var keyBackgroundColor: String = "#000000",
    var keyType: String = "KEY_1",
    var previewUri: String = "",
) : ThemeModel(id, previewUri), Parcelable {
    /**
     * Each readString()!! throws if the Parcel holds null there; writeToParcel only writes
     * non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(keyboardBackgroundColor)
        parcel.writeString(keyTextColor)
        parcel.writeString(keyBackgroundColor)
        parcel.writeString(keyType)
        parcel.writeString(previewUri)
    }

    override fun describeContents(): Int = 0

    fun isNew(): Boolean = id == NEW_ITEM

    companion object CREATOR : Parcelable.Creator<LocalThemeModel> {
        const val NEW_ITEM = 0

        override fun createFromParcel(parcel: Parcel): LocalThemeModel = LocalThemeModel(parcel)
        override fun newArray(size: Int): Array<LocalThemeModel?> = arrayOfNulls(size)
    }
}
