package app.permission

sealed interface PermissionState {
    object Granted : PermissionState
    data class Denied(val rationale: Boolean) : PermissionState
}
