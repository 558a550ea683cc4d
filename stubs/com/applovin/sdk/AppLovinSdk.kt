// Stand-in for the AppLovin SDK entry points (applovin-sdk, not served here): initialisation
// completes at once on the main looper; there is no mediation debugger to show.
package com.applovin.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class AppLovinSdkSettings internal constructor() {
    var isVerboseLoggingEnabled = false
        private set
    var userIdentifier: String? = null

    fun setVerboseLogging(enabled: Boolean) {
        isVerboseLoggingEnabled = enabled
    }
}

/**
 * Has no members in this stub; the SDK's configuration reports values such as the user's country
 * code.
 */
class AppLovinSdkConfiguration internal constructor()

class AppLovinSdkInitializationConfiguration private constructor(
    val sdkKey: String,
    val mediationProvider: String?,
    val testDeviceAdvertisingIds: List<String>,
) {
    class Builder internal constructor(private val sdkKey: String) {
        private var provider: String? = null
        private var testIds: List<String> = emptyList()

        fun setMediationProvider(provider: String) = apply { this.provider = provider }
        fun setTestDeviceAdvertisingIds(ids: List<String>) = apply { testIds = ids }
        fun build() = AppLovinSdkInitializationConfiguration(sdkKey, provider, testIds)
    }

    companion object {
        @JvmStatic
        fun builder(sdkKey: String, context: Context) = Builder(sdkKey)
    }
}

class AppLovinSdk private constructor() {
    val settings = AppLovinSdkSettings()
    var initConfiguration: AppLovinSdkInitializationConfiguration? = null
        private set

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    fun initialize(configuration: AppLovinSdkInitializationConfiguration, listener: SdkInitializationListener?) {
        initConfiguration = configuration
        Handler(Looper.getMainLooper()).post { listener?.onSdkInitialized(AppLovinSdkConfiguration()) }
    }

    fun showMediationDebugger() {
        Log.i("AppLovinSdk", "mediation debugger is not part of the stand-in")
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
