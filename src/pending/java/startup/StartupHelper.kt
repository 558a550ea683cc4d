package startup

import ads.remote.AdLoader
import android.app.Activity
import app.notify.NotificationPrefs
import com.helper.ads.library.core.utils.AdObserverHolder
import velnoza.AdaptyUserIdSetter

/**
 * The home screen's start-up tasks: it becomes the ads core's observer of ad requests, the paywall
 * user is identified once, and the notifications are run as the user chose (on until a choice).
 */
class StartupHelper(private val activity: Activity) {
    fun run() {
        (activity as? AdLoader)?.let { AdObserverHolder.setObserver(it) }
        AdaptyUserIdSetter(activity).setUserIdIfNeeded()
        NotificationPrefs.setEnabledAndRun(activity, NotificationPrefs(activity).notificationEnabled ?: true)
    }
}
