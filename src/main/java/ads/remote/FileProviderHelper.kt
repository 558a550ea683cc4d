package ads.remote

import android.content.Context

/**
 * Get the FileProvider authority for the current application
 */
fun Context.getFileProviderAuthority(): String {
    // This must match the authority declared for the FileProvider in the manifest, or
    // getUriForFile throws.
    return "$packageName.provider"
}
