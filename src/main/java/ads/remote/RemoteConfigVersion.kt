/*
 * Holds a version number and update user and renders them as a JSON string, with the current
 * formatted time and fixed console incremental-update markers.
 */
package ads.remote

import java.text.SimpleDateFormat
import java.util.Date

data class RemoteConfigVersion(
    val versionNumber: String,
    val updateUser: RemoteConfigUser
) {
    fun toJson(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
        val updateTime = sdf.format(Date())
        return """{"versionNumber": "${versionNumber}", "updateTime":"${updateTime}", "updateUser":${updateUser.toJson()}, "updateOrigin":"CONSOLE", "updateType":"INCREMENTAL_UPDATE"}"""
    }
}
