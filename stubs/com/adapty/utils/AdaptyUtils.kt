// Stand-in for the Adapty SDK's result and callback types (io.adapty:android-sdk, not served here).
package com.adapty.utils

import com.adapty.errors.AdaptyError

enum class AdaptyLogLevel { NONE, ERROR, WARN, INFO, VERBOSE }

sealed class AdaptyResult<out T> {
    class Success<T>(val value: T) : AdaptyResult<T>()
    class Error(val error: AdaptyError) : AdaptyResult<Nothing>()
}

fun interface ResultCallback<T> {
    fun onResult(result: AdaptyResult<T>)
}

fun interface ErrorCallback {
    fun onResult(error: AdaptyError?)
}

class TimeInterval(val seconds: Int)

val Int.seconds: TimeInterval get() = TimeInterval(this)
