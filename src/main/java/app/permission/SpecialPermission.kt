package app.permission

import android.content.Context

/** A permission the app can check: its manifest name and the short label its events carry. */
interface SpecialPermission {
    val permission: String
    val label: String
    fun isGranted(context: Context): Boolean
}
