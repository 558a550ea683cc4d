/*
 * Sends a Firebase app instance ID to Adapty as an integration identifier, skipping null IDs and
 * discarding any error.
 */
package com.library.subscribeadaptyv3

import com.adapty.Adapty
import com.adapty.errors.AdaptyError

internal object FirebaseIdSetter : (String?) -> Unit {
    private fun ignoreError(error: AdaptyError?) { }
    override fun invoke(id: String?) {
        id?: return
        Adapty
            .setIntegrationIdentifier("firebase_app_instance_id", id, ::ignoreError)
    }
}
