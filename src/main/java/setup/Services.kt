/*
 * Gets the FirebaseAnalytics instance once at start-up so it exists before anything logs.
 */
package setup

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/** Starts the services that the ads core logs to. */
fun Context.initServices() {
    FirebaseAnalytics.getInstance(this)
}
