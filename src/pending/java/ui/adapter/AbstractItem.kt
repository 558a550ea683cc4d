package ui.adapter

import adapter.Item
import adapter.ItemFactory
import androidx.recyclerview.widget.RecyclerView

/**
 * Implements most of the methods of [Item].
 *
 * Binding is done in [bindView]
 */
abstract class AbstractItem : Item {

    /**
     * defines if this item is selected
     */
    open var isSelected: Boolean = false
    /**
     * defines if this item is enabled
     */
    override var isEnabled: Boolean = true
    /**
     * defines the identifier for this item
     */
    override var identifier: Long = -1L

    var selectable: Boolean = true
    /**
     * defines the parent [ItemFactory] for this item
     */
    override var parent: ItemFactory<*>? = null

    /**
     * Subclasses that override this should call super, or the item view's selected state stops
     * following isSelected.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        //set the selected state
        holder.itemView.isSelected = isSelected
    }

    /**
     * Returning false lets RecyclerView discard a view it could not recycle because of transient
     * state, rather than reuse it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Equality uses the exact runtime class and identifier only, so two items of one class that
     * both keep the default -1 are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as? AbstractItem

        return that != null && this.identifier == that.identifier
    }

    /**
     * Must stay consistent with equals, so only identifier is hashed.
     */
    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}
