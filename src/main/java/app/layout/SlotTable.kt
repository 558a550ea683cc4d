/*
 * Declares a slot table contract that accepts SlotSetView registrations and answers whether a slot
 * id can be reused against another value. SlotSetView wraps a MutableSet and forwards most
 * collection calls straight to it, so a duplicate add returns false, and with the no-argument
 * constructor iteration follows insertion order.
 */
package app.layout

import java.util.LinkedHashSet
import java.util.function.Predicate

interface SlotTable {
    fun register(view: SlotSetView)

    fun isReusable(slotId: Any?, compareTo: Any?): Boolean

    class SlotSetView(
        val set: MutableSet<Any?>
    ) : MutableCollection<Any?> {

        /**
         * The no-argument form backs the view with a LinkedHashSet, keeping elements in the order
         * they were first added.
         */
        constructor(): this(LinkedHashSet())

        override fun add(element: Any?): Boolean {
            return this.set.add(element)
        }

        /**
         * Bulk adding always throws UnsupportedOperationException, so callers must add elements
         * one at a time through add.
         */
        override fun addAll(elements: Collection<Any?>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun clear() {
            this.set.clear()
        }

        override val size: Int get() {
            return this.set.size
        }

        override fun contains(element: Any?): Boolean {
            return this.set.contains(element)
        }

        override fun containsAll(elements: Collection<Any?>): Boolean {
            return this.set.containsAll(elements)
        }

        override fun isEmpty(): Boolean {
            return this.set.isEmpty()
        }

        override fun iterator(): MutableIterator<Any?> {
            // The backing set's own iterator is returned, so removing through it changes the set
            // directly.
            return this.set.iterator()
        }

        override fun remove(element: Any?): Boolean {
            return this.set.remove(element)
        }

        override fun removeAll(element: Collection<Any?>): Boolean {
            return this.set.removeAll(element)
        }

        /**
         * Always throws UnsupportedOperationException; remove, removeAll or retainAll can be used
         * to drop elements instead.
         */
        override fun removeIf(filter: Predicate<in Any?>): Boolean {
            throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }

        override fun retainAll(element: Collection<Any?>): Boolean {
            return this.set.retainAll(element)
        }
    }
}
