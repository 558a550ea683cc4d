/*
 * Builds a PermissionRequester whose single-use result callback is stored here and invoked by the
 * fragment's permission launcher.
 */
package app.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.createPermissionRequester(): PermissionRequester {
    var lastListener: ((Boolean) -> Unit)? = null

    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        lastListener?.invoke(result)
        // Cleared so a later result cannot reach an old listener.
        lastListener = null
    }

    return PermissionRequester(launcher, { listener ->
        lastListener = listener
    })
}
