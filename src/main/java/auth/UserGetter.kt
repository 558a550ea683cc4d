package auth

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class UserGetter {
    val tag = "FirebaseUserGetter"
    fun signInAnonymously(result: (user: FirebaseUser?, exception: Exception?) -> Unit) {
        // Check if user is already signed in
        val currentUser = FirebaseAuth.getInstance().currentUser
        // An existing session is reused, so a second sign-in never creates a new anonymous
        // account.
        if (currentUser != null) {
            result(currentUser, null)
            return
        }

        // Sign in anonymously
        FirebaseAuth.getInstance()
            .signInAnonymously()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Sign in succeeded; report the signed-in user
                    Log.d(tag, "signInAnonymously:success")
                    // The user is read back from FirebaseAuth after success rather than taken from
                    // the task result.
                    val user = FirebaseAuth.getInstance().currentUser
                    result(user, null)
                } else {
                    // Sign in failed; report the exception
                    Log.w(tag, "signInAnonymously:failure", task.exception)
                    // On failure the user is null and the task's exception is passed through.
                    result(null, task.exception)
                }
            }
    }
}
