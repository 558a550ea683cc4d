// Stand-in for Firebase's Kotlin-extensions entry object (firebase-common-ktx), not served here.
package com.google.firebase.ktx

object Firebase
