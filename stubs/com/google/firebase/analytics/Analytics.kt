// Stand-in for firebase-analytics' Kotlin entry points (Firebase.analytics, logEvent { param }).
@file:JvmName("AnalyticsKt")
package com.google.firebase.analytics

import android.os.Bundle
import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.get()

/**
 * Unlike the library's builder, this stub takes no Bundle or Bundle-array values.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) = bundle.putString(key, value)

    fun param(key: String, value: Long) = bundle.putLong(key, value)

    fun param(key: String, value: Double) = bundle.putDouble(key, value)
}

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    logEvent(name, ParametersBuilder().apply(block).bundle)
}
