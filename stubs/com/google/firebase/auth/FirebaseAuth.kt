// Stand-in for Firebase Authentication (firebase-auth, not served here): anonymous sign-in makes
// one local user whose id token is derived from its uid; tokens complete at once.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class GetTokenResult(val token: String?)

class AuthResult(val user: FirebaseUser?)

class FirebaseUser internal constructor(val uid: String) {
    private var issued = 0

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        // Not a signed JWT as Firebase issues; forcing a refresh bumps the trailing count, 1 then
        // 2.
        if (forceRefresh || issued == 0) issued++
        return Tasks.forResult(GetTokenResult("anonymous.$uid.$issued"))
    }
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> {
        val user = currentUser ?: FirebaseUser(UUID.randomUUID().toString()).also { currentUser = it }
        return Tasks.forResult(AuthResult(user))
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
