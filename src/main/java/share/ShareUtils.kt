/*
 * Sends text through a plain-text ACTION_SEND intent wrapped in the system chooser, so the user
 * always picks the target app.
 */
package share

import android.app.Activity
import android.content.Intent
import androidx.annotation.StringRes

object ShareUtils {
    /** Opens the share chooser with the given text followed by the app's store link. */
    fun share(activity: Activity, @StringRes text: Int) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, activity.getString(text) +
                "\nhttps://play.google.com/store/apps/details?id=" + activity.packageName)
        // With a null title the system chooses the chooser's heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
