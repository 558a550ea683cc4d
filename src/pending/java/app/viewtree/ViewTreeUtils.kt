/*
 * Exposes a ViewGroup's children and all of its descendants as lazy sequences. getDescendantViews
 * hands the child iterator to TreeIterator along with DescendantIteratorFn, which supplies each
 * view's own children. Each iterator() call starts a fresh walk over the live view tree.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

object ViewTreeUtils {

    fun getChildViews(group: ViewGroup): Sequence<View> {
        return object : Sequence<View> {
            override fun iterator(): Iterator<View> {
                return group.getChildIterator()
            }
        }
    }

    fun ViewGroup.getDescendantViews(): Sequence<View> {
        return object : Sequence<View> {
            override fun iterator(): Iterator<View> {
                return TreeIterator(
                    getChildViews(this@getDescendantViews).iterator(),
                    DescendantIteratorFn
                )
            }
        }
    }

    /**
     * This index-based iterator reads getChildAt and childCount on every call, so it reflects the
     * group as it currently is.
     */
    internal fun ViewGroup.getChildIterator(): MutableIterator<View> = object : MutableIterator<View> {
        var index = 0
        override fun next(): View {
            return getChildAt(index++) ?: throw IndexOutOfBoundsException()
        }
        override fun hasNext(): Boolean {
            return index < childCount
        }
        // Stepping the index back first makes the next call to next return the child that slid
        // into the removed slot.
        override fun remove() {
            removeViewAt(--index)
        }
    }
}
