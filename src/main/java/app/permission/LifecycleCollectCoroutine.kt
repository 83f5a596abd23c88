/*
 * Re-reads permissions through updatePermissions each time the lifecycle reaches RESUMED;
 * repeatOnLifecycle cancels the run when it drops below that state.
 */
package app.permission

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun collectPermissions(
    lifecycle: Lifecycle,
    permissionsViewModel: PermissionViewModel,
    getPermissions: () -> List<String>
) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        updatePermissions(permissionsViewModel, getPermissions)
    }
}
