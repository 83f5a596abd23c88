/*
 * Holds the permission screen state that PermissionViewModel publishes and PermissionContentLambda
 * reads.
 */
package app.permission

data class PermissionState(
    val isLoading: Boolean,
    val isReady: Boolean,
    val permissions: List<String>?,
    val event: PermissionEvent?
)
