// Stand-in for Firebase's entry object (firebase-common), which no registry here serves.
package com.google.firebase

object Firebase
