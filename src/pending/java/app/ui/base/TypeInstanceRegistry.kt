/*
 * Maps integer view types to ItemType instances in a SparseArray, keeping the first registration
 * for each type.
 */
package app.ui.base

import android.util.SparseArray
import adaptercore.ItemType
import adaptercore.TypeRegistry

/**
 * Default implementation of the [TypeRegistry] interface
 */
class TypeInstanceRegistry : TypeRegistry {
    val typeInstances = SparseArray<ItemType>()

    /**
     * A duplicate type returns false and leaves the existing instance in place.
     */
    override fun register(type: Int, item: ItemType): Boolean {
        val index = typeInstances.indexOfKey(type)
        if (index < 0) {
            typeInstances.put(type, item)
            return true
        }
        return false
    }

    override fun contains(type: Int): Boolean {
        return typeInstances.indexOfKey(type) >= 0
    }

    override operator fun get(type: Int): ItemType {
        return typeInstances.get(type)
    }
}
