/*
 * Holds one message template, an id and its text, so it can pass through a Parcel and be diffed in
 * a RecyclerView list. Parcel order is id then message, and the Parcel constructor must match
 * writeToParcel. The companion serves as the Parcelable CREATOR and hands out one shared DiffUtil
 * callback through getCallback.
 */
package lib.module.customkeyboardmodule.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class MessageTemplateModel constructor(
    val id: Int = NEW_ITEM,
    var message: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageTemplateModel> {
        const val NEW_ITEM = 0

        private val callback: DiffUtil.ItemCallback<MessageTemplateModel> = object : DiffUtil.ItemCallback<MessageTemplateModel>() {
            // Items match by id alone, so two templates that both still have NEW_ITEM count as the
            // same item.
            override fun areItemsTheSame(oldItem: MessageTemplateModel, newItem: MessageTemplateModel): Boolean = oldItem.id == newItem.id
            // Contents compare by the data-class hashCode, which is built from id and message, so
            // editing the text normally triggers a rebind.
            override fun areContentsTheSame(oldItem: MessageTemplateModel, newItem: MessageTemplateModel): Boolean = oldItem.hashCode() == newItem.hashCode()
        }

        override fun createFromParcel(parcel: Parcel): MessageTemplateModel = MessageTemplateModel(parcel)
        override fun newArray(size: Int): Array<MessageTemplateModel?> = arrayOfNulls(size)

        fun getCallback(): DiffUtil.ItemCallback<MessageTemplateModel> {
            return callback
        }
    }
}
