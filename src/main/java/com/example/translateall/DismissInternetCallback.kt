package com.example.translateall

/**
 * Stateless dismiss handler; the dialog result is not used.
 */
object DismissInternetCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // No operation needed
    }
}
