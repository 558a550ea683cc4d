package app.permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher

/** A permission asked for through the system dialog. */
interface RuntimePermission : SpecialPermission {
    fun shouldShowRationale(activity: ComponentActivity): Boolean
    fun requestPermission(request: ActivityResultLauncher<String>): Boolean
}
