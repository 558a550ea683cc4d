package app.ui.base

import adaptercore.Item

/**
 * Holds the default transform, which returns each item unchanged.
 */
interface ItemTransforms {
    companion object {
        @JvmField
        val DEFAULT_INSTANCE: (Item) -> Item = { it }
    }
}
