/*
 * Holds adapter items in a mutable list and serves them by position. On replacement it copies the
 * new contents in, then tells the attached delegate the new size, old size and offset.
 */
package app.ui.base

import adaptercore.Item
import adaptercore.ItemNotifier

/**
 * Item list backed by a [MutableList].
 */
open class ItemList(_items: MutableList<Item> = mutableListOf<Item>()) : GatedDelegate() {
    var items: MutableList<Item> = _items

    override fun replaceItems(
        items: MutableList<out Item?>,
        offset: Int,
        itemNotifier: ItemNotifier?
    ) {
        // Both sizes are read before clearing, since clearing would make the original size 0.
        val sizeNew = items.size
        val sizeOriginal = this.items.size

        // Passing this same list skips the clear, which would otherwise empty it before addAll.
        if (items !== this.items) {
            if (this.items.isNotEmpty()) {
                this.items.clear()
            }
            @Suppress("UNCHECKED_CAST")
            this.items.addAll(items as MutableList<Item>)
        }
        // Example: going from 5 items to 3 at offset 0 notifies with (3, 5, 0). DEFAULT is used
        // when no notifier is given.
        val adapter = delegate
        if (adapter != null) {
            (itemNotifier ?: ItemNotifier.DEFAULT).notifyChanged(adapter, sizeNew, sizeOriginal, offset)
        }
    }

    override fun asList(): MutableList<Item> {
        return items
    }

    override fun get(position: Int): Item {
        return items[position]
    }

    override fun size(): Int {
        return items.size
    }
}
