/*
 * Fetches a fresh Firebase ID token for the given user and passes it to the callback once the task
 * completes, or passes null when the request fails.
 */
package auth

import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser

import com.google.firebase.auth.GetTokenResult

class TokenGetter(val user: FirebaseUser) {
    val tag = "FirebaseTokenGetter"
    fun fetchToken(callback: (token: String?) -> Unit) {
        user.getIdToken(true)
            .addOnCompleteListener { task: Task<GetTokenResult> ->
                if (task.isSuccessful) {
                    // The log message contains no token value.
                    Log.d(tag, "token success")
                    callback(task.result!!.token)
                } else {
                    Log.d(tag, "token failed")
                    callback(null)
                }
            }
    }
}
