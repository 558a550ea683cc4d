/*
 * A shared callback that ignores its Boolean, used where a callback is required.
 */
package com.example.translateall

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Do nothing
    }
}
