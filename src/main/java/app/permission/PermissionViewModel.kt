/*
 * Starts its state loading, not ready, with no permissions and no event.
 */
package app.permission

import app.navigation2.StateViewModel

class PermissionViewModel : StateViewModel<PermissionState>(PermissionState(
    isLoading = true,
    isReady = false,
    permissions = null,
    event = null
))
