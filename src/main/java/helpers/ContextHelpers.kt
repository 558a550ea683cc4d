/*
 * A null context makes this a silent no-op; nothing is thrown or queued.
 */
package helpers

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs the block with the fragment's context, or not at all while the fragment is detached. */
fun Fragment.whenContextReady(block: (Context) -> Unit) {
    context?.let(block)
}
