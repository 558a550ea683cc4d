package ads.remote

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

object NoInternetDialogHelper {
private val TAG = "NoInternetDialogHelper"

/**
 * Registers the result listener for the No Internet dialog and hands this activity to the
 * application so it can show the dialog. [block] is invoked when the dialog result is delivered.
 *
 * The callback receives the `NO_INTERNET_DIALOG_RETRY` value of the result (`false` if absent).
 *
 * @param block Callback executed once the dialog is dismissed with a result.
 */
fun showNoInternetDialog(activity: AppCompatActivity, block: (Boolean) -> Unit) = with(activity) {
    Log.d(TAG, "showing no internet dialog")
    val requestKey = "NO_INTERNET_DIALOG_REQUEST"
    // The old listener is cleared first so that repeated calls leave only the newest block
    // registered for this key.
    supportFragmentManager.clearFragmentResultListener(requestKey)
    supportFragmentManager.setFragmentResultListener(requestKey, activity) { key, bundle ->
        if (key == requestKey) {
            val isInternetAvailable =
                bundle.getBoolean("NO_INTERNET_DIALOG_RETRY", false)

            block(isInternetAvailable)

            // Clearing the stored result stops the same bundle from being delivered again to a
            // later listener on this key.
            supportFragmentManager.clearFragmentResult(requestKey)

        }
    }
    // The dialog is only reachable through the application; if it is not a NotificationController
    // nothing is shown and block never runs.
    val appContext = application
    if (appContext is NotificationController) {
        appContext.attachActivity(activity)
    }
}

/**
 * Variant of [showNoInternetDialog] invoked from a fragment. The dialog is hosted by the
 * fragment's containing activity; nothing happens if that activity is not alive or is not an
 * [AppCompatActivity].
 *
 * @param block Callback executed once the dialog is dismissed with a result.
 */
fun showNoInternetDialogFor(fragment: Fragment, block: (Boolean) -> Unit) {
    val activity = fragment.activity
    // A dead or non-AppCompat host returns silently, so block is never invoked in that case.
    if (!ViewUtils.isActivityAlive(activity) || activity !is AppCompatActivity) return
    showNoInternetDialog(activity, block)
}
}
