/*
 * Models the app's permissions as a sealed set of classes, each pairing an Android manifest
 * permission name with a grant check and a short label. The SpecialPermission classes here
 * override only permission, isGranted and label, while the RuntimePermission classes also add a
 * rationale check and a request that goes through an ActivityResultLauncher. The
 * PermissionRegistry companion maps each class to a constructor lambda, so callers can build an
 * instance from a KClass. Grant checks read live state from the Context on every call and nothing
 * caches a result, so a repeat call reflects changes made since.
 */
package app.permission

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlin.reflect.KClass

/**
 * Permission types known to the app, each with a permission name and a short label.
 */
sealed interface Permissions {

    /**
     * Registry for permission instances using Factory pattern
     */
    companion object PermissionRegistry {
        
        // Factory functions for lazy creation
        private val factories: Map<KClass<out Any>, () -> Any> = mapOf(
            ExactAlarmPermission::class to { ExactAlarmPermission() },
            OverlayPermission::class to { OverlayPermission() },
            LocationPermission::class to { LocationPermission() },
            CameraPermission::class to { CameraPermission() },
            MicrophonePermission::class to { MicrophonePermission() },
            WriteSettingsPermission::class to { WriteSettingsPermission() },
            StoragePermission::class to { StoragePermission() },
            NotificationPermission::class to { NotificationPermission() },
        )
        
        /**
         * Runs the matching lambda, so each call returns a new instance rather than a shared one.
         * For example, ExactAlarmPermission::class yields a fresh ExactAlarmPermission, while
         * String::class or Permissions::class has no entry and yields null instead of throwing.
         */
        fun createPermission(cls: KClass<out Any>): SpecialPermission? {
            return factories[cls]?.let{
                it() as SpecialPermission
            }
        }
        
    }
    
    // ===============================
    // Special Permission Implementations
    // ===============================
    
    /**
     * Exact alarm permission.
     */
    class ExactAlarmPermission : SpecialPermission, Permissions {
        override val permission: String = Manifest.permission.USE_EXACT_ALARM
        
        override fun isGranted(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On SDK 31 and above the answer comes from AlarmManager. If the service lookup
                // returns null, the Elvis operator reports false rather than granted.
                ContextCompat.getSystemService(context, AlarmManager::class.java)?.canScheduleExactAlarms() ?: false
            } else {
                true // Auto granted on older versions
            }
        }

        /**
         * A getter returning a fixed string, so every instance of this class gives the same label.
         */
        override val label: String
            get() =  "ALARM"
    }
    
    /**
     * Overlay (draw over other apps) permission.
     */
    class OverlayPermission : SpecialPermission, Permissions {
        override val permission: String = Manifest.permission.SYSTEM_ALERT_WINDOW
        
        override fun isGranted(context: Context): Boolean {
            // Asks the platform on each call, so the result changes as soon as the user toggles
            // the overlay setting. No request is launched from this class.
            return Settings.canDrawOverlays(context)        }

        override val label: String
            get() = "DRAW_OVER"
    }
    
    /**
     * Location permission implementation.
     */
    class LocationPermission : RuntimePermission, Permissions {
        override val permission: String = Manifest.permission.ACCESS_FINE_LOCATION

        override fun isGranted(context: Context): Boolean {
            // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, gives false.
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            // The platform returns true after an earlier denial the user can still reverse, and
            // false both before the first request and once the user has blocked further prompts.
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        
        /**
         * launch is asynchronous: the grant decision arrives in the launcher's own callback, so
         * true here only means the request was started, not granted.
         */
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override val label: String
            get() = "LOCATION"
    }
    
    /**
     * Camera permission implementation.
     */
    class CameraPermission : RuntimePermission, Permissions {
        override val permission: String = Manifest.permission.CAMERA
        
        override fun isGranted(context: Context): Boolean {
            // Uses the same checkSelfPermission test as the other runtime permissions, with CAMERA
            // as the name.
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            // The launcher must already be registered with an activity or fragment before this
            // runs, as ActivityResultLauncher requires.
            request.launch(permission)
            return true
        }

        override val label: String
            get() = "CAMERA"
    }
    
    /**
     * Microphone permission implementation.
     */
    class MicrophonePermission : RuntimePermission, Permissions {
        override val permission: String = Manifest.permission.RECORD_AUDIO

        override fun isGranted(context: Context): Boolean {
            // Like the other runtime permissions, this checks RECORD_AUDIO afresh on each call.
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override val label: String
            get() = "MIC"
    }
    
    /**
     * Write settings permission implementation.
     */
    class WriteSettingsPermission : SpecialPermission, Permissions {
        override val permission: String = Manifest.permission.WRITE_SETTINGS
        
        override fun isGranted(context: Context): Boolean {
            // Reads the system's write-settings grant each time. As with the overlay permission,
            // nothing here opens a settings screen.
            return Settings.System.canWrite(context)
        }

        override val label: String
            get() = "WRITE_SYS"
    }
    
    /**
     * Storage permission implementation.
     */
    class StoragePermission : RuntimePermission, Permissions {
        override val permission: String = Manifest.permission.WRITE_EXTERNAL_STORAGE
        
        override fun isGranted(context: Context): Boolean {
            // Any result other than PERMISSION_GRANTED gives false.
            return ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED
        }
        
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
        
        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            request.launch(permission)
            return true
        }

        override val label: String
            get() = "WEXT_STORAGE"
    }
    
    class NotificationPermission : RuntimePermission, Permissions {
        override val permission: String = Manifest.permission.POST_NOTIFICATIONS

        /**
         * The || short-circuits, so below SDK 33 checkSelfPermission is never called and the
         * result is true.
         */
        override fun isGranted(context: Context): Boolean {
            // POST_NOTIFICATIONS is only a runtime permission on SDK 33+.
            // On earlier versions it is implicitly granted at install time.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) ==
                PackageManager.PERMISSION_GRANTED
        }

        /**
         * On SDK 33 and above this follows the same rationale rules as the other runtime
         * permissions.
         */
        override fun shouldShowRationale(activity: ComponentActivity): Boolean {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }

        override fun requestPermission(request: ActivityResultLauncher<String>): Boolean {
            // Returns true as soon as the request is launched; the user's choice comes back later
            // through the launcher's callback.
            request.launch(permission)
            return true
        }

        override val label: String
            get() = "NOTIF"
    }
}
