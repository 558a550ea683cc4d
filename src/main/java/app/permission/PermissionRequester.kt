/*
 * Requests a permission and keeps a process-wide record of each permission's last known outcome,
 * publishing every change as a map snapshot to a state flow. request returns early when the
 * permission is already granted or a rationale should be shown. Otherwise, for runtime
 * permissions, it stores a result callback through requestHandler and then launches the system
 * dialog. Each outcome updates the shared map, calls the caller's callback and logs analytics
 * events with a numeric reason. While any recorded permission is denied, a shared lifecycle
 * observer rechecks them on each resume and marks newly granted ones.
 */
package app.permission

import ads.remote.ViewUtils
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Generic permission requester that works for runtime and special permissions.
 * Handles:
 * - RuntimePermission via ActivityResultLauncher
 * - Denial tracking, analytics, resume listener
 */
class PermissionRequester(
    private val request: ActivityResultLauncher<String>,
    private val requestHandler: (((Boolean) -> Unit) -> Unit)
) {

    /**
     * Runs [block] with this requester as receiver, giving access to the request extensions.
     */
    fun launch(block: PermissionRequester.() -> Unit) {
        // request and requestFromFragment are member extensions, so they can only be called with
        // this requester as a receiver, as inside this block.
        block(this)
    }

    /**
     * Core request function for any permission type.
     */
    fun ComponentActivity.request(
        permission: SpecialPermission,
        afterDeniedRational: Boolean,
        passedPermissionState: ((PermissionState) -> Unit)?
    ) {
        // Already granted: records Granted and reports it without launching anything or logging.
        if (permission.isGranted(this)) {
            setGranted(permission)
            passedPermissionState?.invoke(PermissionState.Granted)
            return
        }

        // Unless the caller says the rationale was already handled, a pending rationale stops the
        // request and reports a non-permanent denial with reason 2.
        if (!afterDeniedRational &&
            permission is RuntimePermission &&
            permission.shouldShowRationale(this)
        ) {
            setDenied(permission, false)
            passedPermissionState?.invoke(PermissionState.Denied(false))
            logDenied(permission, false, afterDeniedRational, 2)
            observeIfActive(this)
            return
        }

        if (permission is RuntimePermission) {
            // Captured before the dialog so the result can be compared with the rationale flag
            // afterwards.
            val hadRationale = permission.shouldShowRationale(this)

            // The callback is handed over before the launch below, so it is in place when the
            // result arrives.
            requestHandler { isGranted ->
                if (isGranted) {
                    setGranted(permission)
                    passedPermissionState?.invoke(PermissionState.Granted)
                    logGranted(permission, true, if (hadRationale) 2 else 1)
                    return@requestHandler
                }
                // After a denial, no rationale now counts as permanent. For example, hadRationale
                // true and hasRationaleNow false logs reason 3 with isPermanent true.
                val hasRationaleNow = permission.shouldShowRationale(this)

                setDenied(permission, !hasRationaleNow)
                passedPermissionState?.invoke(PermissionState.Denied(!hasRationaleNow))
                observeIfActive(this)

                when {
                    // First denial without prior rationale; rationale is shown now
                    !hadRationale && hasRationaleNow ->
                        logDenied(permission, false, afterDeniedRational, 1)
                    // No rationale before or after the dialog
                    !hadRationale ->
                        logDenied(permission, false, afterDeniedRational, 4)
                    // Denied after a rationale had been shown
                    else ->
                        logDenied(permission, !hasRationaleNow, afterDeniedRational, 3)
                }
            }
            permission.requestPermission(request)
            return
        }

        // Non-runtime permissions are never launched here. They are reported as permanently denied
        // with reason 5, and the resume observer picks up a later grant.
        setDenied(permission, true)
        passedPermissionState?.invoke(PermissionState.Denied(true))
        logDenied(permission, true, afterDeniedRational, 5)
        observeIfActive(this)
    }

    /**
     * Fragment-safe wrapper.
     */
    fun Fragment.requestFromFragment(
        permission: SpecialPermission,
        afterRational: Boolean,
        passedPermissionState: ((PermissionState) -> Unit)?
    ) {
        val activity = this.activity
        // Does nothing when the fragment has no live ComponentActivity, so the caller's callback
        // is not invoked in that case.
        if (ViewUtils.isActivityAlive(activity) && activity is ComponentActivity) {
            activity.request(permission,afterRational, passedPermissionState)
        }
    }

    companion object {
        /**
         * Shared by every requester in the process and keyed by the first SpecialPermission seen
         * for each permission string.
         */
        private val permissionStates = mutableMapOf<SpecialPermission, PermissionState?>()
        /**
         * Only ever assigned copies of the map, so collectors never see later in-place mutations.
         */
        private val _stateFlow = MutableStateFlow<Map<SpecialPermission, PermissionState?>>(permissionStates.toMap())

        /**
         * One observer instance is used for every lifecycle it is added to.
         */
        private val observer = object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                val activity = (owner as? ComponentActivity)

                if (activity == null) {
                    owner.lifecycle.removeObserver(this)
                    return
                }

                // Only entries still denied or unknown are rechecked; granted ones are left alone.
                val missing = permissionStates.filterValues { it is PermissionState.Denied || it == null }
                if (missing.isEmpty()) {
                    // Nothing left to watch, so it detaches from this lifecycle.
                    owner.lifecycle.removeObserver(this)
                    return
                }

                val outstanding = missing.keys
                val justGranted = outstanding.filter { it.isGranted(activity) }

                justGranted.forEach { perm ->
                    setGranted(perm)
                    // Reason 3 for runtime and 4 for other permissions. fromSystem is false
                    // because the grant was found on resume, not from the dialog.
                    logGranted(perm, false, if (perm is RuntimePermission) 3 else 4)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        }

        private fun observeIfActive(owner: LifecycleOwner) {
            // Skips destroyed owners and registers only while some recorded permission is not
            // granted.
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED ||
                !hasPendingRequests()
            ) return

            owner.lifecycle.addObserver(observer)
        }

        fun hasPendingRequests(): Boolean =
            permissionStates
                .filterValues { it is PermissionState.Denied || it == null }
                .isNotEmpty()

        private fun setDenied(permission: SpecialPermission, rational: Boolean) {
            // Matched by permission string, so a different instance for the same string updates
            // the existing entry and keeps its key.
            val existingEntry = permissionStates.entries.find { it.key.permission == permission.permission }

            // No change needed
            if (existingEntry?.value is PermissionState.Denied && (existingEntry.value as PermissionState.Denied).rationale == rational) {
                return
            }

            val keyToUse = existingEntry?.key ?: permission
            permissionStates[keyToUse] = PermissionState.Denied(rational)

            // Reached only on a real change, so setting the same denial twice emits nothing.
            _stateFlow.value = permissionStates.toMap()
        }

        private fun setGranted(permission: SpecialPermission) {
            val existingEntry = permissionStates.entries.find { it.key.permission == permission.permission }

            // No change needed
            if (existingEntry?.value == PermissionState.Granted) {
                return
            }

            val keyToUse = existingEntry?.key ?: permission
            permissionStates[keyToUse] = PermissionState.Granted

            _stateFlow.value = permissionStates.toMap()
        }

        /**
         * Each call sends a detailed denial event plus a plain request event, both named from the
         * permission's label.
         */
        fun logDenied(item: SpecialPermission, isPermanent: Boolean, ignoringRational: Boolean, reason :Int) {
            Firebase.analytics.logEvent(
                "${item.label}_PERM_DENIED", bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "ignoreRational" to ignoringRational,
                    "isPermanently" to (isPermanent),
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent("${item.label}_PERM_REQ", null)
        }

        /**
         * Mirrors logDenied: a detailed grant event with its reason, then the same plain request
         * event.
         */
        fun logGranted(item: SpecialPermission, fromSystem: Boolean, reason : Int) {
            Firebase.analytics.logEvent(
                "${item.label}_PERM_GRANTED", bundleOf(
                    "permission" to item.permission,
                    "isRuntime" to (item is RuntimePermission),
                    "fromSystemDialog" to fromSystem,
                    "reason" to reason
                )
            )
            Firebase.analytics.logEvent(item.label + "_PERM_REQ", null)
        }
    }
}
