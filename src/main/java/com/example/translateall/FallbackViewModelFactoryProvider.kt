/*
 * Exposes the activity's default ViewModel factory through a no-argument function, fetched at each
 * call.
 */
package com.example.translateall

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FallbackViewModelFactoryProvider (private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
