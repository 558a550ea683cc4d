// Stand-in for Firebase's app object (firebase-common, not served here): initialising keeps the
// application context; the other Firebase stand-ins need nothing more.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var instance: FirebaseApp? = null

        /**
         * Never gives null here; the SDK's initializeApp gives null when it finds no default
         * options.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
