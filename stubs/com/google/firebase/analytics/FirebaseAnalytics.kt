// Stand-in for Firebase Analytics (firebase-analytics, not served here): one instance per process
// that keeps every event it is sent, so tests can read them back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAnalytics private constructor() {
    val events = mutableListOf<Pair<String, Bundle?>>()
    var userId: String? = null
        private set

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun getAppInstanceId(): Task<String> = Tasks.forResult(INSTANCE_ID)

    companion object {
        // A fixed id; the SDK's getAppInstanceId gives an id generated for each app install.
        private const val INSTANCE_ID = "local-app-instance"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        internal fun get(): FirebaseAnalytics = instance
    }
}
