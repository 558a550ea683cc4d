/*
 * Returns a ViewGroup's child iterator for tree walks, and null for any other view, which ends
 * descent there.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

import kotlin.jvm.functions.Function1

internal object DescendantIteratorFn : Function1<View, Iterator<View>?> {
    override fun invoke(view: View): Iterator<View>? {
        return (view as? ViewGroup)?.let { ViewTreeUtils.getChildViews(it).iterator() }
    }
}
