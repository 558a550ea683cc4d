/*
 * Returns the block's result when the fragment has a context, and otherwise returns null without
 * calling the block.
 */
package app.ui.decor

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs a block with the fragment's context once it is attached; a detached fragment skips it. */
object FragmentContextHelper {
    fun <T> runWhenContextReady(fragment: Fragment, block: (Context) -> T): T? =
        fragment.context?.let(block)
}
